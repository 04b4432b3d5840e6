/*
 * Serializable Gson model of one shipment tracking entry with context, ftime, location and time
 * strings.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBean implements Serializable {
    private static final long serialVersionUID = 7L;
    @SerializedName("context")
    public String context;

    @SerializedName("ftime")
    public String ftime;

    @SerializedName("location")
    public String location;

    @SerializedName("time")
    public String time;

    /**
     * Starts as false until code sets it.
     */
    public boolean isTop = false;

}
