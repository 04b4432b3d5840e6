/*
 * Gson model with a shipping type label and a day-range text; when a key is absent, its field
 * stays an empty string.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

public class ExpressDesc {
    /**
     * 顺风 类型文字说明
     */
    @SerializedName("type_name")
    public String typeName = "";

    /**
     * 顺风 时间文字说明
     */
    @SerializedName("days_range")
    public String daysRange = "";
}
