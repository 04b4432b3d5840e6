/*
 * Gson-mapped update check result: whether an update exists, whether it is forced, the server's
 * latest version string and the APK details.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private static final long serialVersionUID = 49L;
    /**
     * 0 不需要更新
     * 1 需要更新
     */
    @SerializedName("need_update")
    public int needUpdate;
    /**
     * 0 不必强制更新
     * 1 必须强制更新
     */
    @SerializedName("force_update")
    public int forceUpdate;
    /**
     * 服务器推送版本
     */
    @SerializedName("latest_ver")
    public String latestVer;

    /**
     * Nested android_apk object; it stays null when the key is absent.
     */
    @SerializedName("android_apk")
    public AndroidApk androidApk;
}
