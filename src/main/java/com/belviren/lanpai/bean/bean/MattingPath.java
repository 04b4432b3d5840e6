/*
 * Gson model holding a single url string read from the key url.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

public class MattingPath {
    @SerializedName("url")
    public String url;
}
