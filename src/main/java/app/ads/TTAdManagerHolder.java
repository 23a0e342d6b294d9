/*
 * Holds static helpers that start the ad SDK at most once and hand out its ad manager. init
 * delegates to initSdk, which builds the config and starts SDK initialization only while the
 * static initialized flag is false. getAdManager forwards straight to the SDK.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.blankj.utilcode.util.LogUtils;

public class TTAdManagerHolder {

    public static final String TAG = "TTAdManagerHolder";
    /**
     * Guards initSdk and is never cleared in this class.
     */
    public static boolean initialized; // 标记是否已经初始化

    public static TTAdConfig buildConfig(Context context) {
        // Builds a new config on each call, and initSdk is its only caller here.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //是否在logcat中输出信息
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .titleBarTheme(1)
                .needClearTaskReset()
                .build();
    }

    /**
     * 初始化 SDK
     */
    public static void initSdk(Context context) {
        // The SDK call starts only while the flag is false; the callbacks only log the outcome.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    LogUtils.i("initTTAdSdk fail:  code = " + code + " msg = " + msg);
                }

                @Override
                public void success() {
                    LogUtils.i("initTTAdSdk success");
                }
            });
        }
        // Set right after the init request, not in success, so a run that ends in fail still turns
        // every later initSdk call into a no-op.
        initialized = true;
    }

    // 获取广告管理器
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager(); // 获取集成穿山甲SDK的广告SDK管理器
    }

    // 公共方法，用于初始化穿山甲SDK
    public static void init(Context context) {
        initSdk(context);
    }
}
