/*
 * Shows the login screen, which will not begin WeChat authorization until the agreement toggle is
 * selected. Authorization runs through UMShareHelper, and its profile map is posted as a multipart
 * form to the login API. On success the returned user info is turned into JSON, encrypted to hex
 * and cached on disk. It is then set on UserSession before MainActivity opens. The loading dialog
 * shown at the start is dismissed by auth error, auth cancel, login success and login failure, but
 * not by auth completion, which hands off to the API call. Two text links open the agreement and
 * privacy pages.
 */
package com.dordeno.chat.gpt.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.home.MainActivity
import com.dordeno.chat.gpt.model.UserInfo
import com.dordeno.chat.gpt.share.UMShareHelper
import com.dordeno.framework.activity.BaseActivity
import com.dordeno.framework.activity.WebDetailActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import okhttp3.MultipartBody
import app.config2.AppConfig
import app.util.CryptoUtils
import app.net.api.Api
import app.session.UserSession
import app.util3.AgreementPrefs
import app.http.subscriber.ResultSubscriber
import app.util2.showToast
import app.util2.startActivity

/**
 * 登录页面
 *
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Its selected flag is the only record of consent and is read by startWeiXinLogin.
     */
    private lateinit var agreeLayout: LinearLayout
    override fun getLayoutId(): Int = R.layout.activity_login


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain all four ids, because each lookup is used as non-null and a
        // missing view would throw here.
        findViewById<View>(R.id.ll_login).setOnClickListener(this)
        findViewById<View>(R.id.txt_user_xieyi).setOnClickListener(this)
        findViewById<View>(R.id.txt_user_yinsi).setOnClickListener(this)
        agreeLayout = findViewById(R.id.ll_agree)
        agreeLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_login -> startWeiXinLogin()
            R.id.txt_user_xieyi -> WebDetailActivity.start(
                this,
                "https://service.example/app_agreement.php",
                getString(R.string.str_user_xieyi_txt)
            )

            R.id.txt_user_yinsi -> WebDetailActivity.start(
                this, "https://service.example/app_privacy.php", getString(R.string.str_user_yingsi_txt)
            )

            R.id.ll_agree -> {
                // Each tap flips consent, so a second tap withdraws it.
                agreeLayout.isSelected = !agreeLayout.isSelected
            }
        }
    }

    /**
     * 微信授权登录
     */
    private fun startWeiXinLogin() {
        if (!agreeLayout.isSelected) {
            "请查看并勾选用户协议".showToast()
            return
        }
        // Agreement is saved before authorization runs, so it stays recorded even if the user then
        // cancels or authorization fails.
        AgreementPrefs.setAgreed(true)
        loadingDialog.showCancelable("登录中", true)
        UMShareHelper.getInstance().fetchPlatformInfo(
            this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {}
                override fun onComplete(
                    platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>
                ) {
                    // The loading dialog stays up here; the login request's callbacks dismiss it.
                    loginByWeiXin(data)
                }

                override fun onError(
                    platform: SHARE_MEDIA?, action: Int, t: Throwable?
                ) {
                    loadingDialog.dismiss()
                    getString(R.string.str_auth_fail).showToast()
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    loadingDialog.dismiss()
                    getString(R.string.str_auth_cancel).showToast()
                }
            })
    }


    /**
     * 微信登录请求接口
     *
     * @param userInfo 用户信息
     */
    private fun loginByWeiXin(userInfo: Map<String, String?>) {
        // A missing unionid falls back to uid, so the map {uid=u1, openid=o1} posts unionid=u1 and
        // openid=o1. Keys are renamed for the server (name to nickname, iconurl to headimg), and
        // null values add no part.
        Api.service.doLogin(MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            userInfo["unionid"]?.let {
                addFormDataPart("unionid", it)
            } ?: userInfo["uid"]?.let {
                addFormDataPart("unionid", it)
            }
            userInfo["openid"]?.let {
                addFormDataPart("openid", it)
            }
            userInfo["name"]?.let {
                addFormDataPart("nickname", it)
            }
            userInfo["iconurl"]?.let {
                addFormDataPart("headimg", it)
            }
        }.build()).also { observeData(it, object : ResultSubscriber<UserInfo>() {
            override fun onSuccess(result: UserInfo) {
                loadingDialog.dismiss()
                // Only the encrypted hex string of the JSON is cached under USER_INFO_KEY, with
                // the third argument as its save time.
                CacheDiskStaticUtils.put(AppConfig.USER_INFO_KEY, CryptoUtils.encryptToHex(GsonUtils.toJson(result), "YOUR_ENCRYPTION_KEY"), 82800000)
                // The in-memory session is set before MainActivity starts, so the next screen can
                // read the user at once.
                UserSession.instance.userInfo=result
                this@LoginActivity.startActivity(MainActivity::class.java)
            }

            // Login failure only hides the dialog and shows no message.
            override fun onFailure(code: Int, message: String?) {
                loadingDialog.dismiss()
            }
        })}
    }

    companion object {
        /**
         * @param context 上下文
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
