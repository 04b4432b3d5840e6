/*
 * Wraps the native photo segmentation calls with debug logging. Each override except
 * createLayoutImage first writes the method name under the "[PHOTO]" tag, and the two JSON-taking
 * methods also log their scalar arguments and the face JSON. Each override then hands its
 * arguments unchanged to the native implementation and returns that result as is, so swapping this
 * class in for PhotoSeg changes only the log output.
 */
package com.example.photoseg;

import android.graphics.Bitmap;

import com.belviren.lanpai.utils.LogUtils;

public class DebugPhotoSeg extends PhotoSeg {

    /**
     * Passes straight through with no logging, unlike the other overrides.
     */
    @Override
    public Bitmap createLayoutImage(Bitmap photo, Bitmap sheetImage, int photoWidth, int photoHeight, String outputPath) {
        return super.createLayoutImage(photo, sheetImage, photoWidth, photoHeight, outputPath);
    }

    @Override
    public Bitmap getFinalResult(String pinkPath, String whiteningPath, int pinkLevel, int whiteningLevel, int background) {
        LogUtils.logDebug("[PHOTO]", "getFinalResult >>>>>>>>>>>>>>>>>>>>");
        return super.getFinalResult(pinkPath, whiteningPath, pinkLevel, whiteningLevel, background);
    }

    @Override
    public Bitmap getFinalResultCloth(String pinkPath, String whiteningPath, int pinkLevel, int whiteningLevel, int background, String clothesPath, int clothDegree, int clothRotation, int top, int bottom) {
        LogUtils.logDebug("[PHOTO]", "getFinalResultCloth >>>>>>>>>>>>>>>>>>>>");
        return super.getFinalResultCloth(pinkPath, whiteningPath, pinkLevel, whiteningLevel, background, clothesPath, clothDegree, clothRotation, top, bottom);
    }

    @Override
    public int parseFaceInfoFromJson(Bitmap bitmap, String faceJson, int sizeW, int sizeH) {
        LogUtils.logDebug("[PHOTO]", "parseFaceInfoFromJson >>>>>>>>>>>>>>>>>>>>");
        // The whole face JSON string is logged in one entry, however long it is; the bitmap itself
        // is not logged.
        LogUtils.logDebug("[PHOTO]", "faceJson : " + faceJson);
        LogUtils.logDebug("[PHOTO]", "sizeW : " + sizeW);
        LogUtils.logDebug("[PHOTO]", "sizeH : " + sizeH);
        return super.parseFaceInfoFromJson(bitmap, faceJson, sizeW, sizeH);
    }

    @Override
    public int pipelineProcess(Bitmap bitmap, String faceImagePath, int rotation, int height, int width, int topDistance, int bottomDistance, boolean usePixel, String faceJson, int sizeW, int sizeH) {
        LogUtils.logDebug("[PHOTO]", "pipelineProcess >>>>>>>>>>>>>>>>>>>>");
        LogUtils.logDebug("[PHOTO]", "faceImagePath : " + faceImagePath);
        LogUtils.logDebug("[PHOTO]", "rotation : " + rotation);
        LogUtils.logDebug("[PHOTO]", "width : " + width);
        // Width is logged before height, but both are still passed to the native call below in the
        // signature's height-then-width order.
        LogUtils.logDebug("[PHOTO]", "height : " + height);
        LogUtils.logDebug("[PHOTO]", "topDistance : " + topDistance);
        LogUtils.logDebug("[PHOTO]", "bottomDistance : " + bottomDistance);
        LogUtils.logDebug("[PHOTO]", "usePixel : " + usePixel);
        LogUtils.logDebug("[PHOTO]", "faceJson : " + faceJson);
        LogUtils.logDebug("[PHOTO]", "sizeW : " + sizeW);
        LogUtils.logDebug("[PHOTO]", "sizeH : " + sizeH);
        // The argument order here must match PhotoSeg.pipelineProcess exactly, because height and
        // width are both ints and swapping them would still compile.
        return super.pipelineProcess(bitmap, faceImagePath, rotation, height, width, topDistance, bottomDistance, usePixel, faceJson, sizeW, sizeH);
    }
}
