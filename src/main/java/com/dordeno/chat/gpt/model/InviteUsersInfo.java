package com.dordeno.chat.gpt.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One user invited by the current user.
 */
public class InviteUsersInfo implements Serializable {

    @SerializedName("nickname")
    public String nickname;
    /**
     * "0" not activated, "1" activated, "2" locked.
     */
    @SerializedName("status")
    public String status;
}
