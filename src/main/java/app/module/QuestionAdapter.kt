/*
 * Shows each question as one text row in the simple chat item layout, and the data list may be
 * left null.
 */
package app.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.QuestionInfo

/**
 * 问题列表
 */
class QuestionAdapter(data: MutableList<QuestionInfo>? = null) :
    BaseQuickAdapter<QuestionInfo, BaseViewHolder>(R.layout.item_chat_simple_layout, data) {
    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        holder.setText(R.id.txt_ques, item.question)
    }
}
