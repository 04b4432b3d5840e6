/*
 * Serializable result of a photo upload: a return code, source and result URLs, and an error
 * message, bound by their exact field names because none carries @SerializedName.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

//{"retCode":-1,"originalUrl":"...","resultUrl":"...","errorMsg":"picture beyond max size"}
public class AllYunPhotoUploadRequest implements Serializable {
    private static final long serialVersionUID = 52L;
    /**
     * Starts at -1, the same code the sample response above pairs with an errorMsg, until a
     * response sets it.
     */
    public int retCode = -1;
    public String originalUrl;
    public String resultUrl;
    public String errorMsg;

    @Override
    public String toString() {
        return "AllYunPhotoUploadRequest{" +
                "retCode=" + retCode +
                ", originalUrl='" + originalUrl + '\'' +
                ", resultUrl='" + resultUrl + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
