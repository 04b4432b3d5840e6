/*
 * Holds one print entry: a local path and a net path, an edit status that starts read-only
 * (STATUS_FINAL, 2) and a count that starts at DEF_COUNT, which is 1.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 打印item
 */

public class PrintItem implements Serializable {
    private static final long serialVersionUID = 46L;

    @SerializedName("path")
    public String path;
    @SerializedName("netPath")
    public String netPath;
    /**
     * This field is not annotated, so any Gson mapping uses its Java name.
     */
    public int isCanEdit = STATUS_FINAL;
    public int currentCount = DEF_COUNT;

    public static final int STATUS_EDIT = 1;        //可编辑
    public static final int STATUS_FINAL = 2;        //只读
    private static final int DEF_COUNT = 1;        //默认拍照数
}
