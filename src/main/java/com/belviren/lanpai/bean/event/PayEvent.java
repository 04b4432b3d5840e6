/*
 * Event describing a payment for one order, with int flags for whether to start the order detail
 * and pay result steps.
 */
package com.belviren.lanpai.bean.event;

import java.io.Serializable;

public class PayEvent extends Event implements Serializable {
    private static final long serialVersionUID = 65L;

    public static final int START_ORDER_DETAIL=1;
    public static final int NO_START_ORDER_DETAIL=2;
    public int orderId;
    /**
     * Defaults to START_ORDER_DETAIL (1); NO_START_ORDER_DETAIL (2) opts out.
     */
    public int isStartOrderDetail=START_ORDER_DETAIL;
    //订单类型
    public int orderType = -1;

    /**
     * Hides the inherited constant: PayEvent.PAY_SUCCESS is 111 while Event.PAY_SUCCESS is 106.
     */
    public static final int PAY_SUCCESS=111;

    @Override
    public String toString() {
        return "PayEvent{" +
                "orderId=" + orderId +
                ", isStartOrderDetail=" + isStartOrderDetail +
                ", orderType=" + orderType +
                ", isStartPayResult=" + isStartPayResult +
                '}';
    }

    public static final int START_PAY=112;

    /**
     * 1 开始到支付成功界面,0不开始支付成功界面
     */
    public int isStartPayResult=1;
}
