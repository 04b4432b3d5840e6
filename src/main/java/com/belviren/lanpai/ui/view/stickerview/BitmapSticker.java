/*
 * Sticker whose size and drawing come from a Bitmap placed on the canvas by the inherited matrix.
 * It can mirror its bitmap horizontally, and it carries an icon position that StickerView writes
 * and reads when the sticker serves as a corner icon.
 */
package com.belviren.lanpai.ui.view.stickerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapSticker extends Sticker {

    private Bitmap bitmap;
    /**
     * Screen coordinates of an icon's center, set in StickerView.onDraw and read by its hit tests.
     */
    private float iconX;
    private float iconY;

    private boolean flipped = false;

    public void setIconX(float x){
        this.iconX = x;
    }

    public void setIconY(float y){
        this.iconY = y;
    }

    /**
     * The given Matrix object itself is kept, so later changes to it through getMatrix or
     * getDrawMatrix move this sticker.
     */
    public BitmapSticker(Bitmap bitmap,Matrix matrix){
        this.bitmap = bitmap;
        this.matrix = matrix;

    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();

    }

    /**
     * After release the bitmap is null, so getWidth, getHeight and draw can no longer be called.
     */
    @Override
    public void release() {
        super.release();
        if (bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }
    }

    public float getIconX() {
        return iconX;
    }

    public float getIconY(){
        return iconY;
    }

    Matrix flipMatrix = new Matrix();
    /**
     * Mirrors the bitmap by redrawing it with a scale of -1 on x. Width and height stay the same
     * and the matrix is untouched, so the sticker keeps its place on screen. Two flips restore the
     * original image.
     */
    public void flip(){
        if (bitmap != null){
            flipMatrix.setScale(-1,1);
            bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),flipMatrix,false);
        }

    }


    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap,matrix,paint);
    }
}
