/*
 * Event subclass reporting a network failure through an int error code.
 */
package com.belviren.lanpai.bean.event;

import java.io.Serializable;

/**
 * 网络错误引起的错误
 */
public class NetError extends Event implements Serializable {

    public static int  YUN_ELEC_UPLOAD_REQUEST_NET_ERROR=100;


    private static final long serialVersionUID = 63L;
    public int error;

    public NetError() {}
    /**
     * Sets only error; the inherited event code remains 0.
     */
    public NetError(int error) {
        this.error = error;
    }
}
