// Stand-in for EasyPhotos (com.huantansheng.easyphotos, not served): a plain album of the image files in the device's pictures folder.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * @param isShowCamera this album offers no camera entry, so only false is honoured
     * @param imageEngine  loads the album's thumbnails
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
