/*
 * Shows a stack of bitmap stickers over an image and lets the user move, scale, rotate, mirror and
 * delete the selected one by touch. On the first finger down, onTouchEvent picks an ActionMode
 * from the icon under the finger, or else from the topmost sticker under it, and copies that
 * sticker's matrix into downMatrix. Each move then rebuilds the matrix from that copy plus the
 * change since the gesture began. onDraw paints the stickers, then a frame and three icons at the
 * selected sticker's corners, and it stores the icon positions that the next down event tests
 * against.
 */
package com.belviren.lanpai.ui.view.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MotionEventCompat;

import com.belviren.lanpai.R;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends AppCompatImageView {

    /**
     * Drawn in list order, so later stickers appear on top; touch search runs from the end for the
     * same reason.
     */
    private List<BitmapSticker> stickers = new ArrayList<>();
    /**
     * The selected sticker, or null when nothing is selected; the frame and icons are drawn only
     * while this is set.
     */
    private BitmapSticker handlingSticker;

    private Paint bitmapPaint;
    private Paint borderPaint;

    /**
     * Where the first finger touched down; DRAG offsets and all three icon hit tests are measured
     * from this point.
     */
    private float downX;
    private float downY;

    /**
     * These defaults are replaced in init by each icon bitmap's full width. A touch counts as on
     * an icon when it lies within radius plus touchPadding of the icon's center.
     */
    private float deleteIconRadius = 30;
    private float dragIconRadius = 30;
    private float flipIconRadius = 30;
    private float touchPadding = 2;

    private Bitmap deleteBitmap;
    private Bitmap dragBitmap;
    private Bitmap flipBitmap;

    /**
     * Used as holders for an icon's screen position and as scratch draw matrices; the images drawn
     * for the icons come from the Bitmap fields above.
     */
    private BitmapSticker deleteSticker;
    private BitmapSticker dragSticker;
    private BitmapSticker flipSticker;

    /**
     * centerMatrix is scratch space for fitSticker, tempMatrix for each move, and downMatrix holds
     * the selected sticker's matrix as it was when the gesture started.
     */
    private Matrix centerMatrix;
    private Matrix tempMatrix;
    private Matrix downMatrix;

    /**
     * Chosen on down and pointer-down, read on move and up, and set back to NONE whenever a finger
     * lifts.
     */
    private ActionMode mode = ActionMode.NONE;
    /**
     * Pivot for scaling and rotating: the sticker's mapped center for icon zoom, or the midpoint
     * of the two fingers for a pinch. downAngle and downDistance hold the angle and length
     * measured when that gesture began.
     */
    private PointF midPoint;
    private float downAngle;
    private float downDistance;

    private RectF tempRect;


    /**
     * IMAGE is the mode set when the touch starts on the flip icon.
     */
    private enum ActionMode {
        NONE,
        DRAG,
        ZOOM_WITH_ICON,
        ZOOM_WITH_TWO_FINGER,
        DELETE,
        IMAGE,
    }

    public StickerView(Context context) {
        this(context, null,0);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {

        // Filtering smooths bitmaps when they are scaled or rotated; the border paint is black at
        // alpha 160 out of 255.
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAlpha(160);

        centerMatrix = new Matrix();
        downMatrix = new Matrix();
        tempMatrix = new Matrix();
        tempRect = new RectF();

        deleteBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.iv_single_close);

        // The radius is the whole icon width rather than half, so the touch circle is wider than
        // the drawn icon.
        deleteIconRadius = deleteBitmap.getWidth();
        deleteSticker = new BitmapSticker(deleteBitmap,new Matrix());

        flipBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.iv_single_image);
        flipIconRadius = flipBitmap.getWidth();
        flipSticker = new BitmapSticker(deleteBitmap,new Matrix());

        dragBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.iv_single_drag);
        dragIconRadius = dragBitmap.getWidth();
        dragSticker = new BitmapSticker(deleteBitmap,new Matrix());

    }

    //用来确定手指间的距离
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it needs two fingers down. Example: fingers at (0, 0) and
        // (30, 40) are 50 apart.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //用来确定手指间的角度
    private float rotation(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        // Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. Example:
        // pointer 0 at (10, 10) and pointer 1 at (0, 0) give 45.
        float delta_x = (event.getX(0) - event.getX(1));
        float delta_y = (event.getY(0) - event.getY(1));
        return (float) Math.toDegrees(Math.atan2(delta_y, delta_x));
    }

    private PointF midPoint(MotionEvent event){
        // Example: fingers at (0, 0) and (100, 50) give a midpoint of (50, 25).
        float x = (event.getX(0)+event.getX(1))/2;
        float y = (event.getY(0)+event.getY(1))/2;
        return new PointF(x,y);
    }

    private float distance(float x1, float y1, float x2, float y2){
        float x = x2-x1;
        float y = y2-y1;
        return (float) Math.sqrt(x*x+y*y);
    }

    /**
     * Callers must make sure a sticker is selected; here it is only reached after a null check.
     */
    private PointF getHandlingCenter() {
        return handlingSticker.getMappedCenter();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every sticker is fitted again to the new size, which replaces any move, scale or turn
        // the user made.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                fitSticker(sticker);
            }

        }
    }

    private void fitSticker(Sticker sticker) {
        if (sticker == null){

            return;
        }

        if (centerMatrix!=null){
            centerMatrix.reset();
        }

        // This is integer division, so an odd difference drops half a pixel. Example: a 1080 by
        // 1920 view and a 540 by 540 sticker give an offset of (270, 690).
        float x = (getWidth() - sticker.getWidth()) / 2;
        float y = (getHeight() - sticker.getHeight()) / 2;
        centerMatrix.postTranslate(x, y);

        float scale;
        // The scale comes from the view's shorter side. In the example, width 1080 is shorter, so
        // the scale is 1080 / 540 = 2.
        if (getWidth()<getHeight()){
            scale = getWidth()/(float) sticker.getWidth();
        }else {
            scale = getHeight()/(float) sticker.getHeight();
        }

        // Halving the scale makes the sticker span half of the view's shorter side; in the example
        // 2 becomes 1. Scaling about the view center keeps the centered sticker centered.
        centerMatrix.postScale(scale/2, scale/2, getWidth() / 2, getHeight() / 2);
        // This writes into the sticker's own matrix object, so the sticker must not have been
        // released.
        sticker.getMatrix().reset();
        sticker.getMatrix().set(centerMatrix);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stickers are painted before the frame and icons, so the controls always stay on top of
        // every sticker.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas, bitmapPaint);
            }
        }

        if (handlingSticker != null) {
            float[] points = getStickerPoints(handlingSticker);
            float x1 = points[0];
            float y1 = points[1];
            float x2 = points[2];
            float y2 = points[3];
            float x3 = points[4];
            float y3 = points[5];
            float x4 = points[6];
            float y4 = points[7];

            // The four edges are top, left, right and bottom, joining the corners in the order
            // given by getVertices.
            canvas.drawLine(x1, y1, x2, y2, borderPaint);
            canvas.drawLine(x1, y1, x3, y3, borderPaint);
            canvas.drawLine(x2, y2, x4, y4, borderPaint);
            canvas.drawLine(x3, y3, x4, y4, borderPaint);

            // This is the angle from the bottom-left corner to the bottom-right one. An unrotated
            // sticker gives 0 degrees, and all three icons are turned by this value.
            float rotation = calculateRotation(x4, y4, x3, y3);

            // The flip icon goes at the top-left corner, delete at top-right and drag at
            // bottom-right. The positions stored here are what the isIn…Area checks test on the
            // next down event.
            flipSticker.setIconX(x1);
            flipSticker.setIconY(y1);
            deleteSticker.setIconX(x2);
            deleteSticker.setIconY(y2);
            dragSticker.setIconX(x4);
            dragSticker.setIconY(y4);

            // Each icon is turned about its own center and then moved so that center sits on the
            // corner. Example: a 40 pixel icon at corner (200, 300) is rotated about (20, 20) and
            // moved by (180, 280).
            Matrix optionMatrix = flipSticker.getDrawMatrix();
            optionMatrix.reset();
            optionMatrix.postRotate(rotation,flipBitmap.getWidth()/2,flipBitmap.getHeight()/2);
            optionMatrix.postTranslate(x1-flipBitmap.getWidth()/2,y1-flipBitmap.getHeight()/2);
            canvas.drawBitmap(flipBitmap,optionMatrix,bitmapPaint);

            Matrix deleteMatrix = deleteSticker.getDrawMatrix();
            deleteMatrix.reset();
            deleteMatrix.postRotate(rotation, deleteBitmap.getWidth() / 2, deleteBitmap.getHeight() / 2);
            deleteMatrix.postTranslate(x2 - deleteBitmap.getWidth() / 2, y2 - deleteBitmap.getHeight() / 2);
            canvas.drawBitmap(deleteBitmap, deleteMatrix, bitmapPaint);

            Matrix dragMatrix = dragSticker.getDrawMatrix();
            dragMatrix.reset();
            dragMatrix.postRotate(rotation, dragBitmap.getWidth() / 2, dragBitmap.getHeight() / 2);
            dragMatrix.postTranslate(x4 - dragBitmap.getWidth() / 2, y4 - dragBitmap.getHeight() / 2);
            canvas.drawBitmap(dragBitmap, dragMatrix, bitmapPaint);
        }

    }

    /**
     * Angle of the direction from (x2, y2) to (x1, y1), in degrees from -180 to 180. Example: (10,
     * 10) and (0, 0) give 45, and swapping them gives -135.
     */
    private float calculateRotation(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }


    /**
     * For a null sticker this returns eight zeros; otherwise it returns the mapped corners as x,y
     * pairs.
     */
    public float[] getStickerPoints(Sticker sticker) {
        if (sticker == null) {
            return new float[8];
        } else {
            return sticker.getMappedVertices();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the moves and the final up of each gesture coming
        // to this view.
        switch (MotionEventCompat.getActionMasked(event)) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // DRAG is the default. The icon checks then run in the order delete, flip, drag,
                // so where icons overlap the first match wins.
                mode = ActionMode.DRAG;
                // the icons only act while a sticker is selected
                if (handlingSticker != null && isInDeleteArea()){
                   mode =  ActionMode.DELETE;
                }else if (handlingSticker != null && isInFlipArea()){
                    mode = ActionMode.IMAGE;
                } else if (handlingSticker != null && isInDragArea()){
                    mode = ActionMode.ZOOM_WITH_ICON;
                    // Example: a center of (200, 200) and a touch at (260, 280) give a
                    // downDistance of 100.
                    midPoint = getHandlingCenter();
                    downDistance = distance(midPoint.x, midPoint.y, downX, downY);
                    downAngle = calculateRotation(midPoint.x, midPoint.y, downX, downY);
                }else {
                    // The topmost sticker under the finger, or null, which clears the selection
                    // and hides the frame.
                    handlingSticker = findTouchedSticker();
                }
                if (handlingSticker != null){
                    // A snapshot of the matrix at the start of the gesture; each move applies its
                    // change to this copy instead of adding to the last move.
                    downMatrix.set(handlingSticker.getMatrix());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pinch baseline is recorded on every second finger, even when the checks
                // below leave the mode unchanged.
                downDistance = spacing(event);
                downAngle = rotation(event);
                midPoint = midPoint(event);
                // The second finger must land inside the selected sticker's bounding box, and the
                // first finger must not be on the delete icon.
                if (handlingSticker != null &&
                        isPointInSticker(handlingSticker, event.getX(1), event.getY(1))&&
                        !isInDeleteArea()){
                    downMatrix.set(handlingSticker.getMatrix());
                    mode = ActionMode.ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                switch (mode) {
                    case DRAG:
                        if (handlingSticker!= null){
                            // Example: down at (100, 100) and now at (130, 90) translates the
                            // snapshot by (30, -10).
                            float dx = event.getX() - downX;
                            float dy = event.getY() - downY;
                            tempMatrix.set(downMatrix);
                            tempMatrix.postTranslate(dx, dy);
                            handlingSticker.getDrawMatrix().set(tempMatrix);
                            invalidate();
                        }
                        break;
                    case ZOOM_WITH_TWO_FINGER:
                        if(handlingSticker!= null){
                            float newDistance = spacing(event);
                            float newRotation = rotation(event);
                            tempMatrix.set(downMatrix);
                            // Example: fingers 100 apart at the start and 150 now scale by 1.5,
                            // and an angle going from 10 to 40 degrees turns the sticker by 30,
                            // both about the starting midpoint.
                            tempMatrix.postScale(newDistance / downDistance, newDistance / downDistance, midPoint.x, midPoint.y);
                            tempMatrix.postRotate(newRotation - downAngle, midPoint.x, midPoint.y);
                            handlingSticker.getDrawMatrix().set(tempMatrix);
                            invalidate();
                        }
                        break;
                    case ZOOM_WITH_ICON:
                        if (handlingSticker!= null){
                            // Both length and angle are measured from the center fixed on down.
                            // Example: with a downDistance of 100, a finger 150 from that center
                            // scales by 1.5.
                            float newLength = distance(midPoint.x,midPoint.y,event.getX(),event.getY());
                            float newRotation = calculateRotation(midPoint.x,midPoint.y,event.getX(),event.getY());
                            tempMatrix.set(downMatrix);
                            tempMatrix.postScale(newLength / downDistance,newLength / downDistance,midPoint.x,midPoint.y);
                            tempMatrix.postRotate(newRotation - downAngle, midPoint.x, midPoint.y);
                            handlingSticker.getDrawMatrix().reset();
                            handlingSticker.getDrawMatrix().set(tempMatrix);
                            invalidate();
                        }
                        break;
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // With the mode at NONE, the remaining finger no longer moves the sticker; a new
                // gesture needs a fresh down.
                mode = ActionMode.NONE;
                break;
            case MotionEvent.ACTION_UP:{
                // Delete and flip act on release. Moves in these modes change nothing because
                // ACTION_MOVE has no case for them.
                switch (mode){
                    case DELETE:{
                        // The sticker leaves the list, then its matrix and bitmap are freed, and
                        // clearing the selection stops onDraw from framing it.
                        stickers.remove(handlingSticker);
                        handlingSticker.release();
                        handlingSticker = null;
                        invalidate();
                        break;
                    }
                    case IMAGE:{
                        // Only the bitmap is mirrored; the matrix and the sticker's place stay the
                        // same.
                        handlingSticker.flip();
                        invalidate();
                        break;
                    }
                }
                mode = ActionMode.NONE;
                break;
            }

        }
        return true;
    }

    private BitmapSticker findTouchedSticker() {
        // Searching from the end returns the sticker drawn on top when several overlap the touch.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (isInStickerBounds(stickers.get(i))) {
                return stickers.get(i);
            }
        }

        return null;
    }

    private boolean isInStickerBounds(Sticker sticker) {
        // The mapped bounds are axis-aligned, so a rotated sticker also catches touches in the
        // empty corners of its bounding box.
        return sticker.getMappedBounds().contains(downX, downY);
    }

    private boolean isPointInSticker(Sticker sticker, float x, float y){
        RectF stickerRect = sticker.getMappedBounds();
        return stickerRect.contains(x,y);
    }

    private boolean isInDeleteArea(){
        float deltaX = deleteSticker.getIconX() - downX;
        float deltaY = deleteSticker.getIconY() - downY;
        // This compares squared distances, which avoids a square root. Example: radius 40 plus
        // padding 2 gives 42, so a touch offset by (30, 28) counts, because 900 + 784 = 1684 ≤
        // 1764.
        return deltaX * deltaX + deltaY * deltaY <= (deleteIconRadius + touchPadding)*(deleteIconRadius + touchPadding);
    }

    private boolean isInDragArea(){
        float deltaX = dragSticker.getIconX() - downX;
        float deltaY = dragSticker.getIconY() - downY;
        return deltaX * deltaX + deltaY * deltaY <= (dragIconRadius + touchPadding)*(dragIconRadius + touchPadding);
    }

    private boolean isInFlipArea(){
        float deltaX = flipSticker.getIconX() - downX;
        float deltaY = flipSticker.getIconY() - downY;
        return deltaX * deltaX + deltaY * deltaY <= (flipIconRadius + touchPadding)*(flipIconRadius + touchPadding);
    }
}
