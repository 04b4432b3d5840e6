package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike most beans here, this class does not implement Serializable; it only carries refund
 * reason text.
 */
public class OrderRefundRecord {
    @SerializedName("reason_category")
    public String reasonCategory;

    @SerializedName("reason_detail")
    public String reasonDetail;
}
