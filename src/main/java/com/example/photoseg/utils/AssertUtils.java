package com.example.photoseg.utils;

import android.content.Context;

import com.belviren.lanpai.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssertUtils {


    /**
     * Copies an asset into the cache directory once and returns its absolute path. An existing
     * file is reused without checking its contents. On IOException the trace is printed, any
     * partially written file is removed and the path is still returned.
     */
    public static String copyAssetToFile(Context context, String assetName) {
        InputStream in = null;
            FileOutputStream out = null;
            File file = null;
        try {
               File cacheDir = FileUtils.getCacheDirectory(context);
                if (!cacheDir.exists())
                    cacheDir.mkdir();
               file = new File(cacheDir, assetName);
               // already copied before
               if (file.exists())
                    return file.getAbsolutePath();
                in = context.getResources().getAssets().open(assetName);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 at end of stream. Only the bytes actually read are written,
                // since the last chunk is usually shorter than 4096.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
        } catch (IOException e) {
                e.printStackTrace();
                if (file != null)
                    file.delete();
           } finally {
               if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
               }
               if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
               }
           }
            return file.getAbsolutePath();


    }

}
