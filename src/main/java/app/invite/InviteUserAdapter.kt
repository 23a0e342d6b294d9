/*
 * Binds each invited-user row to its nickname and to a status label looked up by the status code.
 */
package app.invite

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.InviteUsersInfo

/**
 * 邀请用户
 */
class InviteUserAdapter(data: MutableList<InviteUsersInfo>) :
    BaseQuickAdapter<InviteUsersInfo, BaseViewHolder>(R.layout.item_invite_user, data) {
    companion object {
        @JvmField
        val STATUS_TEXT = mapOf("0" to "未激活", "1" to "已激活", "2" to "被锁定")
    }

    override fun convert(holder: BaseViewHolder, item: InviteUsersInfo) {
        holder.setText(R.id.txt_name, item.nickname)
        // Only the codes "0", "1" and "2" have labels, and any other value gets null from the map
        // lookup.
        holder.setText(R.id.txt_time, STATUS_TEXT[item.status])
    }
}
