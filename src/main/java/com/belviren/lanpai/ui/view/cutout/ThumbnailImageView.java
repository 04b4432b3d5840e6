/*
 * Dims two opposite edges of a thumbnail with translucent masks, leaving a clear window whose
 * length along one axis is scaleProportion of the view. A caller sets the axis with
 * setShadowRotationHeight, the window size with setScaleProportion, and drag offsets with
 * setMoveDistance or setTotalDistance, then invalidates. onDraw turns these into mask rectangles:
 * each pending moveDistance is folded into totalDistance, which is clamped so the window never
 * slides past either edge. getShadowSize exposes the mask thickness worked out by the latest draw.
 */
package com.belviren.lanpai.ui.view.cutout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ThumbnailImageView extends AppCompatImageView {

    private Paint shadowPaint;
    private int contentLeft,contentTop,contentRight,contentBottom;
    private RectF leftShadowRect,topShadowRect,rightShadowRect,bottomShadowRect;
    private float scaleProportion,viewAspectRatio,aspectRatio;
    private float moveDistance;
    private float shadowSize;
    /**
     * Offset of the clear window from center, kept within plus or minus shadowSize by onDraw.
     */
    private float totalDistance;
    /**
     * True puts the masks on the top and bottom edges, false on the left and right.
     */
    private boolean shadowRotationHeight;

    public ThumbnailImageView(Context context) {
        this(context, null);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        leftShadowRect = new RectF();
        rightShadowRect = new RectF();
        topShadowRect = new RectF();
        bottomShadowRect = new RectF();
        shadowSize = 0;

        initPaint();
    }

    private void initPaint() {
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#80000000"));
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    public float getShadowSize() {
        // Holds the value from the most recent onDraw; it stays 0 until a draw with a drawable and
        // a nonzero scaleProportion has run.
        return shadowSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable drawable = getDrawable();

        // No masks are drawn until both an image and a window proportion have been supplied.
        if (drawable == null || scaleProportion == 0) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }

        viewAspectRatio = (float) height * 1.0f / width;
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        aspectRatio = intrinsicHeight * 1.0f / intrinsicWidth;

        if (shadowRotationHeight) {
            // Each mask gets half of what the window leaves uncovered: height 200 with
            // scaleProportion 0.4 gives a window of 80 and masks of 60.
            shadowSize = (height - scaleProportion * height) * 1.0f / 2;
        } else {
            shadowSize = (width - scaleProportion * width) * 1.0f / 2;
        }

        // moveDistance is added once and then cleared, so a later invalidate does not apply it again.
        totalDistance += moveDistance;
        moveDistance = 0;
        //滑动距离大于遮罩的可滑动的距离
        if (Math.abs(totalDistance) > shadowSize) {
            // Clamping to the mask thickness keeps each mask at zero or more thickness, so the
            // window cannot leave the view.
            if (totalDistance > 0) {//向下滑动超过shadowSize
                totalDistance = shadowSize;
            } else {//向上滑动超过shadowSize
                totalDistance = -shadowSize;
            }
        }

        if (shadowRotationHeight){
            //绘制上边遮罩区域
            topShadowRect.left = contentLeft;
            topShadowRect.right = contentRight;
            topShadowRect.top = contentTop;
            // Both masks shift by the same totalDistance, so the window keeps its length: with
            // shadowSize 60, totalDistance 20 and height 200 the top mask ends at 40 and the
            // bottom one starts at 120, leaving 80 clear.
            topShadowRect.bottom = contentTop + shadowSize - totalDistance;
            canvas.drawRect(topShadowRect,shadowPaint);
            //绘制下边遮罩区域
            bottomShadowRect.left = contentLeft;
            bottomShadowRect.right = contentRight;
            bottomShadowRect.top = contentBottom - shadowSize - totalDistance;
            bottomShadowRect.bottom = contentBottom;
            canvas.drawRect(bottomShadowRect,shadowPaint);
        } else {
            //绘制左边遮罩区域
            leftShadowRect.left = contentLeft;
            // Same layout on the horizontal axis; a positive totalDistance narrows the left mask
            // and widens the right one by equal amounts.
            leftShadowRect.right = contentLeft + shadowSize - totalDistance;
            leftShadowRect.top = contentTop;
            leftShadowRect.bottom = contentBottom;
            canvas.drawRect(leftShadowRect,shadowPaint);
            //绘制右边遮罩区域
            rightShadowRect.left = contentRight - shadowSize - totalDistance;
            rightShadowRect.right = contentRight;
            rightShadowRect.top = contentTop;
            rightShadowRect.bottom = contentBottom;
            canvas.drawRect(rightShadowRect,shadowPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        contentLeft = getPaddingLeft();
        // The content bounds start at the padding and extend by the full view size.
        contentRight = contentLeft + w;
        contentTop = getPaddingTop();
        contentBottom = h;
    }

    public void setMoveDistance(float distance){
        // This is a one-shot delta consumed by the next onDraw; calling it twice before a draw
        // keeps only the second value.
        this.moveDistance = distance;
    }

    public void setScaleProportion(float scaleProportion) {
        this.scaleProportion = scaleProportion;
    }

    public void setShadowRotationHeight(boolean shadowRotationHeight) {
        this.shadowRotationHeight = shadowRotationHeight;
    }

    public void setTotalDistance(float totalDistance) {
        // Sets the offset outright rather than adding to it; 0 centers the window between equal
        // masks.
        this.totalDistance = totalDistance;
    }
}
