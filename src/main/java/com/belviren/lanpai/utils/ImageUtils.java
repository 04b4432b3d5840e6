package com.belviren.lanpai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap decoding, scaling and saving.
 */
public class ImageUtils {

    private static final int ONE_MB = 1024 * 1024;

    private ImageUtils() {
    }

    /**
     * Saves as JPEG, creating the parent folders. Returns the file, or null when the bitmap is
     * null or recycled or the write fails.
     */
    public static File saveBitmap(Bitmap bitmap, String path, int quality) {
        return saveBitmapFormat(bitmap, path, quality, false);
    }

    /**
     * Saves as PNG when png is true (keeps transparency), otherwise as JPEG.
     */
    public static File saveBitmapFormat(Bitmap bitmap, String path, int quality, boolean png) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap under name in the app's cache folder and returns the same bitmap.
     */
    public static Bitmap saveToStorage(Bitmap bitmap, String name) {
        saveBitmap(bitmap, FileUtils.getCacheDir2() + name, 100);
        return bitmap;
    }

    /**
     * saveToStorage under the name "temp.jpg".
     */
    public static Bitmap saveToTemp(Bitmap bitmap) {
        return saveToStorage(bitmap, "temp.jpg");
    }

    /**
     * Width and height of the image file; -1 each when it cannot be decoded.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Decodes the file, halving it while it is still at least twice reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        int[] size = getImageSize(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (size[0] / (options.inSampleSize * 2) >= reqWidth && size[1] / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * decodeSampledBitmap, then turned upright as the file's EXIF orientation says.
     */
    public static Bitmap decodeRotatedFile(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Decodes the file, halving it until its ARGB_8888 pixels fit in maxMegabytes.
     */
    public static Bitmap decodeFileScaled(File file, int maxMegabytes) {
        int[] size = getImageSize(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((long) (size[0] / options.inSampleSize) * (size[1] / options.inSampleSize) * 4 > (long) maxMegabytes * ONE_MB) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Decodes base64 image data; anything up to the last ',' (a data-URL header) is skipped.
     * Returns null when the data is not an image.
     */
    public static Bitmap decodeBase64(String data) {
        String base64 = data.substring(data.lastIndexOf(',') + 1);
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Re-encodes the photo as JPEG, lowering the quality in steps of 10 (not below 10) until it is
     * at most 1 MB, and returns the decoded result.
     */
    public static Bitmap compressTo1M(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > ONE_MB && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A new bitmap drawn through a colour matrix that adds brightness to the red, green and blue
     * channels; 0 gives an unchanged copy.
     */
    public static Bitmap applyColorMatrix(Bitmap bitmap, int brightness) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0,
        });
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * A mutable ARGB_8888 copy, owned by the caller.
     */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
