/*
 * Declares only a version id, so an instance carries no request data.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

/**
 * 申请退款
 */

public class OrderRefundRequest implements Serializable {
    private static final long serialVersionUID = 33L;

}
