/*
 * Serializable Gson model of one order's detail: its order info, delivery address and item list.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOrderDetailBean implements Serializable {
    private static final long serialVersionUID = 17L;
    @SerializedName("order_info")
    public OrderInfo orderInfo ;

    @SerializedName("addr_info")
    public AddrInfoBean addrInfo ;

    @SerializedName("item_info")
    public List<OrderItemInfo> itemInfo ;

    /**
     * An addrId of zero or less counts as electronic, for example 0 gives true and 12 gives false.
     * orderInfo must be set first, or the call throws NullPointerException.
     */
    public boolean isElecOrder() {
         return orderInfo.addrId <= 0;
    }
}
