// Stand-in for EasyPhotos' Setting (com.huantansheng.easyphotos, not served): the album's filters, read by the app's GalleryUtils too.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

public class Setting {
    public static int minWidth = 1;
    public static int minHeight = 1;
    public static long minSize = 1;
    /** Accepted types (e.g. "jpg", "png", "video"); empty accepts every type. */
    public static List<String> filterTypes = new ArrayList<>();
    public static boolean showGif = false;
    public static boolean showVideo = false;
    public static long videoMinSecond = 0;
    public static long videoMaxSecond = Long.MAX_VALUE;
    public static ImageEngine imageEngine = null;

    public static boolean isOnlyVideo() {
        return filterTypes.size() == 1 && filterTypes.get(0).equals("video");
    }

    /** Whether the MIME type (e.g. "image/jpeg") is one of filterTypes. */
    public static boolean isFilter(String type) {
        String lower = type.toLowerCase();
        for (String filterType : filterTypes) {
            if (lower.contains(filterType.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
