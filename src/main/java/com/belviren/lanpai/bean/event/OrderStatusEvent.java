/*
 * Event carrying an order id together with an order status code such as cancellation or refund.
 */
package com.belviren.lanpai.bean.event;

import java.io.Serializable;

public class OrderStatusEvent extends Event implements Serializable {
    private static final long serialVersionUID = 64L;

    public static final int CANCLE_ORDER=1100;

    /**
     * 退款成功
     */
    public static final int REFUND_SUCCESS=1107;


    public int orderId;
}
