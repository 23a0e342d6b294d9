// Stand-in for the Pangle ad SDK 4.x (com.bytedance.sdk.openadsdk): the scene an ad is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
