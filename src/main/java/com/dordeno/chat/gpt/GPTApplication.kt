/*
 * Sets up process-wide services when the app starts. preInit hands the application to the share
 * helper, and init, in the main process only, starts ads and sharing and installs a global HTTP
 * error callback. For error code 112 that callback logs WeChat out using the top activity, opens
 * LoginActivity and finishes the other activities.
 */
package com.dordeno.chat.gpt

import com.blankj.utilcode.util.ActivityUtils
import app.ads.TTAdManagerHolder
import com.dordeno.chat.gpt.login.LoginActivity
import com.dordeno.chat.gpt.share.UMShareHelper
import app.util.AppHelper
import com.dordeno.framework.BaseApplication
import app.util2.startActivity
import app.http.subscriber.ErrorHandlingSubscriber

class GPTApplication : BaseApplication() {

    override fun init() {
        super.init()
        if (isMainProcess()) {
            TTAdManagerHolder.init(this)
            UMShareHelper.getInstance().init(this)
            ErrorHandlingSubscriber.errorCallback = ErrorHandlingSubscriber.ErrorCallback { code, _ ->
                // 只处理登录过期的
                if (112 == code) {
                    // If no activity is in front, the error is dropped and nothing happens.
                    ActivityUtils.getTopActivity()?.also { top ->
                        AppHelper.logoutWeChat(top)
                        top.startActivity(LoginActivity::class.java)
                        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
                    }
                }
            }
        }
    }

    override fun preInit() {
        super.preInit()
        UMShareHelper.getInstance().preInit(this)
    }
}
