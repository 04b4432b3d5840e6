/*
 * Serializable Gson model of a shipment query. It holds the tracking number, status, carrier name
 * and carrier phone, plus the DataBean entries read from the key data.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpressQuery implements Serializable {

    private static final long serialVersionUID = 10L;
    @SerializedName("tracking_number")
    public String trackingNumber ;

    @SerializedName("status")
    public String status ;

    @SerializedName("official_phone")
    public String officialPhone ;

    @SerializedName("express_name")
    public String expressName ;


    @SerializedName("data")
    public List<DataBean> data ;



}
