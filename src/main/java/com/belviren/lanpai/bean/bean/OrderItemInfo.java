/*
 * Gson-mapped photo item within an order. It holds layout values such as margins, size and
 * rotation, along with counts, retouch weights, a price and a goods name. Its images come in three
 * forms: a list, a full OrderImgJson and a thumbnail OrderImgJson. Two local booleans, isWhite and
 * isLine, both start true.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的照片信息
 */

public class OrderItemInfo implements Serializable {
    private static final long serialVersionUID = 32L;

    @SerializedName("item_id")
    public int itemId;
    @SerializedName("order_id")
    public int orderId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("bg_color")
    public int bgColor;
    @SerializedName("rotation")
    public int rotation;
    @SerializedName("top_margin")
    public int topMargin;
    @SerializedName("btm_margin")
    public int btmMargin;
    @SerializedName("photo_width")
    public int photoWidth;
    @SerializedName("photo_height")
    public int photoHeight;
    @SerializedName("cnt_per_typeset")
    public int cntPerTypeset;
    @SerializedName("item_cnt")
    public int itemCnt;
    @SerializedName("item_type")
    public int itemType;
    @SerializedName("use_pixel")
    public int usePixel;
    @SerializedName("beautify_weight")
    public int beautifyWeight;
    @SerializedName("skin_smooth_weight")
    public int skinSmoothWeight;
    @SerializedName("category_type")
    public int categoryType;
    @SerializedName("item_price")
    public int itemPrice;
    @SerializedName("background_name")
    public String backgroundName;
    /**
     * Holds one ImgJsonArray per entry of "img_json_array"; the list is null, not empty, when the
     * key is missing.
     */
    @SerializedName("img_json_array")
    public List<ImgJsonArray> imgJsonArrays;
    @SerializedName("img_json_obj")
    public OrderImgJson orderImgJson;
    @SerializedName("img_json_obj_thumbnail")
    public OrderImgJson orderImgJsonThumbnail;
    @SerializedName("goods_name")
    public String goodsName;

    /**
     * for color bg
     */
    public boolean isWhite = true;
    /**
     * Like isWhite, this has no SerializedName, so Gson uses the Java name as its key; JSON
     * without it leaves the initial true in place.
     */
    public boolean isLine = true;
}
