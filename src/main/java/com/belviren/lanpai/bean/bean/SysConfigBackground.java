/*
 * Gson-mapped description of one background image in SysConfigSegment.backgroundList, with its
 * download and thumbnail URLs, name and transparency flag.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SysConfigBackground implements Serializable {
    /**
     * 背景图名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 背景图下载地址
     */
    @SerializedName("url")
    public String url;

    /**
     * 是否需要透明化处理
     */
    @SerializedName("is_transparent")
    public boolean isTransparent;

    /**
     * 背景图微缩图标地址
     */
    @SerializedName("icon")
    public String icon;
}
