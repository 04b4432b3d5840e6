/*
 * Base for a rectangular sticker that a Matrix places on screen. Subclasses give the size and draw
 * themselves; this class maps the local rectangle, corners and center through the matrix, which
 * StickerView uses for hit testing and for drawing the selection frame.
 */
package com.belviren.lanpai.ui.view.stickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    protected  Matrix matrix;

    public Sticker() {
    }

    public abstract void draw(Canvas canvas, Paint paint);
    public abstract int getWidth();
    public abstract int getHeight();

    private RectF getLocalBounds(){
        return new RectF(0f, 0f, getWidth(), getHeight());
    }

    /**
     * Corners as x,y pairs in the order top-left, top-right, bottom-left, bottom-right;
     * StickerView relies on this order for its frame and icons.
     */
    public float[] getVertices(){
        return new float[]{0f, 0f, getWidth(), 0f, 0f, getHeight(), getWidth(), getHeight()};
    }

    public PointF getCenter(){
        // This is float division, so a width of 101 gives a center x of 50.5.
        return new PointF(getWidth()/2f, getHeight()/2f);
    }

    /**
     * The mapped rectangle is axis-aligned, so under rotation it is the bounding box of the turned
     * sticker, not its exact outline.
     */
    public RectF getMappedBounds(){
        RectF bounds = new RectF();
        matrix.mapRect(bounds, getLocalBounds());
        return bounds;
    }

    public float[] getMappedVertices(){
        float[] mappedVertics = new float[8];
        matrix.mapPoints(mappedVertics, getVertices());
        return mappedVertics;
    }

    /**
     * Example: a 100 by 50 sticker whose matrix only translates by (10, 20) has a mapped center of
     * (60, 45).
     */
    public PointF getMappedCenter(){
        float[] center = new float[2];
        PointF mappedCenter = new PointF();
        PointF that = getCenter();
        matrix.mapPoints(center, new float[]{that.x, that.y});
        mappedCenter.x = center[0];
        mappedCenter.y = center[1];
        return mappedCenter;
    }

    /**
     * This getter and getDrawMatrix return the same object, so edits through either one change
     * this sticker.
     */
    public Matrix getMatrix(){
        return matrix;
    }

    public Matrix getDrawMatrix(){
        return matrix;
    }


    /**
     * After release, getMatrix returns null and the mapped getters cannot be used.
     */
    public void release(){
        if (matrix != null){
            matrix.reset();
            matrix = null;
        }
    }
}
