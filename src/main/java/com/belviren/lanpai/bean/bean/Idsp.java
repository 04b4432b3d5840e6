/*
 * Serializable Gson model of share content: a title, text content, and separate Android and iOS
 * URLs.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Idsp implements Serializable {
    private static final long serialVersionUID = 22L;
    @SerializedName("url_android")
    public String urlAndroid ;

    @SerializedName("url_ios")
    public String urlIos ;

    @SerializedName("title")
    public String title ;

    @SerializedName("content")
    public String content ;
}
