// Stand-in for the Pangle ad SDK 4.x (com.bytedance.sdk.openadsdk): load for showing now, or preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
