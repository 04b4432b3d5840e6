/*
 * Serializable Gson model of a home-page style reply. It holds categories, banners, a Loan, a
 * Notice, the homepage goods list, a customize goods id and a pdv_referer value. It also declares
 * constant key strings for several of these values.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGoodsBean implements Serializable {

    private static final long serialVersionUID = 14L;


    @SerializedName("category")
    public ArrayList<Category> category;

    @SerializedName("banner")
    public ArrayList<Banner> banner ;

    @SerializedName("loan")
    public Loan loan ;

    @SerializedName("notice")
    public Notice notice ;

    @SerializedName("homepage_goods")
    public ArrayList<Goods> goodsBeanList ;


    @SerializedName("customize_goods_id")
    public int customizeGoodsId ;

    @SerializedName("pdv_referer")
    public int pdvReferer ;

    /**
     * Logs only category, banner and the goods list, under their JSON key names.
     */
    @Override
    public String toString() {
        return "GetGoodsBean{" +
                "category=" + category +
                ", banner=" + banner +
                ", homepage_goods=" + goodsBeanList +
                '}';
    }

    /**
     * Constant key strings named for the loan fields, notice content and status, custom goods id
     * and referer value.
     */
    public static final String SP_LOAN_IMG_URL = "loan_img_url";
    public static final String SP_LOAN_TAG_IMG_URL ="loan_tag_img_url";
    public static final String SP_LOAN_REFERER ="loan_referer";
    public static final String SP_LOAN_TEXT = "loan_text";
    public static final String SP_NOTICE_CONTENT ="noticeContent";
    public static final String SP_NOTICE_STATUS = "noticeStatus";
    public static final String SP_CUSTOM_GOODS_ID = "SP_CUSTOM_GOODS_ID";
    public static final String SP_PDV_REFERER = "pdv_referer";
}
