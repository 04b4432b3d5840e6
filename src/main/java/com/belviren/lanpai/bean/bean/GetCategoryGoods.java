/*
 * Serializable Gson model of one page of a category's goods: the page size, its banners and the
 * goods list under goods_array.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCategoryGoods implements Serializable {
    private static final long serialVersionUID = 13L;
    @SerializedName("page_size")
    public int pageSize ;

    @SerializedName("banner")
    public ArrayList<Banner> banner ;

    @SerializedName("goods_array")
    public List<Goods> goodsArray ;
}
