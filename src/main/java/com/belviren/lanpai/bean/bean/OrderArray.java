/*
 * Pairs one order's base info with its item list, read from order_info and item_info.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 全部订单信息
 */

public class OrderArray implements Serializable {
    private static final long serialVersionUID = 28L;

    @SerializedName("order_info")
    public OrderInfo orderInfo;
    @SerializedName("item_info")
    public List<OrderItemInfo> itemInfo;

    /**
     * Returns true when the address id is zero or negative, so addrId 0 gives true and 7 gives
     * false; orderInfo must be non-null, or this throws NullPointerException.
     */
    public boolean isElecOrder() {
        return orderInfo.addrId <= 0;
    }
}
