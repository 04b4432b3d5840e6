/*
 * Holds only an order id, and carries no SerializedName key.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

/**
 * 订单删除
 */

public class OrderDelete implements Serializable {
    public int orderId;
}
