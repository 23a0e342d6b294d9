/*
 * Binds chat rows to four layouts chosen by item type. onBindViewHolder first stores each row's
 * adapter position as a view tag, and then the base class calls convert. The bind methods read
 * that tag back, so that step must run first. Answer rows render HTML through an image getter
 * given the position. A partial rebind with payload 0 only shows or hides the button bar. Item
 * types other than the three handled in convert get their layout but no binding.
 */
package app.chat.ui

import android.view.View
import android.view.ViewGroup
import app.util.ClickableMovementMethod
import app.util.HtmlImageGetter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.ChatInfo
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import org.sufficientlysecure.htmltextview.HtmlTextView

class ChatAdapter(list: MutableList<ChatInfo>? = null) : BaseMultiItemQuickAdapter<ChatInfo, BaseViewHolder>(list) {
    init {
        addItemType(ChatInfo.SIMPLE, R.layout.item_chat_simple_layout)
        addItemType(ChatInfo.ANSWER, R.layout.item_chat_answer)
        addItemType(ChatInfo.QUESTION, R.layout.item_chat_input_question)
        addItemType(ChatInfo.HOW_TO_ASK, R.layout.item_chat_how_to_ask_layout)
    }

    private fun bindAnswer(holder: BaseViewHolder, info: ChatInfo) {
        // The cast works only because onBindViewHolder sets this tag before calling super. If
        // convert is reached any other way, the tag is null and the cast throws.
        val pos = holder.itemView.getTag(R.id.id_item_position) as Int
        val textView = holder.getView<HtmlTextView>(R.id.tv_answer)
        // Tags the text view with the same position that is handed to HtmlImageGetter below.
        textView.setTag(R.id.id_item_text_hash_code, pos)
        // The button bar is visible only while the item is expanded. The payload path toggles this
        // same view without re-rendering the HTML.
        holder.setGone(R.id.csl_buttons, !info.isExpand)
        textView.setHtml(info.answer, HtmlImageGetter(textView, pos))
        textView.movementMethod = ClickableMovementMethod.getInstance()
    }

    private fun bindInputQuestion(holder: BaseViewHolder, info: ChatInfo) {
        holder.setText(R.id.tv_question, info.title)
    }

    private fun bindSimple(holder: BaseViewHolder, info: ChatInfo) {
        holder.setText(R.id.txt_ques, info.title)

        val pos = holder.itemView.getTag(R.id.id_item_position) as Int
        // Looks one item ahead. With 3 items, position 2 gets null, so the last row always falls
        // through to the rounded-bottom branch.
        val nextInfo: ChatInfo? = if (pos < itemCount - 1) getItem(pos + 1) else null

        val paddingTop = Utils.getApp().resources.getDimensionPixelOffset(R.dimen.px20)
        val container = holder.getView<ViewGroup>(R.id.fr_container)
        // First item gets double top padding and a rounded top (px20 of 20 gives 40). A row
        // followed by a SIMPLE item is flat white. Any other row gets a rounded bottom.
        if (pos == 0) {
            container.setPadding(0, paddingTop * 2, 0, 0)
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_white_top_radius_20)
        } else if (nextInfo != null && nextInfo.itemType == ChatInfo.SIMPLE) {
            // Padding is reset in both later branches because a recycled view may still carry the
            // doubled padding from position 0.
            container.setPadding(0, 0, 0, 0)
            holder.setBackgroundColor(R.id.ll_container, ContextCompat.getColor(Utils.getApp(), R.color.white))
        } else {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_white_bottom_radius_20)
            container.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Dispatches on item.type, while the adapter picks layouts by item type when views are
     * created.
     */
    override fun convert(holder: BaseViewHolder, item: ChatInfo) {
        when (item.type) {
            ChatInfo.SIMPLE -> {
                bindSimple(holder, item)
            }

            ChatInfo.ANSWER -> {
                bindAnswer(holder, item)
            }

            ChatInfo.QUESTION -> {
                bindInputQuestion(holder, item)
            }

            else -> {

            }
        }
    }

    /**
     * Only the first payload is inspected and only the value 0 is acted on. Any other payload, or
     * any non-answer row, leaves the view unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: ChatInfo, payloads: List<Any>) {
        val itemViewType = holder.itemViewType
        if (itemViewType == ChatInfo.ANSWER && payloads.isNotEmpty()) {
            val payload = payloads[0]
            if (payload == 0) {
                holder.setGone(R.id.csl_buttons, !item.isExpand)
            }
        }
    }

    /**
     * The tags must be set before super.onBindViewHolder, because that call leads to convert,
     * which reads them.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        val isAnswer = ChatInfo.ANSWER == holder.itemViewType
        if (isAnswer) {
            // The copy and delete views carry the row position, so code handling them can find the
            // item without the holder.
            holder.getView<View>(R.id.ll_copy).setTag(R.id.id_item_position, position)
            holder.getView<View>(R.id.ll_del).setTag(R.id.id_item_position, position)
        }
        super.onBindViewHolder(holder, position)
    }

}
