/*
 * Gson model holding the address id that a reply carries under the JSON key addr_id.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddAddr implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("addr_id")
    public int addrId ;
}
