// Stand-in for mysticker's StickerView (com.shashi.mysticker, not served): shows stickers fitted to the view; drag moves, pinch scales, the corner cross removes.
package com.shashi.mysticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the most recently added sticker gets the border and cross and answers touches. A pinch
 * scales it about its centre without rotating it, whereas the library's StickerView selects
 * whichever sticker is touched and can also rotate it.
 */
public class StickerView extends View {

    /** Told when the current sticker was removed with its corner cross. */
    public interface OnClickCloseListener {
        void onClickClose();
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unfitted = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private boolean showBorder = true;
    private OnClickCloseListener onClickCloseListener;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 10 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFF1E88E5);
        iconPaint.setColor(0xFFE53935);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
    }

    /** Adds the sticker fitted and centred in the view; it becomes the current one. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            fit(sticker);
        } else {
            unfitted.add(sticker);
        }
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        unfitted.clear();
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    private Sticker current() {
        return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
    }

    private void fit(Sticker sticker) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unfitted) {
                fit(sticker);
            }
            unfitted.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker current = current();
        if (showBorder && current != null) {
            RectF bounds = current.getMappedBounds();
            canvas.drawRect(bounds, borderPaint);
            canvas.drawCircle(bounds.left, bounds.top, iconRadius, iconPaint);
            float d = iconRadius / 2;
            canvas.drawLine(bounds.left - d, bounds.top - d, bounds.left + d, bounds.top + d, crossPaint);
            canvas.drawLine(bounds.left - d, bounds.top + d, bounds.left + d, bounds.top - d, crossPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Sticker current = current();
        if (current == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF bounds = current.getMappedBounds();
                if (showBorder && Math.hypot(event.getX() - bounds.left, event.getY() - bounds.top) <= iconRadius * 1.5) {
                    stickers.remove(current);
                    invalidate();
                    if (onClickCloseListener != null) {
                        onClickCloseListener.onClickClose();
                    }
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Carry on dragging from the finger that stays.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (lastSpan > 0 && span > 0) {
                        RectF bounds = current.getMappedBounds();
                        current.matrix.postScale(span / lastSpan, span / lastSpan, bounds.centerX(), bounds.centerY());
                    }
                    lastSpan = span;
                } else {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
