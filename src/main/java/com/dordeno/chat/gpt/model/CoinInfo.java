/*
 * Holds the values Gson reads from the my_coins, isvip and info keys. All three stay strings, so
 * callers compare or parse them themselves, and a missing key leaves its field null.
 */
package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinInfo implements Serializable {

    @SerializedName("my_coins")
    public String myCoins;
    @SerializedName("isvip")
    public String isVip;
    @SerializedName("info")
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
