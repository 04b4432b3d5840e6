/*
 * Serializable Gson model of one delivery address: consignee name and phone, province, city and
 * county codes, detail text, a readable form, a uuid and the addr_id key.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddrInfoBean implements Serializable {
    private static final long serialVersionUID = 3L;

    @SerializedName("addr_detail")
    public String addrDetail ;

    @SerializedName("consignee_telephone")
    public String consigneeTelephone ;

    @SerializedName("city_code")
    public String cityCode ;

    @SerializedName("consignee_name")
    public String consigneeName ;

    @SerializedName("uuid")
    public String uuid ;

    @SerializedName("addr_readable")
    public String addrReadable ;

    @SerializedName("province_code")
    public String provinceCode ;

    @SerializedName("county_code")
    public String countyCode ;

    /**
     * Starts at -1, and keeps -1 when the JSON has no addr_id key, since Gson only overwrites the
     * keys that are present.
     */
    @SerializedName("addr_id")
    public int addrId = -1;
}
