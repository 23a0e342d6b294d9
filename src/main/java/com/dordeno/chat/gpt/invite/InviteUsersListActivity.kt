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
import e.h.c.d_2
import f.c.a.c.d0
import app.invite.InviteFragment
import app.session.UserSession
import app.share.ShareContent
import app.share.ShareDialog
import lib.common.base.util.getDimensionPx
import lib.common.base.util.getString2
import lib.common.base.util.showToast

class InviteUsersListActivity : BaseTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d0.a(supportFragmentManager, InviteFragment(), R.id.fl_layout)
        titleText=getString(R.string.str_invite_user_list)
    }

    override fun initViews() {
        super.initViews()
        // If no view is found, the lookup yields null, and then the text size and the share click
        // handler are never set.
        findView(getString2(R.string.str_invite_friend))?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPx(28))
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
            title = getString2(R.string.str_invite_user)
            url = "邀请好友"
            // The user id is appended right after the link with no separator, so a configured link
            // must end where the id belongs: "…?sx_id=" plus 42 gives "…?sx_id=42".
            val shareUrl = UserSession.instanceLazy.paramsSetting?.shareUrl
            // Falls back to the default share link when no share URL is configured
            description =
                (if (TextUtils.isEmpty(shareUrl)) "https://service.example/wxlogin.php?sx_id=" else shareUrl)+UserSession.instanceLazy.userId
            setImage(
                ImageUtils.c1(
                    ImageUtils.K(
                        d_2.i(
                            this@InviteUsersListActivity,
                            R.drawable.ic_launcher
                        )
                    ), getDimensionPx(10)
                )
            )
        }.let {
            // `it` is the ShareContent built above. The dialog receives it before being shown.
            ShareDialog(this).apply {
                setShareContent(it)
                setShareRequest(object : UMShareHelper.ShareCallback {
                    override fun onShareSucceeded(some: String?, shareType: UMShareHelper.ShareType?) {
                        showToast("分享成功")
                    }
                    // A failed share is ignored. Only a successful share shows a toast.
                    override fun onShareFailed(some: String?, shareType: UMShareHelper.ShareType?) {}})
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
