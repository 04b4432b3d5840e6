/*
 * Stand-in for the native library behind com.example.photoseg.PhotoSeg (libphotoseg.so), which cannot
 * be had. This Robolectric shadow passes over its System.loadLibrary and does the plain part of each
 * native method that the app's callers need: it reads the face box of the face check's JSON, cuts the
 * person out of the photo with the matting mask, puts them on the chosen background colour at the
 * size's pixels (sizes in mm at 300 dpi), tints the skin by the whitening and pink levels, draws the
 * clothes image below the chin and lays copies out on the print sheet. Not a segmentation engine.
 */
package com.belviren.lanpai.shadows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.example.photoseg.PhotoSeg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PhotoSeg.class, isInAndroidSdk = false)
public class ShadowPhotoSeg {
    /** Background colour codes 0 blue, 1 white, 2 red, 3 gray; other values are colours themselves. */
    private static final int[] BACKGROUNDS = {0xFF438EDB, 0xFFFFFFFF, 0xFFD9001B, 0xFFC0C0C0};
    /** The print sheet: 5 inch photo paper at 300 dpi. */
    private static final int SHEET_WIDTH = 1500, SHEET_HEIGHT = 1050, GAP = 30;

    private Rect face;
    private Bitmap person;
    private int chin;

    @Implementation
    protected static void __staticInitializer__() {
        // The native library is not loaded.
    }

    @Implementation
    protected int parseFaceInfoFromJson(Bitmap bitmap, String faceJson, int width, int height) {
        face = face(faceJson, width, height, bitmap);
        return face == null ? 0 : 1;
    }

    /**
     * Cuts the person out with the mask (white = person) and scales them so that the face box runs
     * from the top margin to the bottom margin of a photo of the given size, centred. 0 = failed.
     */
    @Implementation
    protected int pipelineProcess(Bitmap bitmap, String maskPath, int rotation, int photoHeight, int photoWidth,
                                  int topMargin, int bottomMargin, boolean pixelUnit, String faceJson,
                                  int faceImageWidth, int faceImageHeight) {
        Bitmap mask = maskPath == null ? null : BitmapFactory.decodeFile(maskPath);
        face = bitmap == null ? null : face(faceJson, faceImageWidth, faceImageHeight, bitmap);
        if (mask == null || face == null) {
            return 0;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h], alpha = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(mask, w, h, true).getPixels(alpha, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xFFFFFF) | (Color.red(alpha[i]) << 24);
        }
        Bitmap cut = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        int outW = pixelUnit ? photoWidth : pixels(photoWidth), outH = pixelUnit ? photoHeight : pixels(photoHeight);
        int top = pixels(topMargin);
        chin = outH - pixels(bottomMargin);
        float scale = (chin - top) / (float) face.height();
        Matrix matrix = new Matrix();
        matrix.setTranslate(-face.exactCenterX(), -face.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(outW / 2f, top);
        person = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        new Canvas(person).drawBitmap(cut, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return 1;
    }

    /** The person on the background, the skin tinted towards the two images' colours by level %. */
    @Implementation
    protected Bitmap getFinalResult(String pinkPath, String whiteningPath, int pinkLevel, int whiteningLevel, int background) {
        if (person == null) {
            return null;
        }
        int w = person.getWidth(), h = person.getHeight();
        int[] pixels = new int[w * h];
        person.getPixels(pixels, 0, w, 0, 0, w, h);
        int pink = colour(pinkPath), white = colour(whiteningPath);
        int bg = background >= 0 && background < BACKGROUNDS.length ? BACKGROUNDS[background] : background | 0xFF000000;
        for (int i = 0; i < pixels.length; i++) {
            int c = tint(tint(pixels[i], white, whiteningLevel), pink, pinkLevel);
            pixels[i] = blend(c, bg, Color.alpha(pixels[i]));
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** As getFinalResult, with the clothes image laid over the body below the chin. */
    @Implementation
    protected Bitmap getFinalResultCloth(String pinkPath, String whiteningPath, int pinkLevel, int whiteningLevel, int background,
                                         String clothesPath, int clothes, int clothesRotation, int top, int bottom) {
        Bitmap result = getFinalResult(pinkPath, whiteningPath, pinkLevel, whiteningLevel, background);
        Bitmap clothesImage = BitmapFactory.decodeFile(clothesPath);
        if (result != null && clothesImage != null) {
            new Canvas(result).drawBitmap(clothesImage, null, new Rect(0, chin, result.getWidth(), result.getHeight()), null);
        }
        return result;
    }

    /** Copies of the photo at its size (mm at 300 dpi), as many as fit, centred on the sheet image. */
    @Implementation
    protected Bitmap createLayoutImage(Bitmap photo, Bitmap sheetImage, int photoWidth, int photoHeight, String outputPath) {
        Bitmap sheet = Bitmap.createBitmap(SHEET_WIDTH, SHEET_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.WHITE);
        if (sheetImage != null) {
            canvas.drawBitmap(sheetImage, null, new Rect(0, 0, SHEET_WIDTH, SHEET_HEIGHT), null);
        }
        int w = photoWidth > 0 ? pixels(photoWidth) : photo.getWidth(), h = photoHeight > 0 ? pixels(photoHeight) : photo.getHeight();
        int cols = Math.max(1, (SHEET_WIDTH - GAP) / (w + GAP)), rows = Math.max(1, (SHEET_HEIGHT - GAP) / (h + GAP));
        int left = (SHEET_WIDTH - cols * w - (cols - 1) * GAP) / 2, top = (SHEET_HEIGHT - rows * h - (rows - 1) * GAP) / 2;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < cols * rows; i++) {
            int x = left + (i % cols) * (w + GAP), y = top + (i / cols) * (h + GAP);
            canvas.drawBitmap(photo, null, new RectF(x, y, x + w, y + h), paint);
        }
        return sheet;
    }

    private static int pixels(int mm) {
        return Math.round(mm * 300 / 25.4f);
    }

    /** The first face_rectangle of a face++-style result, scaled from the checked image to the bitmap. */
    private static Rect face(String faceJson, int width, int height, Bitmap bitmap) {
        try {
            JSONArray faces = new JSONObject(faceJson).optJSONArray("faces");
            if (faces == null || faces.length() == 0 || width <= 0 || height <= 0) {
                return null;
            }
            JSONObject r = faces.getJSONObject(0).getJSONObject("face_rectangle");
            float sx = bitmap.getWidth() / (float) width, sy = bitmap.getHeight() / (float) height;
            int left = Math.round(r.getInt("left") * sx), top = Math.round(r.getInt("top") * sy);
            Rect face = new Rect(left, top, left + Math.round(r.getInt("width") * sx), top + Math.round(r.getInt("height") * sy));
            return face.isEmpty() ? null : face;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The colour at the centre of an image file; white when it cannot be read. */
    private static int colour(String path) {
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        return image == null ? Color.WHITE : image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** Moves c towards the tint by a third of level %. */
    private static int tint(int c, int tint, int level) {
        return blend(tint, c, Math.max(0, Math.min(100, level)) * 255 / 300);
    }

    /** a over b with alpha 0..255. */
    private static int blend(int a, int b, int alpha) {
        int r = (Color.red(a) * alpha + Color.red(b) * (255 - alpha)) / 255;
        int g = (Color.green(a) * alpha + Color.green(b) * (255 - alpha)) / 255;
        int bl = (Color.blue(a) * alpha + Color.blue(b) * (255 - alpha)) / 255;
        return Color.rgb(r, g, bl);
    }
}
