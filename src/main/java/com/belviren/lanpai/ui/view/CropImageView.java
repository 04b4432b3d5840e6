/*
 * Shows a bitmap with two translucent bands over opposite edges of the padded content area: top
 * and bottom when heightShadow is true, otherwise left and right. The user drags both bands
 * together along that axis, and getCropBitmap trims a band's thickness from each end.
 * setDefineImageBitmap and setshadowSize supply the bitmap and band thickness, and onSizeChanged
 * supplies the bounds. Touch moves update a clamped offset and redraw, and onDraw rebuilds the
 * band rectangles from it. getCropBitmap reads the rectangle from the last draw, so a crop applies
 * only after a band has been drawn.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    /**
     * Called on ACTION_UP only when the pointer lifted somewhere other than where it went down.
     */
    public interface OnUpListener {
        void onUp();
    }
    private Bitmap defineImageBitmap;
    /**
     * left, right, top and bottom hold the content bounds in view coordinates, not the view's
     * position in its parent; onSizeChanged sets them and the bands span between them.
     */
    private int left=0;
    private int right=0;
    private int top=0;
    private int bottom=0;
    /**
     * Thickness in pixels of each band at rest; 0 stops the bands being drawn and makes
     * getCropBitmap return the bitmap uncut.
     */
    private int shadowSize=0;
    private int viewWidth =0;
    private int viewHeight =0;
    //控制左右还是上下裁剪,true为上下裁剪
    private boolean heightShadow = true;
    private Paint paint;
    //顶部阴影矩形
    private RectF topRect;
    //底部阴影矩形
    private RectF bottomRect;
    //左边阴影矩形
    private RectF leftRect;
    //右边阴影矩形
    private RectF rightRect;

    private float downX=0;
    private float downY=0;
    private float lastX=0;
    private float currentX=0;
    private float upX=0;
    private float lastY=0;
    private float currentY=0;
    private float upY=0;
    /**
     * When false, no bands are drawn and touches fall through to the ImageView's own handling.
     */
    private boolean paintShadow=true;
    /**
     * Signed drag distance along the crop axis, held within -shadowSize..shadowSize; a positive
     * value moves the clear window down or right.
     */
    private float offset=0;
    private OnUpListener onUpListener;

    public CropImageView(Context context) {
        this(context,null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint ();
        // Translucent fill so the image stays visible under the bands.
        paint.setColor (Color.parseColor("#80000000"));
        paint.setAntiAlias(true);
        paint.setStyle (Paint.Style.FILL);
    }

    public void reset (){
        // With the rectangles null, getCropBitmap returns the bitmap uncut until the next draw
        // with bands.
        leftRect=null;
        topRect=null;
        rightRect=null;
        bottomRect=null;
        shadowSize=0;
        offset=0;
        paintShadow=true;
    }

    /**
     * Cuts shadowSize pixels from each end, starting at the drawn band's inner edge less the
     * padding, which includes the offset. With a 600-pixel-high bitmap, shadowSize 50 and no offset, the
     * result is rows 50 to 549, height 500. Returns the original bitmap if no band has been drawn
     * or shadowSize is 0, and null if no bitmap was set.
     */
    public Bitmap getCropBitmap(){
        if (null!= defineImageBitmap){
            int bitmapHeight= defineImageBitmap.getHeight();
            int bitmapWidth= defineImageBitmap.getWidth();
            Bitmap bitmap= defineImageBitmap;
            if (heightShadow){
                if (null!=topRect&&shadowSize!=0){
                    // The start row is shadowSize + offset: with shadowSize 50 and offset -20 on a
                    // 600-pixel bitmap, rows 30 to 529 are kept.
                    bitmap = Bitmap.createBitmap(bitmap, 0, (int)(topRect.bottom - top),bitmapWidth, bitmapHeight- shadowSize *2);
                }
            }else{
                if (null!=leftRect&&shadowSize!=0){
                    // Same as the vertical case along x: the start column is shadowSize + offset
                    // and the width shrinks by two bands.
                    bitmap = Bitmap.createBitmap(bitmap, (int)(leftRect.right - left), 0,bitmapWidth- shadowSize *2, bitmapHeight);
                }
            }
            return bitmap;
        }else{
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both inner edges move by offset, so the clear window always stays 2 * shadowSize smaller
        // than the content area.
        if (paintShadow&& shadowSize >0){
            if(heightShadow){
                topRect=new RectF(left,top,right,top+ shadowSize +offset);
                canvas.drawRect (topRect,paint);
                bottomRect=new RectF(left,bottom - shadowSize +offset,right,bottom);
                canvas.drawRect (bottomRect,paint);
            }else{
                leftRect=new RectF(left,top,left+ shadowSize +offset,bottom);
                canvas.drawRect (leftRect,paint);
                rightRect=new RectF(right - shadowSize +offset,top,right,bottom);
                canvas.drawRect (rightRect,paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth =right-left;
        viewHeight =bottom-top;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted so the bands stay inside the drawn content area.
        left = getPaddingLeft();
        right = w - getPaddingRight();
        top=getPaddingTop ();
        bottom=h - getPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!paintShadow){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastY= event.getY();
                downY=lastY;
                lastX= event.getX();
                downX=lastX;
                break;
            case MotionEvent.ACTION_MOVE:
                if (heightShadow){
                    currentY= event.getY();
//                        判断是否能拖动
                    if (currentY > bottom + shadowSize && currentY < top - shadowSize){
                        break;
                    }
                    // lastY advances on each event, so offset adds up small steps rather than the
                    // distance from the down point.
                    offset +=(currentY -lastY);
                    lastY=currentY;
                    // Example: shadowSize 50, offset 30, a 40-pixel move gives 70, which is
                    // clamped to 50.
                    if (Math.abs(offset) > shadowSize){
                        if (offset > 0){
                            offset = shadowSize;
                        }else{
                            offset = - shadowSize;
                        }
                    }
                    invalidate();
                }else{
                    currentX= event.getX();
//                        判断是否能拖动
                    if (currentX > right + shadowSize && currentX < left - shadowSize){
                        break;
                    }
                    offset +=(currentX -lastX);
                    lastX=currentX;
                    if (Math.abs(offset) > shadowSize){
                        if (offset > 0){
                            offset = shadowSize;
                        }else{
                            offset = - shadowSize;
                        }
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                upX=event.getX();
                upY=event.getY();
                // Exact float comparison: any movement at all between down and up counts.
                if (paintShadow && (upX != downX || upY != downY) && null != onUpListener){
                    onUpListener.onUp();
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the later MOVE and UP
        // events coming to this view.
        return true;
    }

    public void setDefineImageBitmap(Bitmap defineImageBitmap) {
        // The bitmap is kept for cropping and also shown as the image.
        this.defineImageBitmap = defineImageBitmap;
        this.setImageBitmap(defineImageBitmap);
    }

    public void setHeightShadow(boolean heightShadow) {
        this.heightShadow = heightShadow;
    }

    public void setOnUpListener(OnUpListener onUpListener) {
        this.onUpListener = onUpListener;
    }

    public void setPaintShadow(boolean paintShadow) {
        this.paintShadow = paintShadow;
    }

    public void setshadowSize (int shadowSize) {
        this.shadowSize = shadowSize;
        // Offset is cleared so a previous drag can't sit outside the new clamp range.
        this.offset = 0;
    }

}
