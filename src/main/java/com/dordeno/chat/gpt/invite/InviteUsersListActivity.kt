/*
 * Hosts the invite list fragment under a titled screen and turns a title-bar view into a share
 * button. Tapping that view builds a ShareContent with a title, a description, a link and a
 * rounded launcher icon, then passes it into a ShareDialog that is shown at once. The link is the
 * configured share URL, or a built-in base when none is set, with the current user id appended.
 * Only a successful share gives feedback, and a failed share is silent.
 */
package com.dordeno.chat.gpt.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import com.blankj.utilcode.util.ImageUtils
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.share.UMShareHelper
import com.dordeno.framework.activity.BaseTitleActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FragmentUtils
import app.invite.InviteFragment
import app.session.UserSession
import app.share.ShareContent
import app.share.ShareDialog
import app.util2.getDimensionPx
import app.util2.getString
import app.util2.showToast

class InviteUsersListActivity : BaseTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the fragment manager has already restored the list fragment.
        if (savedInstanceState == null) FragmentUtils.add(supportFragmentManager, InviteFragment(), R.id.fl_layout)
        titleText=getString(R.string.str_invite_user_list)
    }

    override fun initViews() {
        super.initViews()
        // The title-bar view is found by its text, the invite-friend string; if none matches, the
        // safe call skips the block and no share action is wired.
        findView(R.string.str_invite_friend.getString())?.apply {
            // The size is set in raw pixels because getDimensionPx already returns pixels, so the
            // platform does not scale it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.getDimensionPx().toFloat())
            setOnClickListener {
                showShareDialog()
            }
        }
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog() {
        ShareContent(this).apply {
            title = R.string.str_invite_user.getString()
            description = "邀请好友"
            // paramsSetting may be null, which makes shareUrl null; TextUtils.isEmpty treats null
            // like an empty string, so the fallback is used.
            val shareUrl = UserSession.instance.paramsSetting?.shareUrl
            // Falls back to the default share link when no share URL is configured
            url =
                (if (TextUtils.isEmpty(shareUrl)) "https://service.example/wxlogin.php?sx_id=" else shareUrl)+UserSession.instance.userId
            // The launcher drawable becomes a bitmap and then gets rounded corners whose radius is
            // converted to pixels.
            setImage(
                ImageUtils.toRoundCorner(
                    ImageUtils.drawable2Bitmap(
                        ContextCompat.getDrawable(
                            this@InviteUsersListActivity,
                            R.drawable.ic_launcher
                        )
                    ), 10.getDimensionPx().toFloat()
                )
            )
        }.let {
            // The content built above arrives as it and is attached before show, so the dialog
            // always opens with it.
            ShareDialog(this).apply {
                setShareContent(it)
                setShareRequest(object : UMShareHelper.ShareRequest {
                    override fun onShareSucceeded(message: String?, shareType: UMShareHelper.ShareType?) {
                        "分享成功".showToast()
                    }
                    // A failed share shows nothing.
                    override fun onShareFailed(message: String?, shareType: UMShareHelper.ShareType?) {}})
            }.show()
        }
    }

    companion object {
        /**
         * 启动邀请好友列表
         * @param context 上下文
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, InviteUsersListActivity::class.java))
        }
    }
}
