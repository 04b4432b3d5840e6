/*
 * Holds two strings from tmp_original and tmp_processed, which stay empty rather than null when
 * the JSON omits them.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 编辑复制
 */

public class OriginalCopy implements Serializable {

    @SerializedName("tmp_original")
    public String tmpOriginal = "";
    @SerializedName("tmp_processed")
    public String tmpProcessed = "";
}
