/*
 * Gson wrapper for the background list; DataManager keeps it only in memory through setSegment,
 * not in SPUtil.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SysConfigSegment implements Serializable {
    @SerializedName("background")
    public List<SysConfigBackground> backgroundList;
}
