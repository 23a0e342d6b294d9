/*
 * Loads one reward video at a time through the ad SDK and shows it in the held activity. loadAd
 * requests an ad for codeId, which must be set first. When the SDK hands over the ad,
 * bindAdListener stores it and, if showAd asked earlier, shows it at once. showAd hands the stored
 * ad out once and clears the field, and closing a shown ad starts the next load. A reward with
 * isRewardValid set and error code 0 is posted on the UiMessageUtils bus.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.UiMessageUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads a Pangle reward video for codeId and shows it; a verified reward is sent on the
 * UiMessageUtils bus as message 200 with the reward extras (see RewardInfo).
 */
public class RewardVideoAdHelper {
    public static final String TAG = "RewardVideoAdHelper";
    public static final int MSG_REWARD = 200;

    public Activity activity;
    public String codeId;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * showAd was called before an ad was ready: show it once loaded.
     */
    private boolean showWhenLoaded;

    public RewardVideoAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        // Only the callback that carries the ad stores it. Load errors are only logged, so a
        // pending showWhenLoaded stays set until a later load succeeds.
        TTAdManagerHolder.getAdManager().createAdNative(Utils.getApp()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Binding happens here rather than in onRewardVideoAdLoad, so rewardVideoAd is
                // only set once this callback has delivered the ad.
                bindAdListener(ad);
                if (showWhenLoaded) {
                    showAd();
                }
            }
        });
    }

    private void bindAdListener(TTRewardVideoAd ad) {
        rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "Callback --> rewardVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // An ad plays once; get the next one ready.
                loadAd();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                Log.e(TAG, "Callback --> rewardVideoAd error");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                RewardInfo reward = new RewardInfo(extraInfo);
                Log.d(TAG, "reward " + isRewardValid + " " + reward.getRewardName() + " x" + reward.getRewardAmount());
                // The raw extras bundle, not the RewardInfo wrapper, is the message payload, so
                // receivers read the same keys the SDK sent.
                if (isRewardValid && reward.getErrorCode() == 0) {
                    UiMessageUtils.getInstance().send(MSG_REWARD, extraInfo);
                }
            }
        });
    }

    public void showAd() {
        // With no ad ready, the request is remembered and a load starts; the cached callback then
        // calls showAd again.
        if (rewardVideoAd == null) {
            showWhenLoaded = true;
            loadAd();
            return;
        }
        showWhenLoaded = false;
        TTRewardVideoAd ad = rewardVideoAd;
        // Clearing the field before showing means each ad is shown at most once; a second showAd
        // before the next ad arrives starts another load instead.
        rewardVideoAd = null;
        ad.showRewardVideoAd(activity);
    }

    public void destroy() {
        rewardVideoAd = null;
        activity = null;
    }
}
