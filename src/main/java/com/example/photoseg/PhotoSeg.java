/*
 * Declares the native portrait segmentation entry points, all implemented in the "photoseg"
 * library. That library is loaded when the class is first initialized, so creating any PhotoSeg or
 * subclass fails with UnsatisfiedLinkError if it is missing.
 */
package com.example.photoseg;

import android.graphics.Bitmap;

/**
 * desc：底层标准人像抠图
 */
public class PhotoSeg {
    static {
        System.loadLibrary("photoseg");
    }


    /**
     * Height comes before width in this signature, and callers must follow that order.
     */
    public native int pipelineProcess(Bitmap bitmap, String faceImagePath, int rotation, int height, int width,
                                      int topDistance, int bottomDistance,
                                      boolean usePixel,
                                      String faceJson, int sizeW, int sizeH
    );


    public native Bitmap getFinalResult(String pinkPath, String whiteningPath, int pinkLevel, int whiteningLevel, int background);
    public native Bitmap getFinalResultCloth(String pinkPath, String whiteningPath, int pinkLevel, int whiteningLevel, int background, String inputCloth, int clothDegree, int clothRotation,  int  top,int bottom);


    public native Bitmap createLayoutImage(Bitmap photo, Bitmap sheetImage, int photoWidth, int photoHeight, String outputPath);


    public native int parseFaceInfoFromJson(Bitmap cvBitmap, String faceJson, int sizeW, int sizeH);

}
