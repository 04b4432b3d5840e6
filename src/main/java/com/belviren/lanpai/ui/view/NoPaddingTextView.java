/*
 * A text view that sizes and draws itself to the exact ink bounds of its text, dropping padding
 * and the font's extra space above and below the glyphs. onMeasure and onDraw both refresh the
 * shared paint and bounds rectangle through updateTextBounds before reading them. onDraw then
 * draws the string as a single line, with the top-left corner of the ink at the view's origin.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {


    /**
     * Shared by measure and draw; each update copies the view's current text size and typeface
     * into it.
     */
    private final Paint paint = new Paint();
    private final Rect textBounds = new Rect();

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String updateTextBounds() {
        String string = getText().toString();
        int length = string.length();

        paint.setTextSize(getTextSize());
        paint.setTypeface(getTypeface());

        //测量文本大小
        paint.getTextBounds(string, 0, length, textBounds);

        //空字符处理
        if (length == 0) {
            // Forces a zero width for empty text, whatever getTextBounds left in the rectangle.
            textBounds.right = textBounds.left;
        }

        return string;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        String string = updateTextBounds();
        int left = textBounds.left;
        int bottom = textBounds.bottom;

        //修正堆叠 consistent with measured height
        textBounds.offset(-left, -textBounds.top);

        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        // After the offset, textBounds.bottom - bottom equals the old -top. With left 2, top -30
        // and bottom 8, the text is drawn at x -2 and y 30, so the ink fills 0 to 38 vertically.
        canvas.drawText(string, -left, textBounds.bottom - bottom, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateTextBounds();
        // Replaces the size from super.onMeasure with the bare bounds, ignoring the measure specs;
        // top -30 and bottom 8 give a height of 38.
        setMeasuredDimension(
                textBounds.right - textBounds.left,
                -textBounds.top + textBounds.bottom
        );
    }


}
