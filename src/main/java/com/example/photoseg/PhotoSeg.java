package com.example.photoseg;

import android.graphics.Bitmap;

/**
 * desc：底层标准人像抠图
 */
public class PhotoSeg {
    static {
        // Runs once, when the class is first initialised. Every native method below needs this
        // library, and if it cannot be loaded, class initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("photoseg");
    }


    public native int pipelineProcess(Bitmap bitmap, String faceImagePath, int rotation, int flip, int imgMaxSide,
                                      int expendWidth, int segMinLen,
                                      boolean debugMode,
                                      String jsonFace, int width, int height
    );


    public native Bitmap getFinalResult(String inputImage, String inputMask, int scaleDegree, int rotation, int outputPath);
    public native Bitmap getFinalResultCloth(String inputImage, String inputMask, int scaleDegree, int rotation, int outputPath, String inputCloth, int clothDegree, int clothRotation,  int  top,int bottom);


    public native Bitmap createLayoutImage(Bitmap sourceImage, Bitmap layoutImage, int rotation, int left, String outputPath);


    public native int parseFaceInfoFromJson(Bitmap cvBitmap, String jsonface, int width, int height);

}
