/*
 * Gson-mapped holder for a single order id read from the "order_id" key, Java-serializable with a
 * fixed version id.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 合并订单信息
 */

public class MergeOrder implements Serializable {
    private static final long serialVersionUID = 27L;

    @SerializedName("order_id")
    public int orderId;
}
