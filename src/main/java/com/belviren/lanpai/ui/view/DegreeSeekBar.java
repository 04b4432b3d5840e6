/*
 * A horizontal five-stop slider. onLayout stores the view width and the track's top edge, and
 * onDraw derives the track ends and stop spacing from that width. onDraw then paints the end
 * labels and either one gray track or four colored segments, and drawThumb paints the thumb on
 * top. In segmented mode, touches move thumbOffset; on release or cancel the thumb snaps to a
 * stop, and the stop plus one goes to the OnDegreeListener. In plain mode, touches go to View's
 * default handling. The setters only store state, so call refresh (or another invalidation) to
 * show them, and stop positions exist only after a first onDraw.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

public class DegreeSeekBar extends View {
    /**
     * Created once in initPaints and reused every frame. Several have their color, alignment or
     * shadow changed while drawing, so each draw step sets these before it paints.
     */
    private Paint trackPaint;
    private Paint thumbPaint;
    private Paint bubblePaint;
    private Paint labelPaint;
    private Paint hintPaint;
    private OnDegreeListener listener;
    //分级颜色
    private int[] trackColors = new int[]{R.color.seek_bar_color_0,R.color.seek_bar_color_1,
    R.color.seek_bar_color_2,R.color.seek_bar_color_3};

    /**
     * Gray used for the whole track and the outer thumb ring in plain mode; it is parsed with
     * Color.parseColor on every draw.
     */
    private String disabledColor = "#DDDDDD";


    //是否分级
    private boolean segmented = false;

    private boolean enabled = true;

    /**
     * Caption inside the bubble under the thumb, drawn only in segmented mode. It must not be null
     * because drawThumb measures its length.
     */
    private String bubbleText = "";


    //view 总宽度 高度
    private float viewWidth =0 ;
    private int measuredHeight = 0;

    //内径半径  外径半径
    private float innerRadius ;
    /**
     * The outer radius also fixes the vertical layout: onLayout centers the track on a line
     * outerRadius below the top, so the thumb's top edge touches the view's top.
     */
    private float outerRadius ;

    //游标圆心x，y
    private PointF thumbCenter = new PointF();
    //轨道两端坐标
    private float trackLeft = 0;
    /**
     * Both ends are recomputed in every onDraw, so touch handling works with the values from the
     * last frame.
     */
    private float trackRight = 0;
    //轨道上边缘坐标
    private float trackTop = 0;
    //游标相对轨道左端的偏移量
    private float thumbOffset = 0 ;


    //轨道高度
    private int trackHeight = (int) dpToPx(8);

    //分级数
    private int segmentCount = 4 ;
    //轨道分级宽度 fence width
    private float segmentWidth = 0f;
    /**
     * Stop index (0 to 4) from setLevel. It places the thumb only while positionDirty is set;
     * touch input moves thumbOffset without updating it.
     */
    private int level = 4;

    //点击坐标点
    private float lastX = 0;
    private float currentX = 0 ;
    /**
     * Set on ACTION_UP to the release x, which both snapping paths read.
     */
    private float touchStartX = 0;

    /**
     * True only when the finger went down inside the thumb's outer circle. It gates MOVE handling
     * and the drag snap on release.
     */
    private boolean dragging = false ;

    /**
     * Raised by setLevel because segmentWidth is still zero before the first onDraw. drawThumb
     * recomputes thumbOffset from level once the width is known, then clears the flag.
     */
    private boolean positionDirty = false ;


    public DegreeSeekBar(Context context){
        this(context,null);
    }

    public DegreeSeekBar(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    public DegreeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DegreeSeekBar, defStyleAttr, 0);
       // The segmented flag is false when absent.
       segmented =  typedArray.getBoolean(R.styleable.DegreeSeekBar_segmented,false);
       typedArray.recycle();
        // An outer circle of 12.5dp and a white inner disc of 8.5dp leave a 4dp colored ring
        // around the thumb.
        innerRadius = dpToPx(8.5f);
        outerRadius= dpToPx(12.5f);
        initPaints();
    }

    /**
     *初始化画笔
     */
    private void  initPaints(){

        //轨道画笔
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setTextAlign(Paint.Align.CENTER);

        //游标画笔
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setTextAlign(Paint.Align.CENTER);

        //气泡画笔  渐变
        bubblePaint = new Paint();
        float position[] = new float[2];
        position[0] = 0;
        position[1] = 1;
        int[] color = new int[2];
        color[0] = getContext().getResources().getColor(R.color.light_start_color);
        color[1] = getContext().getResources().getColor(R.color.light_color);
        // Gradient coordinates are in canvas space, not relative to the bubble. MIRROR tiling
        // repeats the start-to-end blend beyond that 47dp by 21dp box as the thumb moves.
        LinearGradient vertical = new LinearGradient(0, 0, dpToPx(47), dpToPx(21), color, position, Shader.TileMode.MIRROR);
        bubblePaint.setShader(vertical);
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setTextAlign(Paint.Align.CENTER);

        //气泡文字画笔
        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // The bubble caption is 10sp white; the end labels use hintPaint at 12sp.
        labelPaint.setTextSize(spToPx(10));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setAntiAlias(true);

        //提示信息画笔  进轨道两端
        hintPaint = new Paint();
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(spToPx(12));
        hintPaint.setColor(Color.parseColor("#666666"));
        hintPaint.setAntiAlias(true);

    }

    /**
     * sp(文字大小)转换为 px
     * @param spValue sp值
     * @return  px值
     */
    public static float spToPx(float spValue){

        // Same conversion as dpToPx, but COMPLEX_UNIT_SP scales by scaledDensity, so the user's
        // font size setting applies.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 绘制游标
     * @param canvas
     */
    public void drawThumb(Canvas canvas){
        if (segmented){
            Log.e("AdjustPictureActivity", "文件尺寸：："+bubbleText);
            // setLevel may have run before segmentWidth was known, so the offset is rebuilt here
            // from level once.
            if (positionDirty){
                thumbOffset = level * segmentWidth;
                positionDirty = false;
            }

            //游标的画法，是先画一个大圆，再画一个小圆
            thumbPaint.setShadowLayer(5, 0, 2, getContext().getResources().getColor(R.color.light_start_color));
            int color = getContext().getResources().getColor(R.color.light_color);
            thumbPaint.setColor(color);
            // Only the drawn x is clamped to the track ends; thumbOffset itself can run past them
            // while dragging. For example, a drag 40px beyond trackRight still draws the thumb at
            // trackRight.
            float v = trackLeft + thumbOffset;
            if (v>trackRight){
                v = trackRight;
            }
            if (v<trackLeft){
                v = trackLeft;
            }

            // trackHeight / 2 is integer division. With onLayout's trackTop this puts the center
            // about outerRadius from the top (at density 2: trackTop 17, plus 8, gives 25).
            float v1 = trackTop + trackHeight / 2;
            float x = v;
            thumbCenter.set(x, v1);
            //画大圆
            canvas.drawCircle(thumbCenter.x, thumbCenter.y, outerRadius, thumbPaint);

            int color2 = getContext().getResources().getColor(R.color.white);
            thumbPaint.setColor(color2);

            //画内部小圆
            canvas.drawCircle(thumbCenter.x, thumbCenter.y, innerRadius, thumbPaint);

            // A small upward-pointing triangle from 15dp to 18dp below the center. It is joined
            // into the same path as the bubble so one gradient fill covers both; the open triangle
            // is closed implicitly when filled.
            Path path = new Path();
            float v2 = thumbCenter.y + dpToPx(18);
            path.moveTo(thumbCenter.x - dpToPx(2), v2);
            path.lineTo(thumbCenter.x , thumbCenter.y + dpToPx(15));
            path.lineTo(thumbCenter.x + dpToPx(2), v2);

            float l = thumbCenter.x - dpToPx(23);
            float r = thumbCenter.x + dpToPx(23);
            int rectHeight = (int) dpToPx(18);
            // The bubble is 46dp wide and 18dp tall, centered on the thumb x and starting where
            // the triangle's base ends.
            path.addRoundRect(new RectF(l, v2, r, v2+rectHeight), rectHeight, rectHeight, Path.Direction.CW);
            canvas.drawPath(path, bubblePaint);


            //画气泡文字
            Rect rect1 = new Rect();
            labelPaint.getTextBounds(bubbleText, 0, bubbleText.length(), rect1);

            int textWidth = rect1.width();
            int textHeight = rect1.height();
            // Integer math centers the measured text bounds in the bubble. For example, rectHeight
            // 36 and textHeight 14 give a baseline 11 + 14 = 25px below the bubble top.
            float y = v2 + (rectHeight - textHeight) / 2 + textHeight;

            canvas.drawText(bubbleText, thumbCenter.x, y, labelPaint);

            thumbPaint.setShadowLayer(0, 0, 0, Color.parseColor("#66ff8385"));

        }else{
            // Plain mode ignores level and positionDirty and draws only the gray ring and white
            // disc, without a bubble.
            int color = Color.parseColor(disabledColor);
            thumbPaint.setColor(color);
            float v = trackLeft + thumbOffset;
            if (v>trackRight){
                v = trackRight;
            }
            if (v<trackLeft){
                v = trackLeft;
            }

            float v1 = trackTop + trackHeight / 2;
            float x = v;
            thumbCenter.set(x,
                    v1
            );

            //画大圆
            canvas.drawCircle(thumbCenter.x,thumbCenter.y,outerRadius,thumbPaint);
            int color2 = Color.parseColor("#FFFFFF");
            thumbPaint.setColor(color2);
            //画内部小圆
            canvas.drawCircle(thumbCenter.x,thumbCenter.y,innerRadius,thumbPaint);

        }
    }

    /**
     * Receives the chosen stop plus one, so 1 to 5, after a release or cancel in segmented mode.
     */
    public interface OnDegreeListener{
        void onLevelSelected(int level);
    }

    /**
     * 获取点击的坐标代表的等级
     * @param x
     * @return
     */
    public int getTouchedLevel(float x) {
        // Tap tolerance is 55 raw pixels, not dp. Stop i sits at trackLeft + i * segmentWidth. The
        // tolerance between stops is narrowed to half of segmentWidth so the windows never overlap;
        // outside the two end stops it stays 55; -1 means no stop is near.
        float tol = Math.min(55, segmentWidth / 2);
        // Example with segmentWidth 57 and trackLeft 66: tol is 28.5. x 130 is 64 past trackLeft
        // and 7 from stop 1 at 57, so it returns 1. x 10 is 56 left of trackLeft, beyond the outer
        // 55, and far from every other stop, so it returns -1.
        if (x - trackLeft > -55 && x - trackLeft < tol){
            return 0;
        }
        else if (Math.abs(x - segmentWidth - trackLeft) < tol){
            return 1;
        }
        else if (Math.abs(x - segmentWidth * 2 - trackLeft) < tol){
            return 2;
        }
        else if (Math.abs(x - segmentWidth * 3 - trackLeft) < tol){
            return 3;
        }
        else if (x - segmentWidth * 4 - trackLeft > -tol && x - segmentWidth * 4 - trackLeft < 55){
            return 4;
        } else{
            return -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect tvRect = new Rect();
        // The measured width of this label sets both track insets, and its height sets the
        // baseline of both end labels.
        labelPaint.getTextBounds("一般", 0, 2, tvRect);
        int tvWidth = tvRect.width();
        int tvHeight = tvRect.height();
        hintPaint.setTextAlign(Paint.Align.LEFT);
        // A baseline at outerRadius plus half the text height puts the labels roughly centered on
        // the track's line.
        canvas.drawText("一般", 0, outerRadius + tvHeight / 2, hintPaint);
        labelPaint.getTextBounds("最优", 0, 2, tvRect);
        hintPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("最优", viewWidth, outerRadius + tvHeight / 2, hintPaint);

        //两端计算出来的对称  取了padding
        trackLeft = (getPaddingLeft() + tvWidth) + dpToPx(21);
        trackRight = (viewWidth - getPaddingRight() - tvWidth) - dpToPx(21);

        //分级宽度
        segmentWidth = Math.round((trackRight - trackLeft) / segmentCount);

        if (!segmented){
            int color4 = Color.parseColor(disabledColor);
            trackPaint.setColor(color4);
            // A single rounded bar across the full track.
            RectF oval5 = new RectF(trackLeft, trackTop, trackRight, trackTop + trackHeight);
            Path path = new Path();
            path.addRoundRect(oval5, trackHeight, trackHeight, Path.Direction.CW);
            canvas.drawPath(path, trackPaint);
        }else {
            float left = trackLeft;
            float right = 0;
            // One bar per color, each segmentWidth wide, starting at trackLeft. The loop runs over
            // trackColors rather than segmentCount; both are four here.
            for (int i = 0; i < trackColors.length; i++) {
                int color1 = getContext().getResources().getColor(trackColors[i]);
                trackPaint.setColor(color1);
                right = left + segmentWidth;
                Path path = new Path();
                RectF oval = new RectF(left, trackTop, right, trackTop + trackHeight);
                // The end bars combine a square rectangle on the inner side with a rounded
                // rectangle over the whole bar, so only the outer end is round. Both shapes use
                // the same direction, so the default winding fill keeps their overlap filled.
                if (i == 0){
                    oval = new RectF(right - trackHeight, trackTop, right, trackTop + trackHeight);
                    path.addRect(oval, Path.Direction.CCW);
                    path.addRoundRect(new RectF(left, trackTop, right, trackTop+trackHeight), trackHeight, trackHeight, Path.Direction.CCW);
                }else if (i == trackColors.length - 1){
                    // Mirror of the first bar: square on the left, round on the right.
                    path.addRect(new RectF(left, trackTop, left + trackHeight, trackTop + trackHeight), Path.Direction.CCW);
                    path.addRoundRect(new RectF(left, trackTop, right, trackTop+trackHeight), trackHeight, trackHeight, Path.Direction.CCW);
                }else{
                    path.addRect(oval, Path.Direction.CCW);
                }
                canvas.drawPath(path,trackPaint);
                // Each bar starts where the previous one ended, so the bars touch without gaps.
                left = right;

            }
        }
        // The thumb is drawn after the track so it covers it.
        drawThumb(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        // Centers the track on a line outerRadius from the top; at density 2, round(25 - 16 / 2) =
        // 17.
        trackTop = Math.round(outerRadius - trackHeight / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = (int) dpToPx(180);
        measuredHeight = (int) dpToPx(49);
        // Width defaults to 180dp within the parent's constraint via resolveSize; height is fixed
        // at 49dp whatever the spec asks.
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), measuredHeight);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!segmented){

            // Plain mode leaves touches to View, so no drag or callback happens.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // A drag starts only on the thumb's circle as drawn in the last frame.
                dragging = isPointOnThumb(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging){
                    currentX = event.getX();
                    // The offset follows the finger by the delta since the last event, unclamped;
                    // drawThumb clamps it on screen.
                    thumbOffset += currentX - lastX;
                    lastX = currentX;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 手指离开时不拖动，走点击事件，不拖动直接点击坐标对应等级
                touchStartX = event.getX();
                // First a tap snap: if the release point lies within a stop's tolerance, the thumb
                // jumps there.
                int level = getTouchedLevel(touchStartX);
                if (level > -1 && level < 5){
                    thumbOffset = level * segmentWidth;
                    invalidate();
                }

                // 拖动后松手，坐标所在等级
                if (dragging){
                    // After a drag, the nearest-stop rule of getLevelForX overrides the tap result
                    // and decides the reported level.
                    level = getLevelForX(touchStartX);
                    if (level > -1 && level < 5){
                        thumbOffset = level * segmentWidth;
                        invalidate();
                    }
                }
                Log.e("AdjustPicture", "图片等级对应位置" + level);
                //在拖动和点击松手时回调等级
                if (listener != null && level >-1){
                    // Reports the stop plus one. A release that matched no stop and came without a
                    // drag reports nothing.
                    listener.onLevelSelected(level+1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging){
                    dragging = false;
                    // Cancel snaps the thumb's current position, not a finger position, to the
                    // nearest stop and reports it.
                    int cancelLevel = getLevelForX(trackLeft + thumbOffset);
                    if (cancelLevel > -1){
                        thumbOffset = cancelLevel * segmentWidth;
                        invalidate();
                        if (listener != null){
                            listener.onLevelSelected(cancelLevel+1);
                        }
                    }
                }
                break;
        }
        // Consuming every event keeps MOVE and UP arriving after DOWN, even when the press missed
        // the thumb.
        return true;
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnDegreeListener(OnDegreeListener listener) {
        this.listener = listener;
    }

    /**
     * 是否在游标圆上
     * @param x
     * @param y
     * @return
     */
    private boolean isPointOnThumb(float x, float y) {
        float dx = x - thumbCenter.x;
        float dy = y - thumbCenter.y;

        // A point is inside when its distance to the center is strictly less than outerRadius, so
        // the white disc and the ring both count.
        return Math.sqrt(dx * dx + dy * dy) - outerRadius < 0;
    }

    /**
     * 根据坐标返回所在等级分级
     * @param x
     * @return
     */
    public int getLevelForX(float x) {
        // Splits the track into nearest-stop bands. With segmentWidth s and d = x - trackLeft:
        // level 0 for d < s/2 or x left of the track, 1 from s/2 to 1.5s, 2 from 1.5s to 2.5s, 3
        // from 2.5s to 3.5s, and 4 from 3.5s to 4s or right of trackRight. For example, with s =
        // 57, d = 100 falls in 85.5 to 142.5, so it returns 2.
        float offset = trackLeft;

        float leftMin = segmentWidth / 2;
        float rightMin = segmentWidth * 2 - leftMin;
        if (Math.abs(x - offset) < leftMin || x < offset){
            return 0;
        }
        else if (
                (Math.abs(x - trackLeft) >= leftMin &&  Math.abs(x - trackLeft) <= segmentWidth)
                        || (Math.abs(x - trackLeft) >  segmentWidth &&  Math.abs(x - trackLeft) < rightMin)
        ) {
            return 1;
        }
        else if (
                (Math.abs(x - trackLeft) >= rightMin && Math.abs(x - trackLeft) <=  segmentWidth * 2)
                        || (Math.abs(x - trackLeft) > segmentWidth * 2 && Math.abs(x - trackLeft) < 2 * rightMin - leftMin)
        ) {
            return 2;
        }
        else if (
                (Math.abs(x - trackLeft) >= 2 * rightMin - leftMin && Math.abs(x - trackLeft) <= segmentWidth * 3)
                        || (Math.abs(x - trackLeft) > segmentWidth * 3 && Math.abs(x - trackLeft) < 3 * rightMin - 2 * leftMin)
        ) {
            return 3;
        }
        else if (
                (Math.abs(x - trackLeft) >= 3 * rightMin - 2 * leftMin && Math.abs(x - trackLeft) <= segmentWidth * 4)
                        || x > trackRight
        ) {
            return 4;
        }
        else{
            // Reached only when d lies past 4 * segmentWidth but x is not beyond trackRight, a gap
            // the rounding of segmentWidth can leave.
            return -1;
        }
    }

    /**
     * 是否显示等级条
     * @param segmented
     * @return
     */
    public DegreeSeekBar setSegmented(boolean segmented){
        // Takes effect on the next draw and decides whether touches are handled.
        this.segmented = segmented;
        return this;
    }

    public DegreeSeekBar setLevel(int level){
        // Computed now with the current segmentWidth, which is zero before the first draw;
        // positionDirty makes drawThumb recompute it once the width is known. The value is not
        // range-checked; only the drawn thumb is clamped to the track.
        this.thumbOffset = level*segmentWidth;
        this.level = level;
        positionDirty = true;
        return this;
    }

    public DegreeSeekBar setBubbleText(String bubbleText){
        // Not redrawn here; call refresh to show the new caption.
        this.bubbleText = bubbleText;
        return this;
    }

    public void refresh(){
        // The setters above do not invalidate, so this redraws after them.
        invalidate();
    }

    /**
     * dp转px
     * @param dpValue
     * @return
     */
    public static float dpToPx(float dpValue){
        // Uses the system display metrics rather than a view's context, so it also works from
        // static code and field initializers such as trackHeight.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue, Resources.getSystem().getDisplayMetrics());
    }



}
