/*
 * Copies a fixed set of four cascade XML assets into the app-private "cascade" directory,
 * replacing any earlier copy on every call. Each file is handled on its own: an IOException for
 * one file is logged and the loop moves on to the next. Both streams are closed in every case.
 */
package com.example.photoseg.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExtraFaceFileUtils {

    /**
     * Each entry is used as the asset name and as the target file name, so it must match the asset
     * exactly.
     */
    private static final String[] cascadeFileNames = {
            "face_frontal.xml",
            "haarcascade_eye.xml",
            "haarcascade_frontalface_alt.xml",
            "haarcascade_frontalface.xml",
    };

    /**
     * This can be called more than once, and each call copies all four files again.
     */
    public static void copyCascadeFiles(Context context) {

        for (String fileName : cascadeFileNames) {
            copyCascadeFile(context, fileName);
        }

    }

    private static void copyCascadeFile(Context context, String cascadeFileName) {
        InputStream is = null;
        FileOutputStream os = null;
        File cascadeFile = null;
        try {
            // load the requested cascade file
            File cascadeDir = context.getDir("cascade", Context.MODE_PRIVATE);
            cascadeFile = new File(cascadeDir, cascadeFileName);
            // An existing copy is always replaced, so an updated asset takes effect the next time
            // this runs.
            if (cascadeFile.exists())
                cascadeFile.delete();


            is = context.getResources().getAssets().open(cascadeFileName);
            os = new FileOutputStream(cascadeFile);

            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }

        } catch (IOException e) {
            // Only this message is logged, and the exception details are not included.
            Log.e("ExtraFaceFileUtils", "face cascade not found");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
