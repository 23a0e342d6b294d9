// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): WeChat sign-in answers for this device's own
// account (an id made once and kept in SharedPreferences), once UMConfigure.init and PlatformConfig.setWeixin ran.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new UMShareAPI(context); // one per Application
        return instance;
    }

    /** Why the SDK can't act yet, or null. */
    static Throwable notReady() {
        if (!UMConfigure.getInitStatus()) return new IllegalStateException("UMConfigure.init was not called");
        return PlatformConfig.weixinAppId == null ? new IllegalStateException("PlatformConfig.setWeixin was not called") : null;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        MAIN.post(() -> {
            listener.onStart(platform);
            Throwable error = notReady();
            if (error != null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, error);
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
            String id = prefs.getString("uid", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("uid", id).apply();
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", id);
            data.put("unionid", id);
            data.put("openid", "o" + id.substring(0, 27));
            data.put("name", "微信用户" + id.substring(0, 4));
            data.put("iconurl", "");
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    /** Forgets the sign-in grant (nothing here keeps one); the account stays the same, as WeChat's does. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** The WeChat stand-in (com.tencent.mm.opensdk) is always present. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
