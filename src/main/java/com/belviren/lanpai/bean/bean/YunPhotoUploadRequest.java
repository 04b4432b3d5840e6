/*
 * Result of a photo upload: a return code, the resulting url and an error message, with toString
 * for logging.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YunPhotoUploadRequest implements Serializable {
    private static final long serialVersionUID = 52L;
    /**
     * Starts at -1, so an instance whose code was never assigned reads as -1.
     */
    public int retCode = -1;

    @SerializedName("url")
    public String url;

    public String errorMsg;

    @Override
    public String toString() {
        return "YunPhotoUploadRequest{" +
                "retCode=" + retCode +
                ", url='" + url + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
