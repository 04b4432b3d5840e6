/*
 * Gson-mapped entry with a title, content, an image string and an Android-specific url string,
 * each read from its matching JSON key.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页活动广告
 */

public class Pdv implements Serializable {
    private static final long serialVersionUID = 41L;

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("img")
    public String img;
    @SerializedName("url_android")
    public String urlAndroid;
}
