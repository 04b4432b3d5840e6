package com.belviren.lanpai.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * The value some devices report for every ANDROID_ID, so it identifies nothing.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private DeviceUtils() {
    }

    /**
     * A stable id of this install on this device: ANDROID_ID, or, where the device gives none, a
     * random UUID created once and kept in the preferences.
     */
    public static String getUuid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        String uuid = SPUtil.getInstance().getString("device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.getInstance().putString("device_uuid", uuid);
        }
        return uuid;
    }
}
