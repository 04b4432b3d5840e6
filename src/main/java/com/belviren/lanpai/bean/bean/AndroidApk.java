/*
 * Serializable Gson model of an APK update entry: the download URL, text describing the update,
 * and an md5 string for the file.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AndroidApk implements Serializable {
    private static final long serialVersionUID = 4L;
    @SerializedName("download_url")
    public String downloadUrl ;

    @SerializedName("update_content")
    public String updateContent ;

    @SerializedName("md5")
    public String md5 ;
}
