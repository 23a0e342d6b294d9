// Stand-in for the Pangle ad SDK 4.x (com.bytedance.sdk.openadsdk): a reward video that, when shown, plays
// through its callbacks (shown, complete, reward arrived, closed) on the main thread;
// an ad shows once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        TTAdSdk.MAIN.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            Bundle reward = new Bundle();
            reward.putInt("reward_extra_key_error_code", 0);
            reward.putString("reward_extra_key_error_msg", "");
            reward.putString("reward_extra_key_reward_name", "");
            reward.putInt("reward_extra_key_reward_amount", 1);
            reward.putFloat("reward_extra_key_reward_propose", 1f);
            listener.onRewardArrived(true, 0, reward);
            listener.onAdClose();
        });
    }
}
