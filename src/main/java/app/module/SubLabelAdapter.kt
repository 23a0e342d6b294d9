/*
 * Shows the options of one choice label and tracks which option is picked. onBindViewHolder tags
 * each row with its position so that convert can compare it with choosePosition and mark that row
 * selected. LabelsPanel.bindLabel sets mMainMenus and parentPosition, and mMainMenus must be set
 * before choosePosition changes because its observer commits through it.
 */
package app.module

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.MainMenus
import com.dordeno.chat.gpt.model.ModuleLabelInfo
import kotlin.properties.Delegates

class SubLabelAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_module_sub_label, data) {
    lateinit var moduleLabelInfo: ModuleLabelInfo
    lateinit var mMainMenus: MainMenus
    var parentPosition = 0
    /**
     * Each selection change redraws the old and new rows and commits the chosen text under
     * parentPosition, the parent row's index.
     */
    var choosePosition by Delegates.observable(0) { _, oldValue, newValue ->
        notifyItemChanged(oldValue)
        notifyItemChanged(newValue)
        // The observer runs on every assignment, so tapping the option that is already chosen
        // redraws it and commits it again.
        mMainMenus.setCommitContent(parentPosition, getItem(newValue))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        super.onBindViewHolder(holder, position)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.itemView.getTag(R.id.id_item_position) as Int
        holder.setText(R.id.tv_choose, item)
        // At first choosePosition is 0, so the first option shows as selected before any tap.
        holder.getView<TextView>(R.id.tv_choose).isSelected = position == choosePosition
    }
}
