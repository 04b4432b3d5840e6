/*
 * Draws a rounded horizontal progress bar with a "N%" label above it, aligned to end at the filled
 * part's right edge. Colours, sizes and the starting progress come from XML attributes when attrs
 * is given; otherwise those fields keep their zero values. measureText caches the font metrics and
 * label width, which onMeasure uses to size the height and onDraw uses to place the text and bar.
 * setProgress updates the label, measures it again and redraws.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belviren.lanpai.R;

public class DefineProgressView extends View {
    //进度条背景颜色
    private int backgroundColor;
    //进度条颜色
    private int progressColor;
    //字体颜色
    private int textColor;
    //进度
    private int progress;
    //文字与进度条之间的间距
    private int verticalMargin;
    //进度条高度
    private int barHeight;
    //进度条圆角, 值为barHeight的一半
    private int cornerRadius;
    //字体大小
    private int textSize;
    //绘笔
    private Paint paint;
    //字体绘笔
    private Paint textPaint;
    //字体度量
    private Paint.FontMetricsInt fontMetrics;
    private Rect textBounds;
    private int textWidth;
    //进度标签字体
    private String progressText = "0%";
    private int paddingTop;
    private int paddingBottom;
    public DefineProgressView(Context context) {
        this(context,null);
    }

    public DefineProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DefineProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DefineProgressView);
            backgroundColor=ta.getColor(R.styleable.DefineProgressView_dpv_backgroundColor,Color.RED);
            progressColor=ta.getColor(R.styleable.DefineProgressView_dpv_progressColor, Color.BLUE);
            textColor=ta.getColor(R.styleable.DefineProgressView_dpv_textColor,Color.BLACK);
            progress=ta.getInt(R.styleable.DefineProgressView_dpv_progress,0);
            progressText=progress+"%";
            textSize=ta.getDimensionPixelSize(R.styleable.DefineProgressView_dpv_textSize,(int)dpToPx(10));
            barHeight=ta.getDimensionPixelSize(R.styleable.DefineProgressView_dpv_barHeight,(int) dpToPx(8));
            // Half the bar height rounded to nearest: a 21-pixel bar gives 10.5 + 0.5, so 11.
            cornerRadius=(int)(barHeight *1.0f/2.0f+0.5f);
            verticalMargin=ta.getDimensionPixelSize(R.styleable.DefineProgressView_dpv_verticalMargin, (int) dpToPx(2));
            ta.recycle();
        }
        initPaints();
    }

    private void initPaints() {
        textBounds = new Rect();
        paint = new Paint ();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(barHeight);
        textPaint = new Paint ();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        measureText();
        // Padding is read once here; onDraw and onMeasure use these copies.
        paddingTop=getPaddingTop();
        paddingBottom=getPaddingBottom();
    }


    /**
     * 测量字体，宽和高
     */
    private void measureText() {
        textPaint.setTextSize (textSize);
        fontMetrics = textPaint.getFontMetricsInt();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // The extra 5 pixels leave a gap between the label's right edge and the end of the filled
        // bar.
        textWidth=textBounds.right-textBounds.left+5;
    }
    public int getCurrentProgress (){
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//        背景
        paint.setColor(backgroundColor);
        // The bar sits below the text line: with paddingTop 0, fontMetrics top -28 and bottom 7,
        // and margin 5, it starts at y 40.
        int heightTemp=paddingTop -fontMetrics.top+fontMetrics.bottom+ verticalMargin;
        RectF backgroundRect=new RectF(0,heightTemp,getMeasuredWidth(),heightTemp+barHeight);
        canvas.drawRoundRect (backgroundRect,cornerRadius,cornerRadius,paint);
//        进度
        paint.setColor(progressColor);
        // Example: width 500 at 37% gives 185 pixels filled.
        int progressWidth= (int)(getMeasuredWidth()*progress*1.0f/100);
        RectF progressRect=new RectF(0,heightTemp,progressWidth,heightTemp+barHeight);
        canvas.drawRoundRect (progressRect,cornerRadius,cornerRadius,paint);
//        进度标签
        int textWidthTemp=progressWidth-textWidth;
        // The label ends at the fill edge but is pinned to x 0 when the fill is narrower than the
        // label; the baseline is one ascent below the top padding.
        canvas.drawText (progressText,textWidthTemp>0?textWidthTemp:0,paddingTop -fontMetrics.top,textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the parent's measure spec; height is text line plus margin plus bar
        // plus padding, e.g. 0 + 35 + 5 + 16 + 0 = 56.
        int heightTemp= paddingTop +fontMetrics.bottom-fontMetrics.top+ verticalMargin +barHeight+ paddingBottom;
        setMeasuredDimension(getMeasuredWidth(),heightTemp);
    }

    public float dpToPx (float dp){
        // Scales by the screen density, so 10dp is 20 pixels at density 2.0.
        float f= TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return f;
    }

    public void setProgress (int progress){
        if (progress>100){
            // Values above 100 wrap: 150 becomes 50 and 200 becomes 0, while 100 itself stays.
            progress=progress%100;
        }
        this.progress=progress;
        this.progressText=progress+"%";
        // The label width changes with the digit count, so the text is measured again before the
        // redraw.
        measureText();
        invalidate();

    }

}
