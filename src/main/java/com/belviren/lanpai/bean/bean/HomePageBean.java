/*
 * Serializable Gson model of the home page: banners, NewGoodsBean items, a resize goods id, a
 * CustomPixelBean and a customer service object.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePageBean implements Serializable {
    private static final long serialVersionUID = 14L;

    @SerializedName("banner")
    public ArrayList<Banner> banner;
    @SerializedName("homepage_goods")
    public ArrayList<NewGoodsBean> goodsBeanList;

    @SerializedName("resize_goods_id")
    public int resizeGoodsId;
    @SerializedName("custom_pixel")
    public CustomPixelBean customPixel;
    /**
     * CustomerServiceBean has no fields, so this only tells whether the reply held a
     * customer_service object, which leaves it non-null, or not.
     */
    @SerializedName("customer_service")
    public CustomerServiceBean customerService;

}
