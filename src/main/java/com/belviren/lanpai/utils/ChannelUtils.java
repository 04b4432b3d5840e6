/*
 * Reads the channel name and code from the manifest meta-data on each call. It falls back to
 * "official" and 0 when the meta-data or the entry is absent.
 */
package com.belviren.lanpai.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belviren.lanpai.base.BaseApplication;

/**
 * The distribution channel of this build, from the application's manifest meta-data
 * "UMENG_CHANNEL" (name) and "CHANNEL_CODE" (number).
 */
public class ChannelUtils {

    private static final String DEFAULT_CHANNEL = "official";

    private ChannelUtils() {
    }

    public static String getChannel() {
        Bundle metaData = metaData();
        String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        // An empty name counts as absent, like a missing one.
        return channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel;
    }

    /**
     * 0 when the build names no channel code.
     */
    public static int getChannelCode() {
        Bundle metaData = metaData();
        // If CHANNEL_CODE is missing, or is not stored as an integer, Bundle.getInt returns the
        // default 0.
        return metaData == null ? 0 : metaData.getInt("CHANNEL_CODE", 0);
    }

    private static Bundle metaData() {
        try {
            ApplicationInfo info = BaseApplication.getContext().getPackageManager()
                    .getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and both getters handle
            // that.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
