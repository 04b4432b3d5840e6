package com.belviren.lanpai.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class SdCardUtils {

    private SdCardUtils() {
    }

    /**
     * Asks the media scanner to index a saved file, so it shows in the gallery.
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
