/*
 * Gson-mapped price settings: paper, beautify and clothes prices, print and support flags, normal
 * and urgent express prices with a list of ExpressDesc entries, and three custom or extra ids.
 * Every number stays a plain int as the JSON gives it.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 价格请求参数信息
 */

public class PriceParams implements Serializable {
    private static final long serialVersionUID = 45L;

    @SerializedName("paper_price")
    public int paperPrice;
    @SerializedName("beautify_price")
    public int beautifyPrice;
    @SerializedName("clothes_price")
    public int clothesPrice;
    @SerializedName("print_photo")
    public int printPhoto;
    @SerializedName("support_clothes")
    public int supportClothes;
    @SerializedName("support_beautify")
    public int supportBeautify;
    @SerializedName("express_urgent")
    public int expressUrgent;
    @SerializedName("express_normal")
    public int expressNormal;
    @SerializedName("express_desc")
    public List<ExpressDesc> expressDesc;
    @SerializedName("custom_id_elec")
    public int customIdElec;
    @SerializedName("extra_id_paper")
    public int extraIdPaper;
    @SerializedName("custom_id_paper")
    public int customIdPaper;

}
