/*
 * Gson model holding a single integer read from the JSON key ad_android.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

public class Advertise {
    @SerializedName("ad_android")
    public int adAndroid ;
}
