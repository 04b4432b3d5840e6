/*
 * Serializable Gson model holding one string read from the JSON key processed.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenBeautyImgOSSBean implements Serializable {

            @SerializedName("processed")
            public String processed;
}
