/*
 * Generic reply envelope: an integer ret defaulting to 0, a msg defaulting to empty, and a body
 * that Gson parses as type T.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    @SerializedName("ret")
    public int ret = 0;
    @SerializedName("msg")
    public String msg = "";
    @SerializedName("body")
    public T data;
}
