/*
 * Gson-mapped system configuration that DataManager.saveSysConfig splits up: scalar values go to
 * SPUtil, while segment and clothes stay in DataManager's fields.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SysConfig implements Serializable {
    /**
     * Stored under a different key, addr_zip_url, and a non-empty value also starts an
     * address-data refresh; the implicit no-argument constructor runs these initializers, so ""
     * and 0 remain when a key is absent.
     */
    @SerializedName("addr_download_url")
    public String addrZipUrl = "";

    @SerializedName("huawei_share")
    public int huaweiShare = 0;

    @SerializedName("segment_price")
    public int segmentPrice = 0;

    @SerializedName("adjustment_price")
    public int adjustmentPrice = 0;

    @SerializedName("announcement")
    public String announcement;

    @SerializedName("segment")
    public SysConfigSegment segment;

    @SerializedName("clothes")
    public List<ClothesOption> clothes;

    /**
     * Inverted on save: 0 is stored as android_audit true, and any other value as false.
     */
    @SerializedName("android_audit")
    public int androidAudit;
}
