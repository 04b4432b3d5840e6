/*
 * Holds a show flag and text for a notice; a Gson parse that omits either key keeps the defaults,
 * which are hidden (0) and empty content.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notice implements Serializable {
    public static final int sNoticeHide = 0;
    public static final int sNoticeShow = 1;

    @SerializedName("show")
    public int show = sNoticeHide;
    @SerializedName("content")
    public String content = "";

}
