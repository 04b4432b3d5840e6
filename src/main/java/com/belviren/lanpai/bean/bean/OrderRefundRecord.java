package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Carries the refund reason text. Serializable, as the order that holds it travels as an extra.
 */
public class OrderRefundRecord implements Serializable {
    @SerializedName("reason_category")
    public String reasonCategory;

    @SerializedName("reason_detail")
    public String reasonDetail;
}
