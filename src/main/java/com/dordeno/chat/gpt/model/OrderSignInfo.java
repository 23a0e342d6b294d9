package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A signed order from getOrderInfo: the WeChat Pay request fields and the Alipay order string.
 */
public class OrderSignInfo implements Serializable {

    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("package")
    public String packageValue;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timeStamp;
    @SerializedName("sign")
    public String sign;
    /**
     * The signed order string Alipay's PayTask takes.
     */
    @SerializedName("orderstr")
    public String orderString;
}
