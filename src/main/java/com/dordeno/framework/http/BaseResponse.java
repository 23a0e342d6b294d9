package com.dordeno.framework.http;

import com.google.gson.annotations.SerializedName;

/**
 * The server envelope of every api.php answer: {"code": int, "msg": text, "data": payload}.
 */
public class BaseResponse<T> {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
