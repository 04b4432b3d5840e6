/*
 * Gson-mapped share-promotion settings from the price response; DataManager.savePrice copies each
 * field into SPUtil and uses sharePromotion to choose idsp, pdv or neither as the source of the
 * stored share texts.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareParams implements Serializable {

    private static final long serialVersionUID = 48L;

    /**
     * 分享营销类型
     */
    @SerializedName("share_promotion")
    public String sharePromotion;

    /**
     * 分享可以获得的优惠金额
     */
    @SerializedName("share_discount")
    public int shareDiscount;

    /**
     * 是否可以使用优惠金分享
     */
    @SerializedName("can_use_discount")
    public int canUseDiscount;

    @SerializedName("pdv")
    public Pdv pdv;

    @SerializedName("idsp")
    public Idsp idsp;

    /**
     * Stored as SP_SHARE_EVIEW_PRICE and read back through PriceManager.getShareEviewPrice.
     */
    @SerializedName("idsp_review_andriod")
    public int idspReviewAndriod;
}
