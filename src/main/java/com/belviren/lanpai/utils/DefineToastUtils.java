package com.belviren.lanpai.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new message replaces the one still on screen instead of queueing
 * behind it. Call on the main thread (ToastUtils does).
 */
public class DefineToastUtils {

    private static Toast toast;

    private DefineToastUtils() {
    }

    public static void show(Context context, String text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }
}
