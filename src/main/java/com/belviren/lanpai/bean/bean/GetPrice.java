/*
 * Serializable Gson model of pricing and settings data: an Advertise entry, price and share
 * parameters, a customer phone and working hours. It also declares many constant key strings for
 * those values and related settings. toString logs only the price and share parts.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPrice implements Serializable {
    private static final long serialVersionUID = 18L;
    /**
     * Key strings for the advert, paper price, customer phone, work time, and clothes and beautify
     * prices and support flags.
     */
    public static final String SP_AD_ADVERTISE = "SP_AD_ADVERTISE";
    public static final String SP_PAPER_PRICE= "SP_PAPER_PRICE";
    public static final String SP_CUSTOMER_PHONE = "customer_phone";
    public static final String SP_WORK_TIME = "work_time";
    public static final String SP_CLOTHES_PRICE = "SP_CLOTHES_PRICE";
    public static final String SP_BEAUTIFY_PRICE = "SP_BEAUTIFY_PRICE";
    public static final String SP_SUPPORT_CLOTHES = "SP_SUPPORT_CLOTHES";
    public static final String SP_SUPPORT_BEAUTIFY = "SP_SUPPORT_BEAUTIFY";
    /**
     * Key strings for the normal and urgent express fees, their day ranges and their descriptions.
     */
    public static final String SP_EXPRESS_NORMAL = "express_normal";
    public static final String SP_EXPRESS_NORMAL_DAYS = "express_normal_days";
    public static final String SP_EXPRESS_NORMAL_DES = "express_normal_des";
    public static final String SP_EXPRESS_URGENT = "express_urgent";
    public static final String SP_EXPRESS_URGENT_DAYS = "express_urgent_days";
    public static final String SP_EXPRESS_URGENT_DES = "express_urgent_des";
    /**
     * Key strings for the share discount, whether a discount can be used, and the share promotion
     * with its content, image, Android URL and title.
     */
    public static final String SP_SHARE_DISCOUNT= "share_discount";
    public static final String SP_CAN_USE_DISCOUNT= "can_use_discount";
    public static final String SP_SHARE_PROMOTION = "share_promotion";
    public static final String SP_SHARE_PROMOTION_DATA_CONTENT = "SP_SHARE_PROMOTION_DATA_CONTENT";
    public static final String SP_SHARE_PROMOTION_DATA_IMG = "SP_SHARE_PROMOTION_DATA_IMG";
    public static final String SP_SHARE_PROMOTION_DATA_URL_ANDROID = "SP_SHARE_PROMOTION_DATA_URL_ANDROID";
    public static final String SP_SHARE_PROMOTION_DATA_TITLE = "SP_SHARE_PROMOTION_DATA_TITLE";
    /**
     * Key strings for the custom electronic and paper ids, the extra paper id and print photo.
     */
    public static final String SP_CUSTOM_ID_ELEC = "custom_id_elec";
    public static final String SP_CUSTOM_ID_PAPER = "custom_id_paper";
    public static final String SP_EXTRA_ID_PAPER = "extra_id_paper";
    public static final String SP_PRINT_PHOTO = "print_photo";
    /**
     * The string value differs from the constant's name, so look stored entries up by the value,
     * not the name.
     */
    public static final String SP_SHARE_IDSP_REVIEW = "SP_SHARE_EVIEW_PRICE";
    /**
     * price_params : {"orig_elec_price":100,"sale_paper_price":0,"sale_elec_price":10,"orig_paper_price":0}
     * share_params : {"title":"","content":"","url_android":""}
     */


    @SerializedName("advertise")
    public Advertise advertise ;

    @SerializedName("price_params")
    public PriceParams priceParams ;

    @SerializedName("share_params")
    public ShareParams shareParams ;

    @SerializedName("customer_phone")
    public String customerPhone ;

    @SerializedName("working_time")
    public String workingTime ;



    /**
     * Uses the JSON key names for the price and share parts, and leaves out the advert, phone and
     * working time.
     */
    @Override
    public String toString() {
        return "GetPrice{" +
                "price_params=" + priceParams +
                ", share_params=" + shareParams +
                '}';
    }
}
