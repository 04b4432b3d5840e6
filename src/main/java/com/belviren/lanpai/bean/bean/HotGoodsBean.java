/*
 * Serializable Gson model holding the goods list read from the key goods_array.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotGoodsBean implements Serializable{
    @SerializedName("goods_array")
    public List<Goods> goodsBean;
}
