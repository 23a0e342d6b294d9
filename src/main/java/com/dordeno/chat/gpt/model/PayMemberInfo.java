/*
 * Maps one Gson-parsed response with three parts: a BuyerList of strings, a GoodsList split into
 * bag and membership groups, and a Userinfo block. Each group pairs a goodslist of
 * MembershipCardInfo items with an info string, so a card is reached through
 * getGoodsList().getMembership().getGoodslist(). Any level is null when its key is absent, so each
 * step of that chain needs a null check.
 */
package com.dordeno.chat.gpt.model;

import com.dordeno.chat.gpt.member.MembershipCardInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayMemberInfo implements Serializable {

    /**
     * These JSON keys start with capitals and must match exactly, because Gson compares
     * SerializedName values case-sensitively.
     */
    @SerializedName("BuyerList")
    public List<String> BuyerList;
    @SerializedName("GoodsList")
    public GoodsListDTO GoodsList;
    @SerializedName("Userinfo")
    public UserinfoDTO Userinfo;

    public List<String> getBuyerList() {
        return BuyerList;
    }

    public GoodsListDTO getGoodsList() {
        return GoodsList;
    }

    public UserinfoDTO getUserinfo() {
        return Userinfo;
    }

    /**
     * The fields differ from the setter parameters only in the case of the first letter, so plain
     * assignment without this reaches the field.
     */
    public void setBuyerList(List<String> buyerList) {
        BuyerList = buyerList;
    }

    public void setGoodsList(GoodsListDTO goodsList) {
        GoodsList = goodsList;
    }

    public void setUserinfo(UserinfoDTO userinfo) {
        Userinfo = userinfo;
    }

    /**
     * The nested types are static, so they can be created without an enclosing PayMemberInfo
     * instance.
     */
    public static class GoodsListDTO implements Serializable {

        @SerializedName("bag")
        public BagDTO bag;
        @SerializedName("membership")
        public MembershipDTO membership;

        public BagDTO getBag() {
            return bag;
        }

        public MembershipDTO getMembership() {
            return membership;
        }

        public void setBag(BagDTO bag) {
            this.bag = bag;
        }

        public void setMembership(MembershipDTO membership) {
            this.membership = membership;
        }

        public static class BagDTO implements Serializable {

            /**
             * goodslist is null when the key is missing and empty when the JSON array is empty,
             * and callers must handle both.
             */
            @SerializedName("goodslist")
            public List<MembershipCardInfo> goodslist;
            @SerializedName("info")
            public String info;

            public List<MembershipCardInfo> getGoodslist() {
                return goodslist;
            }

            public String getInfo() {
                return info;
            }

            public void setGoodslist(List<MembershipCardInfo> goodslist) {
                this.goodslist = goodslist;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        /**
         * Has the same shape as BagDTO but is a separate type, so a change to one group's JSON
         * needs the matching change only in its own class.
         */
        public static class MembershipDTO implements Serializable {

            @SerializedName("goodslist")
            public List<MembershipCardInfo> goodslist;
            @SerializedName("info")
            public String info;

            public List<MembershipCardInfo> getGoodslist() {
                return goodslist;
            }

            public String getInfo() {
                return info;
            }

            public void setGoodslist(List<MembershipCardInfo> goodslist) {
                this.goodslist = goodslist;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }

    public static class UserinfoDTO implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("headimg")
        public String headimg;
        @SerializedName("info")
        public String info;
        @SerializedName("nickname")
        public String nickname;
        /**
         * All Userinfo values stay strings, and unlike UserInfo this block carries no token.
         */
        @SerializedName("pri")
        public String pri;

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPri() {
            return pri;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPri(String pri) {
            this.pri = pri;
        }
    }
}
