/*
 * Event reporting a server-side error with a code, a message and a typed payload.
 */
package com.belviren.lanpai.bean.event;

import java.io.Serializable;

/**
 * 服务器返回错误,
 * @param <T>
 */
public class RequestError<T> extends Event implements Serializable {

    public static int  YUN_ELEC_UPLOAD_REQUEST_REQUEST_ERROR=100;

    private static final long serialVersionUID = 69L;
    public int error;
    public String msg;

    /**
     * Hides Event.obj, so code reading obj through an Event reference gets the base field, not
     * this one.
     */
    public T obj;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public RequestError() {}


    public RequestError(int error, String msg) {
        this.error = error;
        this.msg = msg;
    }
}
