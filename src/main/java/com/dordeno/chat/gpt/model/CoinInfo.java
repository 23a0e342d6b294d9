package com.dordeno.chat.gpt.model;

import f.g.a.u.c_2;

import java.io.Serializable;

public class CoinInfo implements Serializable {

    /**
     * my_coins and isvip arrive as strings, so numeric or flag checks need their own parsing.
     */
    @c_2("my_coins")
    public String myCoins;
    @c_2("isvip")
    public String isVip;
    @c_2("info")
    public String info;

    public String getMyCoins() {
        return myCoins;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getInfo() {
        return info;
    }

    public void setMyCoins(String myCoins) {
        this.myCoins = myCoins;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
