/*
 * Lists the label fields of a form, where each row is either a horizontal choice list or a
 * free-text field, and records each row's current answer in MainMenus under that row's adapter
 * position. onBindViewHolder stores the position in a view tag before convert runs, because the
 * bind helpers read it back from that tag. mMainMenus must be set before any binding, and
 * ModuleLabelPanel.setData sets it before notifying.
 */
package app.module

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.MainMenus
import com.dordeno.chat.gpt.model.ModuleLabelInfo
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * 标签
 */
class ModuleLabelAdapter(data: MutableList<ModuleLabelInfo>) :
    BaseMultiItemQuickAdapter<ModuleLabelInfo, BaseViewHolder>(data) {
    lateinit var mMainMenus: MainMenus

    /**
     * In convert, item view type CHOOSE is bound as a choice list and EDIT as an edit field.
     */
    init {
        addItemType(ModuleLabelInfo.CHOOSE, R.layout.item_module_label)
        addItemType(ModuleLabelInfo.EDIT, R.layout.item_module_edit_label)
    }

    private fun bindRecyclerItem(holder: BaseViewHolder, item: ModuleLabelInfo) {
        // Each bind builds a new LabelsPanel with a new SubLabelAdapter, so the choice starts
        // again at index 0 and the first option is committed again.
        val position = holder.itemView.getTag(R.id.id_item_position) as Int
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        LabelsPanel(recyclerView).bindLabel(position, mMainMenus, item)
    }

    private fun bindEditItem(holder: BaseViewHolder, item: ModuleLabelInfo) {
        val position = holder.itemView.getTag(R.id.id_item_position) as Int
        val editText = holder.getView<EditText>(R.id.txt_hint)
        // The first extText entry serves as the hint and also as the default answer committed
        // while the field is empty.
        val hint = if (CollectionUtils.isEmpty(item.extText)) "" else item.extText[0]
        editText.hint = hint
        mMainMenus.setCommitContent(position, hint)
        // A recycled row still carries the watcher of the row it showed before, which would commit
        // into that row's position.
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field commits the hint again rather than an empty string. For
                // example, with hint "A", typing "B" commits "B" and erasing it commits "A".
                mMainMenus.setCommitContent(position, if (s?.isEmpty() == true) hint else s.toString())
            }
        }.also { editText.tag = it })
    }

    override fun convert(holder: BaseViewHolder, item: ModuleLabelInfo) {
        holder.setText(R.id.txt_title, item.extTitle)
        // View types other than CHOOSE and EDIT get only their title bound.
        when (holder.itemViewType) {
            ModuleLabelInfo.CHOOSE -> bindRecyclerItem(holder, item)
            ModuleLabelInfo.EDIT -> bindEditItem(holder, item)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        super.onBindViewHolder(holder, position)
    }
}
