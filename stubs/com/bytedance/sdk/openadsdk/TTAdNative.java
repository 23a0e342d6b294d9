// Stand-in for the Pangle ad SDK 4.x (com.bytedance.sdk.openadsdk): a video ad loads at once (loaded, then
// cached) on the main thread, once TTAdSdk.init succeeded.
package com.bytedance.sdk.openadsdk;

/**
 * Each load posts to the main thread and ignores the slot; after a successful TTAdSdk.init it
 * delivers a new ad and both cached callbacks at once, otherwise code -1.
 */
public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private static String error(AdSlot slot) {
        return TTAdSdk.initialized ? null : "the SDK is not initialized";
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            if (error(slot) != null) {
                listener.onError(-1, error(slot));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            if (error(slot) != null) {
                listener.onError(-1, error(slot));
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
