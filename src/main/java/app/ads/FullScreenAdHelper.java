/*
 * Loads full-screen video ads through the ad SDK's native loader and, for a normal load, shows the
 * ad once its video is cached. The constructor gets a loader from TTAdManagerHolder's manager.
 * loadAndShowAd and preloadAd each build a differently configured AdSlot, and both hand it to
 * loadAd. The load callback updates the shared cached flag and, only outside preload, passes the
 * ad to bindAdListeners before showing it. The download listener attached there keeps the
 * downloading flag.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import com.blankj.utilcode.util.Utils;

public class FullScreenAdHelper {
    /**
     * One tag shared by every log line written from this class's SDK callbacks.
     */
    public static final String TAG = "TTAdHelper";
    public final Activity activity;
    public final TTAdNative adNative;
    /**
     * Holds the ad most recently bound by bindAdListeners; only the non-preload cached path
     * assigns it, and release sets it back to null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Must be set through setCodeId before any load, or the request is built without a code id.
     */
    public String codeId;
    /**
     * Becomes true in the cached callback and goes back to false when a later load reports a new
     * ad that isn't cached yet; onError leaves it unchanged.
     */
    public boolean cached = false;
    /**
     * Set true by the first download progress callback and cleared only in onIdle; the paused,
     * failed, finished and installed callbacks just log.
     */
    public boolean downloading = false;

    /**
     * Permission is requested through the given activity, while the loader is created with the
     * application context from Utils.getApp(); the activity is kept for showing ads later.
     */
    public FullScreenAdHelper(Activity activity) {
        this.activity = activity;
        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(activity);
        adNative = TTAdManagerHolder.getAdManager().createAdNative(Utils.getApp());
    }

    /**
     * The ad is stored in fullScreenVideoAd before the listeners are attached, because loadAd
     * calls show on that field right after this returns. The interaction callbacks only log.
     */
    private void bindAdListeners(TTFullScreenVideoAd ad) {
        this.fullScreenVideoAd = ad;
        this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "Callback --> FullVideoAd show");

            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "Callback --> FullVideoAd close");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "Callback --> FullVideoAd skipped");
            }
        });
        this.fullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                downloading = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadActive==" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                // Only a change from false is written, so repeated progress callbacks during one
                // download leave the flag as it is.
                if (!downloading) {
                    downloading = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadPaused===" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadFailed==" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadFinished==" + "totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(TAG, "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

            }
        });
    }

    // 释放资源
    public void release() {
        // Only the reference is dropped; no call is made on the SDK ad object here.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    /**
     * 加载并显示全屏视频广告
     */
    public void loadAndShowAd() {
        // A normal request: 500 by 500 express size and deep links allowed. loadAd shows the
        // result once its video is cached.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .build();

        loadAd(adSlot, false);
    }

    public void preloadAd() {
        // Marked as a preload, with the same code id and size but without the deep-link setting.
        // loadAd neither stores nor shows the ad that comes back.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .build();
        loadAd(adSlot, true);
    }

    /**
     * 加载广告的通用方法
     */
    private void loadAd(AdSlot adSlot, boolean preload) {
        // The loader answers through this listener. Showing happens in the cached callback, not on
        // load, so playback starts only after the video is cached.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged, and neither flag nor fullScreenVideoAd changes.
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                cached = false;
            }

            // The overload without an ad argument does nothing; only the overload that receives
            // the ad sets cached and shows it.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                cached = true;

                // Preloads stop after setting cached. For a normal load the ad is bound first, so
                // fullScreenVideoAd is non-null when show is called on it.
                if (!preload) {
                    bindAdListeners(ad);
                    // Shown in the activity given to the constructor, with the GAME_GIFT_BONUS
                    // scene and no custom scene name.
                    fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }
        });
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
