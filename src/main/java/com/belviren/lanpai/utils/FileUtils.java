/*
 * Helpers for file work on Android: sizing and copying files or whole trees, creating files with a
 * chmod mode, reading text, writing bytes, and building cache paths under the internal cache or
 * the app's external data folder. copyFile and copyDirectory call each other to walk a tree, and
 * copyFile relies on createFile so parent folders exist before writing. getCacheFolder and
 * getSubCacheDir create their folder on the way and return null when that fails. appDataPath is
 * built when the class loads, so BaseApplication.getContext() must already return a context by
 * then.
 */
package com.belviren.lanpai.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.belviren.lanpai.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

public class FileUtils {

    protected static final String TAG = "FileUtils";
    /**
     * Relative part "Android/data/<package>" with no leading or trailing separator;
     * getSdcardDataPath and getRootPath join it to the external storage root.
     */
    public static final String appDataPath = "Android/data/" + BaseApplication.getContext()
            .getPackageName();


    /**
     * Sums bytes recursively: a file gives its length, a directory the sum of its children; null,
     * missing paths and directories whose listing returns null count as 0.
     */
    public static long getFileSize(File file) {
        long size = 0;

        if (file != null && file.exists()) {
            if (!file.isFile()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        size += getFileSize(child);
                    }
                }
            } else {
                size = file.length();
            }
        }

        return size;
    }

    /**
     * Returns true only after every byte is copied; empty paths or a missing source give false. A
     * directory source is handed to copyDirectory, so the two methods recurse into each other.
     */
    public static boolean copyFile(String srcPath, String dstPath) {

        boolean result = false;

        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return result;
        }

        File srcFile = new File(srcPath);
        File dstFile = new File(dstPath);

        if (!srcFile.exists()) {
            return result;
        }

        if (srcFile.isDirectory()) {

            result = copyDirectory(srcFile, dstFile);

        } else if (srcFile.isFile()) {

            // createFile makes the parent folders first, without which opening the output stream
            // fails; an existing destination is instead truncated by FileOutputStream.
            if (!dstFile.exists()) {
                createFile(dstPath);
            }

            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                fis = new FileInputStream(srcFile);
                fos = new FileOutputStream(dstFile);

                // Copies in 1 KB chunks, writing only the count each read returned so a short last
                // chunk adds no stale bytes.
                byte[] buffer = new byte[1024];

                int read = 0;

                while ((read = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }

                result = true;

            } catch (Exception e) {
                LogUtils.logError(TAG, e.getLocalizedMessage());
                LogUtils.logError(TAG, e.getLocalizedMessage());
            } finally {

                // Each stream is closed in its own try so a failure closing one still lets the
                // other close.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LogUtils.logError(TAG, e.getLocalizedMessage());
                    }
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        LogUtils.logError(TAG, e.getLocalizedMessage());
                    }
                }
            }

        }

        return result;

    }

    /**
     * Copies each child into dstDir under the same name and stops at the first child that fails. A
     * source with no children, or whose listing fails, returns false even though dstDir has
     * already been made, which the subdirectory check below depends on.
     */
    public static boolean copyDirectory(File srcDir, File dstDir) {

        if (srcDir == null || dstDir == null) {
            return false;
        }

        if (!srcDir.exists()) {
            return false;
        }

        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }

        File[] files = srcDir.listFiles();

        if (files != null && files.length >= 1) {

            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < files.length; i++) {

                File file = files[i];
                // The buffer is reset for each child; for dstDir "/a/b" and child "x.txt" it holds
                // "/a/b/x.txt".
                buffer.setLength(0);
                buffer.append(dstDir.getAbsolutePath());
                buffer.append(File.separator);
                buffer.append(file.getName());

                if (file.isFile()) {

                    if (!copyFile(file.getAbsolutePath(), buffer.toString())) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!copyDirectory(file, new File(buffer.toString()))) {
                        // An empty subdirectory reports false but has nothing to copy.
                        String[] names = file.list();
                        // A null listing means the subdirectory could not be read, so it counts as
                        // a real failure.
                        if (names == null || names.length > 0) {
                            return false;
                        }
                    }
                }
            }
        } else {
            return false;
        }


        return true;
    }

    public static File createFile(String path) {
        return createFileWithMode(path, "755");
    }

    /**
     * The parent is everything before the last separator: "/sdcard/x/y.txt" gives "/sdcard/x". A
     * path with no separator makes substring throw before file is set, so null is returned; other
     * failures are logged and the File is returned whether or not it was created.
     */
    public static File createFileWithMode(String path, String mode) {
        File file = null;
        try {
            String dir = path.substring(0, path.lastIndexOf(File.separator));
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdirs();
            }
            changeFileMode(f.getAbsolutePath(), mode);

            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            changeFileMode(file.getAbsolutePath(), mode);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getLocalizedMessage());
        }
        return file;
    }

    /**
     * Starts chmod as a separate process and returns at once, without waiting for it or checking
     * its exit code.
     */
    public static void changeFileMode(String path, String mode) {
        // chmod 777 f 777赋予可读可写可执行权限
        String cmd = "chmod " + mode + " " + path;
        // 修改文件权限
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Path only: getCacheDir2 creates the cache subfolder, but the compress folder itself is not
     * made here.
     */
    public static String getCompressDir() {

        return getCacheDir2() + "/compress/";
    }


    /**
     * Deletes only the direct file children; subfolders and the folder itself stay, and each
     * result is only logged.
     */
    public static void clearCompressDir() {
        String path = getCompressDir();
        File file = new File(path);
        if (file.exists()) {
            LogUtils.logDebug("path::", "地址：：" + file.getAbsolutePath() + "," +
                    "");
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    File child = children[i];
                    if (child.isFile()) {
                        boolean del = child.delete();
                        LogUtils.logDebug("path::", "地址：：" + child.getAbsolutePath() + "," + del);
                    }
                }
            }
        }

    }


    /**
     * readLine strips line endings and none are added back, so lines "a" and "b" come back as
     * "ab"; an empty file gives "" and any failure, including a missing file, gives null.
     */
    public static String readFile(String filePath) {

        BufferedReader br = null;
        try {
            File file = new File(filePath);
            //读取文件
            br = new BufferedReader(new FileReader(file));
            StringBuffer buffer = new StringBuffer();
            String line = br.readLine();
            while (line != null) {
                //一次读入一行，直到读入null为文件结束
                buffer.append(line);
                line = br.readLine();
                //如果没有下一行，则退出。
            }
            return buffer.toString();
            //返回字符串
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getLocalizedMessage());
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    LogUtils.logError(TAG, e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * A null from getCacheFolder means the folder could not be made, so there is nothing to clear.
     * The folder and then each direct file child are deleted with results only logged; subfolders
     * are left.
     */
    public static void clearCacheFolder() {
        String path = getCacheFolder();
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            boolean del = file.delete();
            LogUtils.logDebug("path::", "地址：：" + file.getAbsolutePath() + "," +
                    del);
            File[] children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    File child = children[i];
                    if (child.isFile()) {
                        del = child.delete();
                        LogUtils.logDebug("path::", "地址：：" + child.getAbsolutePath() + "," +
                                del);
                    }
                }
            }
        }
    }

    /**
     * With storage mounted this yields "<external root>/Android/data/<package>/cache/"; the folder
     * is created if absent and null is returned when that fails.
     */
    public static String getCacheFolder() {
        StringBuilder sb = new StringBuilder();

        if (isExternalStorageMounted()) {

            sb.append(getSdcardDataPath());

        }
        String path = sb.append("cache").append(File.separator).toString();
        if (ensureDirectory(path)) {
            LogUtils.logWarning(TAG, "path:" + path);
            return path;
        }
        System.out.print("please check permision");
        return null;
    }

    /**
     * Only MEDIA_MOUNTED counts; a read-only mount gives false.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // 媒体存储可用并且可写 
            return true;
        }
        return false;
    }

    /**
     * Internal cache path with a trailing "/", or null when the context has none; nothing is
     * created here.
     */
    public static String getAppCacheDir() {
        File file = BaseApplication.getContext().getCacheDir();
        if (file == null) {
            return null;
        }
        return file.getAbsolutePath() + "/";
    }

    public static String getSdcardDataPath() {

        return Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + appDataPath + File.separator;
    }

    /**
     * For "images" this gives "<internal cache>/images/", created if missing; null when it cannot
     * be made.
     */
    public static String getSubCacheDir(String subDir) {
        String path = getAppCacheDir() + subDir + File.separator;
        if (ensureDirectory(path)) {
            LogUtils.logWarning(TAG, "path:" + path);
            return path;
        }
        System.out.print("please check permision");
        return null;
    }

    /**
     * Resolves to "<internal cache>/cache/", creating it on each call if absent.
     */
    public static String getCacheDir2() {
        return getSubCacheDir("cache");
    }

    /**
     * The app's own folder on external storage, "<external root>/Android/data/<package>", with no
     * trailing separator.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appDataPath;
    }

    /**
     * Creates the root folder and the cache folder at app start, so later writes find them.
     */
    public static void init() {
        // getCacheDir2 is called only for its side effect of creating the folder; its path is
        // discarded.
        ensureDirectory(getRootPath());
        getCacheDir2();
    }

    /**
     * Uses steps of 1024 and one decimal: 500 gives "0.5KB", 1536 gives "1.5KB", 5242880 gives
     * "5.0MB"; anything under 1 MB is shown in KB.
     */
    public static String formatFileSize(long size) {

        String simpleSize = "";
        DecimalFormat fnum = new DecimalFormat("##0.0");

        // The largest bound, 1024*1024*1024 = 1073741824, still fits in an int, so these
        // comparisons do not overflow.
        if (size < 1024 * 1024) {
            simpleSize = fnum.format(size / 1024f) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            simpleSize = fnum.format(size / 1024f / 1024f) + "MB";
        } else {
            simpleSize = fnum.format(size / 1024f / 1024f / 1024f) + "GB";
        }

        return simpleSize;
    }

    /**
     * True for an existing directory or a successful mkdirs; a regular file at the path makes
     * mkdirs return false.
     */
    public static boolean ensureDirectory(String dir) {
        File file = new File(dir);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * ture: 追加,false:覆盖
     */
    public static boolean writeBytesToFile(byte[] bytes, String fullFileName,
                                           boolean append) {

        // Returns true only when the bytes were written. The parent folder must already exist,
        // since createNewFile throws otherwise and the error is just logged.
        File file = new File(fullFileName);
        RandomAccessFile randomFile = null;
        boolean result = false;

        try {
            if (file.exists()) {
                // Overwrite mode deletes and recreates the file empty, so the seek below lands at
                // 0 and the write starts fresh.
                if (!append) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            if (file.canWrite()) {
                randomFile = new RandomAccessFile(file, "rw");
                // Seeking to the current length makes append mode add after the existing bytes.
                randomFile.seek(randomFile.length());
                randomFile.write(bytes);
                result = true;
            }
        } catch (Exception e) {
            LogUtils.logDebug(TAG, e.toString());
        } finally {
            IoUtils.closeQuietly(randomFile);
        }

        return result;
    }

    /**
     * Builds "<external root>/Android/data/<package>/cache" and, on first creation, adds an empty
     * ".nomedia" file so media scanners skip it; failing to write that marker is ignored, failing
     * to create the folder gives null.
     */
    private static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    public static File getCacheDirectory(Context context) {
        return getCacheDirectoryOrExternal(context, true);
    }

    /**
     * Falls back in order: the external cache when requested, mounted and write permission is
     * granted, then context.getCacheDir(), then a fixed "/data/data/<package>/cache/" path, so
     * null is never returned; that last folder is not created here.
     */
    public static File getCacheDirectoryOrExternal(Context context, boolean isExternal) {
        String externalStorageState;
        File appCacheDir = null;
        // Errors reading the storage state become an empty string, which fails the mounted check
        // and forces the internal fallback.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        if (isExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasWriteStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE for the calling process or this app itself.
     */
    private static boolean hasWriteStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED;
    }
}
