package com.dordeno.chat.gpt.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One purchasable card of the member centre (a membership or a question pack).
 */
public class MembershipCardInfo implements Serializable {

    /**
     * The goods id, sent as goods_id when ordering.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_price")
    public String goodsPrice;
    @SerializedName("original_price")
    public String originalPrice;
    /**
     * What the card gives, e.g. "30天".
     */
    @SerializedName("goods_msg")
    public String goodsMsg;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsMsg() {
        return goodsMsg;
    }
}
