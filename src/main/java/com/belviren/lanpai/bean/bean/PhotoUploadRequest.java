/*
 * Gson-mapped upload parameters: a target host, bucket and object name, a callback url and body,
 * and an access and secret key pair, all kept as strings.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 照片上传请求
 */

public class PhotoUploadRequest implements Serializable {
    private static final long serialVersionUID = 43L;

    @SerializedName("host")
    public String host;
    @SerializedName("callbackurl")
    public String callbackurl;
    @SerializedName("callbackbody")
    public String callbackbody;
    @SerializedName("bucket")
    public String bucket;
    @SerializedName("object")
    public String object;
    @SerializedName("secret_key")
    public String secretKey;
    @SerializedName("access_key")
    public String accessKey;

}
