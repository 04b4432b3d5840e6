// Stand-in for loopeer ShadowView (com.loopeer.shadow, not served): a FrameLayout that keeps its shadow margins around its children and draws a soft shadow in them.
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowMarginLeft;
    private int shadowMarginTop;
    private int shadowMarginRight;
    private int shadowMarginBottom;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shadowPaint.setColor(0x08000000);
    }

    /** The children sit inside these margins and the shadow is drawn in them. */
    public void setShadowMargin(int left, int top, int right, int bottom) {
        shadowMarginLeft = left;
        shadowMarginTop = top;
        shadowMarginRight = right;
        shadowMarginBottom = bottom;
        setPadding(left, top, right, bottom);
        invalidate();
    }

    public int getShadowMarginLeft() {
        return shadowMarginLeft;
    }

    public int getShadowMarginTop() {
        return shadowMarginTop;
    }

    public int getShadowMarginRight() {
        return shadowMarginRight;
    }

    public int getShadowMarginBottom() {
        return shadowMarginBottom;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Layers of faint grey, widest first, darken towards each child's edge.
        int steps = Math.max(Math.max(shadowMarginLeft, shadowMarginRight), Math.max(shadowMarginTop, shadowMarginBottom)) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            for (int s = steps; s > 0; s--) {
                float f = s / (float) steps;
                rect.set(child.getLeft() - shadowMarginLeft * f, child.getTop() - shadowMarginTop * f,
                        child.getRight() + shadowMarginRight * f, child.getBottom() + shadowMarginBottom * f);
                canvas.drawRoundRect(rect, s, s, shadowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
