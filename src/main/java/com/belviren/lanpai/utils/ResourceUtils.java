package com.belviren.lanpai.utils;

import androidx.core.content.ContextCompat;

import com.belviren.lanpai.base.BaseApplication;

/**
 * Resource lookups through the application context, for code that holds no Context of its own.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString2(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    /**
     * The string resource used as a format, with arg in its placeholder.
     */
    public static String getFormattedString(int resId, String arg) {
        return BaseApplication.getContext().getString(resId, arg);
    }

    public static int getColor2(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }
}
