/*
 * Holds the signed-in user's data as a single instance that is created lazily and synchronized.
 * The derived getters read the current userInfo and coinInfo on each access and return an empty
 * string when a value is absent.
 */
package app.session

import com.dordeno.chat.gpt.model.CoinInfo
import com.dordeno.chat.gpt.model.ParamsSettingInfo
import com.dordeno.chat.gpt.model.UserInfo

/**
 * 用户信息
 */
class UserSession {
    var userInfo: UserInfo? = null
    val userId: String
        get() = userInfo?.id ?: ""
    val vipStatus: String
        get() = coinInfo?.isVip ?: userInfo?.isVip ?: ""
    val token: String
        get() = userInfo?.token ?: ""
    var paramsSetting: ParamsSettingInfo? = null
    val info: String
        get() = coinInfo?.info ?: userInfo?.info ?: ""
    var coinInfo: CoinInfo? = null

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserSession() }
    }
}
