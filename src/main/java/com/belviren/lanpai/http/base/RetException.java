package com.belviren.lanpai.http.base;

/**
 * A server reply whose ret is not 0, or a local step that failed in the same way. The message is
 * the text shown to the user.
 */
public class RetException extends Exception {

    public final int ret;

    public RetException(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }
}
