/*
 * Gson-mapped reply to an order submit: a changed flag with a message, the order id, and
 * adjustment, electronic sale, share discount and segment prices as plain ints.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单提交
 */

public class OrderSubmit implements Serializable {
    private static final long serialVersionUID = 34L;

    @SerializedName("is_changed")
    public boolean isChanged;
    @SerializedName("msg")
    public String msg;
    @SerializedName("order_id")
    public int orderId;
    @SerializedName("adjustment_price")
    public int adjustmentPrice;
    @SerializedName("sale_elec_price")
    public int saleElecPrice;
    @SerializedName("share_discount")
    public int shareDiscount;
    @SerializedName("segment_price")
    public int segmentPrice;
}
