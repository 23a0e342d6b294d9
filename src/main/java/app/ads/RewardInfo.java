/*
 * Unpacks the extras Bundle of a reward callback into final fields, each read once in the
 * constructor and returned by its getter.
 */
package app.ads;

import android.os.Bundle;

public class RewardInfo {
    public final int errorCode;
    public final String errorMsg;

    //成功激励内容
    public final String rewardName;
    public final int rewardAmount;
    public final float rewardPropose;

    /**
     * Keys missing from extras read as 0, null or 0f by Bundle's defaults; a null extras throws on
     * the first read.
     */
    public RewardInfo(Bundle extras) {
        // 错误码
        this.errorCode = extras.getInt("reward_extra_key_error_code");
        // 错误信息
        this.errorMsg = extras.getString("reward_extra_key_error_msg");
        // 奖励名称
        this.rewardName = extras.getString("reward_extra_key_reward_name");
        // 奖励数量
        this.rewardAmount = extras.getInt("reward_extra_key_reward_amount");
        // Read as a float, unlike the int amount above.
        this.rewardPropose = extras.getFloat("reward_extra_key_reward_propose");
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
