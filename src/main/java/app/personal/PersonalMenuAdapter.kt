/*
 * Renders the personal-center rows and picks one of four layouts by itemType: 0 header, 1 plain
 * cell, 2 logout, 3 open-VIP. Only the header and plain cells are bound in code, and the header
 * reads its data from UserSession. setStatus requests a partial rebind of row 0 with the
 * MSG_REWARD payload. That rebind refreshes the VIP-dependent views but skips the avatar and name.
 * The header's buy button carries a tag that its click handler turns into the argument for
 * OpenMemberActivity.start.
 */
package app.personal

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.member.OpenMemberActivity
import com.dordeno.chat.gpt.personal.PersonalMenuInfo
import com.dordeno.framework.imageloader.ImageLoader
import app.session.UserSession
import app.util2.parseIntOrDefault

class PersonalMenuAdapter(
    list: MutableList<PersonalMenuInfo>? = null,
) : BaseMultiItemQuickAdapter<PersonalMenuInfo, BaseViewHolder>(list) {

    companion object {
        const val MSG_REWARD = 200

        const val DEFAULT_STATUS = "0"
        const val VIP_STATUS = "1"
    }

    /**
     * status starts as DEFAULT_STATUS until setStatus replaces it, and getStatus reads it back.
     */
    private var status: String = DEFAULT_STATUS

    init {
        addItemType(0, R.layout.item_personal_head_info)
        addItemType(1, R.layout.item_personal_cell_layout)
        addItemType(2, R.layout.item_personal_cell_logout_layout)
        addItemType(3, R.layout.item_personal_open_vip_layout)
    }

    /**
     * A null payload means a full bind, which also loads the avatar and name. The rest is
     * refreshed on every bind. For example, vipStatus "2" hides the badge because it is not "1",
     * but still shows the renewal text with tag "0". Any other value gets the purchase text with
     * tag "1".
     */
    private fun bindHeader(
        holder: BaseViewHolder,
        item: PersonalMenuInfo?,
        payloads: List<Any>? = null,
    ) {
        if (payloads == null) {
            val info = UserSession.instance.userInfo
            if (info != null) {
                ImageLoader.INSTANCE.loadImage(
                    info.headimg,
                    R.drawable.img_i_default_head,
                    holder.getView(R.id.img_head)
                )

                holder.setText(R.id.txt_name, info.nickname)
            }
        }

        holder.setText(R.id.txt_equity_code, UserSession.instance.info)
        val vipStatus = UserSession.instance.vipStatus
        holder.setGone(R.id.img_month_vip, vipStatus != VIP_STATUS)

        if (vipStatus == VIP_STATUS || vipStatus == "2") {
            holder.setText(R.id.txt_go_to_buy, "去续费")
            holder.getView<TextView>(R.id.txt_go_to_buy)
                .tag = "0"
        } else {
            holder.setText(R.id.txt_go_to_buy, "购买次数包")
            holder.getView<TextView>(R.id.txt_go_to_buy)
                .tag = "1"
        }
    }

    /**
     * A missing tag falls back to "0", and the parsed number is passed to
     * OpenMemberActivity.start.
     */
    private fun onGoToBuyClick(view: View) {
        val statusStr: String? = view.tag as? String

        val isVip = statusStr ?: "0"

        OpenMemberActivity.start(context, isVip.parseIntOrDefault())
    }

    /**
     * Types 2 and 3 are not bound here, so their layouts show fixed content.
     */
    override fun convert(holder: BaseViewHolder, item: PersonalMenuInfo) {
        when (item.itemType) {
            0 -> {
                bindHeader(holder, item)
            }

            1 -> {
                holder.setText(R.id.txt_title, item.titleResId)
                if (TextUtils.isEmpty(item.subTitle)) {
                    holder.setGone(R.id.txt_sub_title, true)
                } else {
                    holder.setGone(R.id.txt_sub_title, false)
                    holder.setText(R.id.txt_sub_title, item.subTitle)
                }

                val leftImg = item.leftImg
                // A leftImg of 0 means the row has no icon, so no image is set.
                if (leftImg > 0) {
                    holder.setImageResource(R.id.img_left_label, leftImg)
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PersonalMenuInfo,
        payloads: List<Any>,
    ) {
        // Only the header with MSG_REWARD as its first payload is rebound. Any other payload
        // leaves the row as it is.
        if (holder.itemViewType == 0 && payloads.isNotEmpty()) {
            if (payloads[0] == MSG_REWARD) {
                bindHeader(holder, item, payloads)
            }
        }
    }

    fun getStatus(): String {
        return status
    }

    /**
     * Any new value triggers a header rebind with the payload, which is cheaper than a full
     * rebind.
     */
    fun setStatus(value: String) {
        status = value
        notifyItemChanged(0, MSG_REWARD)
    }

    /**
     * The click listener is attached once for each header holder, so it reads whatever tag the
     * latest bindHeader left on the button.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (viewType == 0) {
            viewHolder.getView<TextView>(R.id.txt_go_to_buy).setOnClickListener { view: View? ->
                onGoToBuyClick(view!!)
            }

            viewHolder.setGone(R.id.txt_go_to_buy, false)
        }
    }
}
