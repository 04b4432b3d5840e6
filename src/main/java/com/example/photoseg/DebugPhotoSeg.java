package com.example.photoseg;

import android.graphics.Bitmap;

import com.belviren.lanpai.utils.LogUtils;

/**
 * Logs each call's inputs under the "[PHOTO]" tag, then passes every argument unchanged and in the
 * same order to PhotoSeg, so results match the plain native calls.
 */
public class DebugPhotoSeg extends PhotoSeg {

    /**
     * Delegates without logging.
     */
    @Override
    public Bitmap createLayoutImage(Bitmap bitmap, Bitmap bitmap1, int i, int i1, String s) {
        return super.createLayoutImage(bitmap, bitmap1, i, i1, s);
    }

    @Override
    public Bitmap getFinalResult(String s, String s1, int i, int i1, int i2) {
        LogUtils.logDebug("[PHOTO]", "getFinalResult >>>>>>>>>>>>>>>>>>>>");
        return super.getFinalResult(s, s1, i, i1, i2);
    }

    @Override
    public Bitmap getFinalResultCloth(String s, String s1, int i, int i1, int i2, String s2, int i3, int i4, int i5, int i6) {
        LogUtils.logDebug("[PHOTO]", "getFinalResultCloth >>>>>>>>>>>>>>>>>>>>");
        return super.getFinalResultCloth(s, s1, i, i1, i2, s2, i3, i4, i5, i6);
    }

    @Override
    public int parseFaceInfoFromJson(Bitmap bitmap, String s, int i, int i1) {
        LogUtils.logDebug("[PHOTO]", "parseFaceInfoFromJson >>>>>>>>>>>>>>>>>>>>");
        LogUtils.logDebug("[PHOTO]", "faceJson : " + s);
        LogUtils.logDebug("[PHOTO]", "sizeW : " + i);
        LogUtils.logDebug("[PHOTO]", "sizeH : " + i1);
        return super.parseFaceInfoFromJson(bitmap, s, i, i1);
    }

    /**
     * Logs every input before the native pipeline runs, so a failing call's parameters show up in
     * the log. The return code is passed back untouched.
     */
    @Override
    public int pipelineProcess(Bitmap bitmap, String s, int i, int i1, int i2, int i3, int i4, boolean b, String s1, int i5, int i6) {
        LogUtils.logDebug("[PHOTO]", "pipelineProcess >>>>>>>>>>>>>>>>>>>>");
        LogUtils.logDebug("[PHOTO]", "faceImagePath : " + s);
        LogUtils.logDebug("[PHOTO]", "rotation : " + i);
        LogUtils.logDebug("[PHOTO]", "width : " + i2);
        LogUtils.logDebug("[PHOTO]", "height : " + i1);
        LogUtils.logDebug("[PHOTO]", "topDistance : " + i3);
        LogUtils.logDebug("[PHOTO]", "bottomDistance : " + i4);
        LogUtils.logDebug("[PHOTO]", "usePixel : " + b);
        LogUtils.logDebug("[PHOTO]", "faceJson : " + s1);
        LogUtils.logDebug("[PHOTO]", "sizeW : " + i5);
        LogUtils.logDebug("[PHOTO]", "sizeH : " + i6);
        return super.pipelineProcess(bitmap, s, i, i1, i2, i3, i4, b, s1, i5, i6);
    }
}
