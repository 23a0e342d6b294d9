package com.dordeno.chat.gpt.model;

import com.dordeno.chat.gpt.member.MembershipCardInfo;

import f.g.a.u.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * The field names copy the capitalised JSON keys BuyerList, GoodsList and Userinfo exactly.
 */
public class PayMemberInfo implements Serializable {

    @c_2("BuyerList")
    public List<String> BuyerList;
    @c_2("GoodsList")
    public GoodsListDTO GoodsList;
    @c_2("Userinfo")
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

    public void setBuyerList(List<String> buyerList) {
        // No "this." is needed here because the parameter differs from the field only in letter
        // case.
        BuyerList = buyerList;
    }

    public void setGoodsList(GoodsListDTO goodsList) {
        GoodsList = goodsList;
    }

    public void setUserinfo(UserinfoDTO userinfo) {
        Userinfo = userinfo;
    }

    /**
     * bag and membership have the same shape, a goodslist of MembershipCardInfo plus an info
     * string. They are kept as separate types so each key maps to its own class.
     */
    public static class GoodsListDTO implements Serializable {

        @c_2("bag")
        public BagDTO bag;
        @c_2("membership")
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

            @c_2("goodslist")
            public List<MembershipCardInfo> goodslist;
            @c_2("info")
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

        public static class MembershipDTO implements Serializable {

            @c_2("goodslist")
            public List<MembershipCardInfo> goodslist;
            @c_2("info")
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

    /**
     * Every field is a String, including id and pri.
     */
    public static class UserinfoDTO implements Serializable {

        @c_2("id")
        public String id;
        @c_2("headimg")
        public String headimg;
        @c_2("info")
        public String info;
        @c_2("nickname")
        public String nickname;
        @c_2("pri")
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
