package com.lordanor.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The app's FileProvider (authority "<package>.fileprovider", paths in res/xml/file_paths.xml). From
 * Android 7 a file:// URI may not leave the app, so files handed to the camera, an image viewer or
 * the package installer go out as content:// URIs with read and write access granted on the
 * intent.
 */
public class FileProvider7 extends FileProvider {

    public static Uri getUriGrantingAccess(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return uri;
    }
}
