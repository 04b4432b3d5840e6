package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * order_pay reply: the amount still due and what each pay channel needs to start paying.
 */
public class PayResult implements Serializable {
    private static final long serialVersionUID = 70L;

    /**
     * Amount due in fen; 0 means the order needs no payment.
     */
    @SerializedName("total_price")
    public int total_price;

    /**
     * Order string handed to the Alipay SDK.
     */
    @SerializedName("alipay")
    public String alipay;

    // WeChat pay request fields
    @SerializedName("appid")
    public String appid;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("sign")
    public String sign;
}
