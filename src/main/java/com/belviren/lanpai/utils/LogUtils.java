/*
 * Wraps android.util.Log at fixed priorities. log is verbose; debug and logDebug are debug; info
 * and logTagged are info; then come warning and error. The tagless methods write under TAG at
 * debug or info.
 */
package com.belviren.lanpai.utils;

import android.util.Log;

/**
 * The app's logcat helpers. The one-argument forms write under the tag "LogUtils".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null"; Log's own methods do not
        // accept a null message.
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logTagged(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logText(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logLine(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
