/*
 * Covers the whole screen with a gray veil except for a rectangular window, which is whatever
 * rectangle was last passed to setCenterRect. Until a rectangle is set, onDraw draws nothing. The
 * window is cut out by filling one path that holds both the screen bounds and the window under the
 * even-odd rule.
 */
package com.belviren.lanpai.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ScreenUtil;

public class MaskView extends AppCompatImageView {
    private Paint strokePaint;
    private Paint fillPaint;
    private RectF centerRect = null;
    private Context context;
    /**
     * Bounds of the outer mask rectangle: height comes from ScreenUtil and width from display
     * metrics, both read once at construction.
     */
    int screenWidth;
    int screenHeight;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        this.context = context;
        screenHeight = ScreenUtil.getInstance().getScreenHeight();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The border paint is transparent, so the stroke drawn around the window does not show.
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(5);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(getResources().getColor(R.color.bg_gray));
        fillPaint.setStyle(Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.i("MaskView", "onDraw...");
        if (centerRect == null) {
            return;
        }
        // draw the border area of Camera View
        canvas.drawRoundRect(centerRect, 0, 0, strokePaint);
        // 中间区域与整个屏幕组成的路径按奇偶规则填充，只遮住中间区域以外的部分
        maskPath = new Path();
        // Corner radii of 0 make both shapes plain rectangles. The window lies inside both shapes,
        // so even-odd filling leaves it clear.
        maskPath.addRoundRect(centerRect, 0, 0, Path.Direction.CW);
        maskPath.addRect(0, 0,  screenWidth, screenHeight, Path.Direction.CW);

        maskPath.setFillType(Path.FillType.EVEN_ODD);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(getResources().getColor(R.color.bg_gray));
        fillPaint.setStyle(Style.FILL);
        canvas.drawPath(maskPath, fillPaint);
    }

    Path maskPath;

    public void setCenterRect(RectF centerRect) {
        Log.i("MaskView", "setCenterRect...");
        this.centerRect = centerRect;
        // postInvalidate schedules a redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
