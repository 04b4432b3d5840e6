/*
 * Serializable Gson model of one address, with the same fields and keys as AddrInfoBean except
 * uuid.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetLatestAddr implements Serializable {
    private static final long serialVersionUID = 15L;
    @SerializedName("addr_id")
    public int addrId ;

    @SerializedName("addr_detail")
    public String addrDetail ;

    @SerializedName("consignee_telephone")
    public String consigneeTelephone ;

    @SerializedName("city_code")
    public String cityCode ;

    @SerializedName("consignee_name")
    public String consigneeName ;

    @SerializedName("addr_readable")
    public String addrReadable ;

    @SerializedName("province_code")
    public String provinceCode ;

    /**
     * Defaults to the string "0" when county_code is absent, while the other code fields stay
     * null.
     */
    @SerializedName("county_code")
    public String countyCode  = "0";
}
