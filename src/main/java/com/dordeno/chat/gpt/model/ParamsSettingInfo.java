/*
 * Holds the settings Gson reads from the ad_id, ad_title and share_url keys. The class stores them
 * as strings without checks, and a missing key leaves its field null.
 */
package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamsSettingInfo implements Serializable {

    @SerializedName("ad_id")
    public String adId; // 广告ID
    @SerializedName("ad_title")
    public String adTitle; // 广告标题
    @SerializedName("share_url")
    public String shareUrl; //分享链接

    public String getAdId() {
        return adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
