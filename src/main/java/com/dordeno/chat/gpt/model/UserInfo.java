/*
 * Holds the user profile Gson reads from JSON. It has the login record's keys except ip, plus
 * token_time, isvip, info and add_time, and its getters and setters copy values without checks.
 * Most values stay strings as received, so callers parse them when they need numbers or dates;
 * tokenTime is the one int. Absent keys leave strings null and tokenTime 0.
 */
package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headimg")
    public String headimg;
    /**
     * Coin and money amounts are strings, and parsing them throws NumberFormatException on null or
     * non-numeric text.
     */
    @SerializedName("my_coins")
    public String myCoins;
    @SerializedName("my_money")
    public String myMoney;
    @SerializedName("login_time")
    public String loginTime;
    @SerializedName("login_ip")
    public String loginIp;
    @SerializedName("token")
    public String token;
    /**
     * Because tokenTime is an int, a missing key reads as 0. A value Gson can't read as an
     * integer, such as a decimal or a word, makes parsing fail instead of leaving the field empty.
     */
    @SerializedName("token_time")
    public int tokenTime;
    @SerializedName("app_openid")
    public String appOpenid;
    @SerializedName("web_openid")
    public String webOpenid;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("sx_id")
    public String sxId;
    @SerializedName("status")
    public String status;
    @SerializedName("vip_end_time")
    public String vipEndTime;
    /**
     * isVip and vipEndTime are separate raw values, and nothing here keeps them consistent. Code
     * that shows VIP state must choose which one to read.
     */
    @SerializedName("isvip")
    public String isVip;
    @SerializedName("info")
    public String info;
    @SerializedName("add_time")
    public String addTime;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getMyCoins() {
        return myCoins;
    }

    public String getMyMoney() {
        return myMoney;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getToken() {
        return token;
    }

    public int getTokenTime() {
        return tokenTime;
    }

    public String getAppOpenid() {
        return appOpenid;
    }

    public String getWebOpenid() {
        return webOpenid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getSxId() {
        return sxId;
    }

    public String getStatus() {
        return status;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Setters overwrite the field with no checks, and a null argument leaves the same state as a
     * missing JSON key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setMyCoins(String myCoins) {
        this.myCoins = myCoins;
    }

    public void setMyMoney(String myMoney) {
        this.myMoney = myMoney;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Any int is accepted, including negatives, because no range is enforced.
     */
    public void setTokenTime(int tokenTime) {
        this.tokenTime = tokenTime;
    }

    public void setAppOpenid(String appOpenid) {
        this.appOpenid = appOpenid;
    }

    public void setWebOpenid(String webOpenid) {
        this.webOpenid = webOpenid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setSxId(String sxId) {
        this.sxId = sxId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
