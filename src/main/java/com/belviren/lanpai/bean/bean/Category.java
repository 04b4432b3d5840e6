/*
 * Serializable Gson model of a goods category with its id, cover URL, name, description and an
 * integer customizable flag. It also declares name constants for three category kinds and the two
 * flag values.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    /**
     * category_id : 1
     * category_name : 各类选片
     */
    public static final String ID_CARD_NAME = "各类证件";
    public static final String PASSPORT_NAME = "各国签证";
    public static final String STANDARD_SIZE_NAME = "常用寸照";

    private static final long serialVersionUID = 6L;
    @SerializedName("category_id")
    public int categoryId ;

    @SerializedName("cover_url")
    public String coverUrl ;

    @SerializedName("category_name")
    public String categoryName ;


    /**
     * 免费专区 :
     *  0 : 非免费专区,1: 免费专区
     */
    public int customizable;

    /**
     * Values to compare with customizable; 1 marks the free zone and 0 the rest, as its note
     * states.
     */
    public static final int IS_CUSTOMIZABLE = 1;
    public static final int NO_CUSTOMIZABLE = 0;

    public String category_desc ;

    /**
     * Leaves customizable and category_desc out of the log text.
     */
    @Override
    public String toString() {
        return "Category{" +
                "category_id=" + categoryId +
                ", cover_url='" + coverUrl + '\'' +
                ", category_name='" + categoryName + '\'' +
                '}';
    }

}
