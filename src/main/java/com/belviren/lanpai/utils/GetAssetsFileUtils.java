/*
 * Copies a bundled asset once into the app's private "cascade" folder and returns the local file
 * path, so code that needs a real file can read it.
 */
package com.belviren.lanpai.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetAssetsFileUtils {
    // Copies the asset into the private "cascade" directory unless it is already there.
    public static String copyAssetToLocal(Context context, String name) {
        InputStream input = null;
        FileOutputStream output = null;
        File file = null;
        try {
            File cascadeDir = context.getDir("cascade", Context.MODE_PRIVATE);
            file = new File(cascadeDir, name);
            // An existing file is taken as a finished copy and returned without opening the asset
            // again.
            if (file.exists()) {
                return file.getAbsolutePath();
            }
            input = context.getResources().getAssets().open(name);
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            Log.e("GetAssetsFileUtils", "face cascade not found");
            // The partial file is deleted on failure; left in place, the exists check above would
            // hand it out as if the copy had finished.
            if (file != null) {
                file.delete();
            }
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a full copy; the streams are closed in finally first, so the file is
        // complete when its path is returned.
        return file.getAbsolutePath();
    }
}
