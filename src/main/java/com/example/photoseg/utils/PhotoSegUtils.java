/*
 * Holds configuration values read from DataManager and a process-wide instance that hands out one
 * shared PhotoSeg. Callers go through getInstance and then getPhotoSeg, so all callers share the
 * same native wrapper.
 */
package com.example.photoseg.utils;

import androidx.annotation.NonNull;

import com.example.photoseg.PhotoSeg;
import com.belviren.lanpai.bean.dm.DataManager;

public class PhotoSegUtils {

    /**
     * These constants are read once, when this class is first initialized, so later changes in
     * DataManager are not reflected here.
     */
    public static final int light = DataManager.getInstance().getLight();

    public static final int brightnessMax = DataManager.getInstance().getBrightnessMax();

    public static final int brightnessMin = DataManager.getInstance().getBrightnessMin();

    public static final int cloth = DataManager.getInstance().getCloth();

    public static final int headPos = DataManager.getInstance().getHeadPos();


    private static volatile PhotoSegUtils instance;
    private PhotoSeg photoSeg;

    private PhotoSegUtils() {
    }

    @NonNull
    public static PhotoSegUtils getInstance() {

        if (instance == null) {
            synchronized (PhotoSegUtils.class) {
                instance = new PhotoSegUtils();
            }
        }

        return instance;
    }

    @NonNull
    public PhotoSeg getPhotoSeg() {

        // The first call creates the PhotoSeg, which is when the native library gets loaded.
        if (photoSeg == null) {
            photoSeg = new PhotoSeg();
        }

        return photoSeg;
    }

}
