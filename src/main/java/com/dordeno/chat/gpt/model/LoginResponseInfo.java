/*
 * Carries the user record returned at login, as Gson maps it from JSON. Each SerializedName key
 * fills the String field below it, and keys the response lacks stay null. The class only stores
 * and returns values, and the setters let code build or change a record by hand.
 */
package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponseInfo implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headimg")
    public String headimg;
    /**
     * Amounts such as my_coins and my_money arrive as text, so any arithmetic needs a parse first.
     * That parse throws NumberFormatException when the text is null or not numeric.
     */
    @SerializedName("my_coins")
    public String myCoins;
    @SerializedName("my_money")
    public String myMoney;
    @SerializedName("ip")
    public String ip;
    @SerializedName("login_time")
    public String loginTime;
    @SerializedName("login_ip")
    public String loginIp;
    /**
     * The token is kept exactly as received; nothing here checks, trims or expires it.
     */
    @SerializedName("token")
    public String token;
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
    /**
     * Unlike UserInfo, this record has no isvip, info, add_time or token_time keys. vip_end_time
     * is kept as a raw string with no date parsing.
     */
    @SerializedName("vip_end_time")
    public String vipEndTime;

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

    public String getIp() {
        return ip;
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

    /**
     * Setters assign without checks, so passing null clears a field the same way a missing JSON
     * key would.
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

    public void setIp(String ip) {
        this.ip = ip;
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
}
