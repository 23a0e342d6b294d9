// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): the WeChat app id the share and sign-in use.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }
}
