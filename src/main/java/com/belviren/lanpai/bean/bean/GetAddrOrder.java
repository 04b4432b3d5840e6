/*
 * Serializable Gson model pairing one OrderInfo under order_info with a list of OrderItemInfo
 * entries under item_info.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAddrOrder implements Serializable {
    private static final long serialVersionUID = 12L;
    @SerializedName("order_info")
    public OrderInfo orderInfo ;

    @SerializedName("item_info")
    public List<OrderItemInfo> itemInfo ;
}
