/*
 * Serializable Gson model of one clothing choice: a code such as ct_001, an internal name and a
 * display name, and two further strings under the keys show_url and url.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClothesOption implements Serializable {

    /**
     * code : ct_001
     * name : 短袖衬衫（白色）
     */
    private static final long serialVersionUID = 31L;
    @SerializedName("code")
    public String code ;

    @SerializedName("name")
    public String name ;

    @SerializedName("show_name")
    public String showName ;

    @SerializedName("show_url")
    public String showUrl ;

    @SerializedName("url")
    public String url ;
}
