package com.dordeno.chat.gpt.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import app.config2.AppConfig;
import app.share.ShareContent;

/**
 * The app's one entry to Umeng: set-up, WeChat sign-in (the login), sign-out and sharing.
 */
public final class UMShareHelper {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "umeng";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static final UMShareHelper INSTANCE = new UMShareHelper();

    public enum ShareType {
        WX, WXCIRCLE
    }

    /**
     * The outcome of one share: the platform's name on success, the reason on failure or cancel.
     */
    public interface ShareRequest {
        void onShareSucceeded(String message, ShareType shareType);

        void onShareFailed(String message, ShareType shareType);
    }

    private UMShareHelper() {
    }

    public static UMShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Before the user agreement is accepted: Umeng collects nothing yet.
     */
    public void preInit(Context context) {
        UMConfigure.preInit(context, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    /**
     * After the user agreement is accepted.
     */
    public void init(Context context) {
        UMConfigure.init(context, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, WX_APP_SECRET);
    }

    /**
     * Signs in with the platform and fetches the user's profile (uid, unionid, openid, name, iconurl).
     */
    public void fetchPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    public void logout(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).deleteOauth(activity, platform, null);
    }

    public boolean isPlatformInstalled(Activity activity, ShareType shareType) {
        return UMShareAPI.get(activity).isInstall(activity, toPlatform(shareType));
    }

    /**
     * Shares the content's link (title, description, image as thumbnail) and reports to request.
     */
    public void shareWithCallback(Activity activity, ShareType shareType, ShareRequest request, ShareContent content) {
        UMWeb web = new UMWeb(content.getUrl());
        web.setTitle(content.getTitle());
        web.setDescription(content.getDescription());
        web.setThumb(content.getImage());
        new ShareAction(activity)
                .setPlatform(toPlatform(shareType))
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        request.onShareSucceeded(platform.name(), shareType);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        request.onShareFailed(t.getMessage(), shareType);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        request.onShareFailed("cancel", shareType);
                    }
                })
                .share();
    }

    private static SHARE_MEDIA toPlatform(ShareType shareType) {
        return shareType == ShareType.WXCIRCLE ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }
}
