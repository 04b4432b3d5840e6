/*
 * Gson-mapped goods group that holds a category type, that category's display settings and its
 * list of Goods, each tied to a JSON key by SerializedName.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewGoodsBean implements Serializable {
    @SerializedName("category_type")
    public int categoryType;

    @SerializedName("category_conf")
    public CategoryConf categoryConf;

    @SerializedName("goods_array")
    public List<Goods> goodsBean;

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * NewGoodsBean, and Java serialization writes that outer object along with it.
     */
    public class CategoryConf implements Serializable {
        @SerializedName("category_type")
        public int categoryType;

        @SerializedName("category_name")
        public String categoryName;

        @SerializedName("category_desc")
        public String categoryDesc;

        @SerializedName("cover_url")
        public String coverUrl;

    }

}
