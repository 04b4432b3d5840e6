/*
 * Draws a fixed-size tooltip bubble: a shadowed, pill-shaped dark background with a small triangle
 * pointing up from its top center, and a fixed tip string drawn centered in white. onMeasure pins
 * the view to 158×34 dp, onSizeChanged records the bubble bounds, and onDraw builds the shapes
 * from those bounds each frame on top of whatever the base TextView renders.
 */
package com.belviren.lanpai.ui.view.cutout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class CutoutTipView extends AppCompatTextView {

    private Paint textPaint;
    private Paint bgPaint;
    private int rectLeft;
    private int rectTop;
    private int rectRight;
    private int rectBottom;

    public CutoutTipView(Context context) {
        this(context, null);
    }

    public CutoutTipView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CutoutTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints are created once here and reused by every onDraw call.
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#333333"));
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(spToPx(14));
    }

    public float spToPx(float spValue) {
        // Uses the system display metrics rather than the context's resources, so conversion
        // follows the device's default density and font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue,Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base TextView draws first, so the bubble is painted over any text or background it
        // renders.
        super.onDraw(canvas);

        //绘制阴影
        bgPaint.setShadowLayer(5,0,4, Color.parseColor("#33000000"));
        //绘制背景文字区域
        RectF tipRect = new RectF(rectLeft,rectTop + dpToPx(5),rectRight,rectBottom);
        // The top is inset by 5 dp to leave room for the triangle, and a corner radius of half the
        // height gives round ends: at 34 dp tall the pill is 29 dp high with 14.5 dp radii.
        canvas.drawRoundRect(tipRect,tipRect.height() / 2,tipRect.height() / 2,bgPaint);

        //绘制三角形
        Path trianglePath = new Path();
        // The triangle's 5 dp wide base sits on the pill's top edge at y = 5 dp and its apex is at
        // y = 0, so with the same paint it merges into the pill.
        trianglePath.moveTo(getWidth() / 2 - dpToPx(2.5f),dpToPx(5));
        trianglePath.lineTo(getWidth() / 2, 0);
        trianglePath.lineTo(getWidth() / 2 + dpToPx(2.5f),dpToPx(5));
        trianglePath.close();
        canvas.drawPath(trianglePath,bgPaint);

        //绘制文字
        //先关掉阴影
        bgPaint.setShadowLayer(0,0,0, Color.parseColor("#33000000"));

        //获取文字高度
        Rect textRect = new Rect();
        String text = "这里可以选择比例哦";
        textPaint.getTextBounds(text,0,text.length(),textRect);
        // CENTER alignment makes x the text's midpoint; the baseline at pill top plus half of
        // (pill height + text bounds height) puts the glyph bounds about midway down the pill.
        canvas.drawText(text,getWidth() / 2,tipRect.top + (tipRect.height() + textRect.height()) / 2,textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is fixed whatever specs the parent passes, so layout params cannot
        // resize the bubble.
        setMeasuredDimension((int) dpToPx(158),(int) dpToPx(34));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        rectLeft = getPaddingLeft();
        // The bubble spans the full measured width and height, offset by the left and top padding.
        rectRight = rectLeft + w;
        rectTop = getPaddingTop();
        rectBottom = h;
    }

    public float dpToPx(float dpValue){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,Resources.getSystem().getDisplayMetrics());
    }

}
