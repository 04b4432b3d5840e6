/*
 * Serializable Gson model with an android int, an image URL, text and a tag URL; missing keys
 * leave the 0 and empty-string defaults.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Loan implements Serializable {
    /**
     * android
     * tag_url 机审图片 path
     */

    @SerializedName("android")
    public int android = 0;
    @SerializedName("image_url")
    public String image_url = "";
    @SerializedName("text")
    public String text = "";
    @SerializedName("tag_url")
    public String tag_url = "";
    
    
    
}
