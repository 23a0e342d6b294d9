// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a share to WeChat reports start and success to its listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // WeChat never opens and the media is never read; the library hands the media to WeChat.
        UMShareAPI.MAIN.post(() -> {
            listener.onStart(platform);
            Throwable error = UMShareAPI.notReady();
            if (error != null) listener.onError(platform, error);
            else listener.onResult(platform);
        });
    }
}
