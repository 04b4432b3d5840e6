/*
 * Serializable Gson model pairing an image string under img with an integer count under cnt.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImgJsonArray implements Serializable {
    private static final long serialVersionUID = 23L;
    @SerializedName("img")
    public String img ;

    @SerializedName("cnt")
    public int cnt ;
}
