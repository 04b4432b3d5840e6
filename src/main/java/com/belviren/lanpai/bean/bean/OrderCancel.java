/*
 * Declares no instance fields, so an instance carries no data beyond its type.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

/**
 * 订单取消
 */

public class OrderCancel implements Serializable {
    private static final long serialVersionUID = 29L;

}
