package com.dordeno.chat.gpt.model;

import f.g.a.u.c_2;

import java.io.Serializable;

/**
 * The fields follow the login response keys named in the annotations. Every value is a String,
 * including coins, money and times. Compared with UserInfo, this class adds ip but has no
 * token_time, isvip, info or add_time.
 */
public class LoginResponseInfo implements Serializable {

    @c_2("id")
    public String id;
    @c_2("nickname")
    public String nickname;
    @c_2("headimg")
    public String headimg;
    @c_2("my_coins")
    public String myCoins;
    @c_2("my_money")
    public String myMoney;
    @c_2("ip")
    public String ip;
    @c_2("login_time")
    public String loginTime;
    @c_2("login_ip")
    public String loginIp;
    /**
     * Stored as a string exactly as received.
     */
    @c_2("token")
    public String token;
    @c_2("app_openid")
    public String appOpenid;
    @c_2("web_openid")
    public String webOpenid;
    @c_2("unionid")
    public String unionid;
    @c_2("sx_id")
    public String sxId;
    @c_2("status")
    public String status;
    /**
     * This is a string, so any date comparison must parse it first.
     */
    @c_2("vip_end_time")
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
