/*
 * Holds three strings for one photo, read from the keys original, processed and typeset;
 * OrderItemInfo keeps one full copy and one thumbnail copy.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单中的照片json
 */

public class OrderImgJson implements Serializable {
    private static final long serialVersionUID = 30L;

        @SerializedName("original")
        public String original;
        @SerializedName("processed")
        public String processed;
        @SerializedName("typeset")
        public String typeset;
}
