/*
 * Serializable Gson model of one page of orders: the page size and a list of OrderArray entries.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOrder implements Serializable {
    private static final long serialVersionUID = 16L;
    @SerializedName("page_size")
    public int pageSize ;

    @SerializedName("order_array")
    public List<OrderArray> orderArray ;
}
