/*
 * Picks the first screen at launch. It reads the stored user record and decrypts it with a fixed
 * key, then parses it with Gson. When the result is a user with a token, it puts that user in
 * UserSession and opens the main screen; otherwise it opens login. finish() runs on both paths, so
 * the splash is not left on the back stack.
 */
package com.dordeno.chat.gpt

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import app.config2.AppConfig
import app.session.UserSession
import app.ui.binding.ActivitySplashBinding
import app.util.AppHelper
import app.util.CryptoUtils
import com.blankj.utilcode.util.GsonUtils
import com.dordeno.chat.gpt.home.MainActivity
import com.dordeno.chat.gpt.login.LoginActivity
import com.dordeno.chat.gpt.model.UserInfo

/**
 * 启动页: restores the login that LoginActivity saved, then opens the main screen, else login.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        val saved = AppHelper.getCachedOrStored(AppConfig.USER_INFO_KEY)
        // An empty stored value means there is no saved login, so it is neither decrypted nor
        // parsed.
        val userInfo = if (TextUtils.isEmpty(saved)) null
        else GsonUtils.fromJson(CryptoUtils.decryptHex(saved, "YOUR_ENCRYPTION_KEY"), UserInfo::class.java)
        // A record that parses but has no token counts as logged out.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.token)) {
            UserSession.instance.userInfo = userInfo
            MainActivity.start(this)
        } else {
            LoginActivity.start(this)
        }
        finish()
    }
}
