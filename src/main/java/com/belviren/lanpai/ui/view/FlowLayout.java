/*
 * Lays out children left to right, wrapping to a new row when the next child no longer fits the
 * width, and stacks the rows top to bottom. onMeasure measures each non-GONE child, groups the
 * children into Line objects held in lines, and sums the row heights into its own height. onLayout
 * then positions children from that same lines list, so it relies on a measure pass having run
 * first. Each Line tracks its used width and tallest child, and centers its children vertically
 * within that height.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.belviren.lanpai.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup{

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用来记录所有的行
     */
    private List<Line> lines = new ArrayList<>();
    /**
     * 当前正在填充的行
     */
    private Line currentLine;
    /**
     * view与view之间的水平间距
     */
    private int horizontalSpacing = 20;
    /**
     * 行与行之间的垂直距离
     */
    private int verticalSpacing = ScreenUtil.dpToPx(10);



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rows are rebuilt from scratch on every measure pass, since a new width can change
        // where rows break.
        lines.clear();
        currentLine = null;

        // The spec size is taken whatever the mode. With an UNSPECIFIED size of 0 the row width is
        // zero or negative, so every child after a row's first fails canAddView and each child
        // gets its own row.
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec) ;
        //父容器的宽度
        int width = specSizeWidth - getPaddingLeft() - getPaddingRight();
        //确定高度
        float height = 0;
        //获取子View的数量
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //判断View是否隐藏
            if(child.getVisibility() == View.GONE){
                // GONE children are neither measured nor placed in a row, so onLayout never
                // positions them.
                continue;
            }
            //测量子View
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Example with a row width of 300 and spacing 20: widths 100, 100, 100 give used
            // widths 100, then 220. The third needs 220 + 20 + 100 = 340, which is more than 300,
            // so it starts a second row.
            if(currentLine == null){
                //当前行为null,那么新建一行
                currentLine = new Line(width, horizontalSpacing);
                //将行对象添加到集合当中去
                lines.add(currentLine);
                //将子View添加到当前的行当中去
                currentLine.addView(child);
            }else {
                //若当前的行已经存在了情况
                //判断childView是否可以被添加
                if(currentLine.canAddView(child)){
                    currentLine.addView(child);
                }else {
                    //如果剩下的宽度绷不下一个View的宽度，就换行
                    //1.新建一行
                    currentLine = new Line(width, horizontalSpacing);
                    //2.将View添加到line中去
                    currentLine.addView(child);
                    //3.将line记录到lines中去
                    lines.add(currentLine);
                }
            }
        }
        // Height is the sum of the row heights, plus verticalSpacing between rows only, then the
        // padding. Rows of 40 and 50 with spacing 30 give 40 + 30 + 50 = 120 before padding. The
        // added 0.5 rounds the float total when it is cast to int.
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            ///从行中取出最大的高度设置给行高
            float lineHeight = line.maxHeight;
            //行的高度累加给height
            height += lineHeight;
            if(i != 0){
                //如果不是第一行，加上垂直间距
                height += verticalSpacing;
            }
        }
        //加上上下内边距
        height += getPaddingTop() + getPaddingBottom() + 0.5f;
        //设置父容器的宽高
        setMeasuredDimension(specSizeWidth, (int) height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //layout所有的line中的View
        int left1 = getPaddingLeft();
        // The left and top arguments are ignored. Child coordinates are relative to this view and
        // start inside its padding.
        int top1 = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutViews(left1, top1);
            // The compound assignment truncates the float row height back to int.
            top1 += line.maxHeight + verticalSpacing;
        }
    }

    /**
     * 自定义的内部类，用来记录行对象的信息
     */
    class Line{

        /**
         * 当前行中的View
         */
        private List<View> views = new ArrayList<>();
        /**
         * 行最大高度
         */
        private float  maxHeight;
        /**
         * 行已经使用的宽度
         */
        private float usedWidth;
        /**
         * 行的最大宽度
         */
        private float maxWidth;

        private float horizontalSpacing;//View与View的水平间距


        /**
         * Rows get the content width from onMeasure and the outer horizontalSpacing. That spacing
         * is 20 raw pixels, while the vertical spacing is converted from dp.
         */
        public Line(int maxWidth, int horizontalSpacing){
            this.maxWidth = maxWidth;
            this.horizontalSpacing = horizontalSpacing;
        }

        /**
         * 是否可以将childView添加到当前行
         */
        public boolean canAddView(View childView){
            int childViewCount = views.size();
            //行中还没有View时，总是可以添加
            if(childViewCount == 0){
                return true;
            }
            //否则判断当前行剩余的可使用宽度是否够childView的宽度
            int childMeasuredWidth = childView.getMeasuredWidth();//子View的宽度
            //已经使用的宽度+间距+子View的宽度，不超过行的最大宽度则说明可以容纳下
            return usedWidth + horizontalSpacing + childMeasuredWidth <= maxWidth;
        }

        /**
         * 将View添加到Line
         */
        public void addView(View childView){
            //判断是否为行中的第一个View
            int childViewCount = views.size();
            if(childViewCount == 0){
                //第一个View
                //子View宽度超过行的最大宽度时，按最大宽度计
                int measuredWidth = childView.getMeasuredWidth();

                int measuredHeight = childView.getMeasuredHeight();

                // An oversized first child records only maxWidth as used. Any later child then
                // fails canAddView, because maxWidth + spacing + width exceeds maxWidth, so the
                // wide child keeps the row to itself.
                if(measuredWidth > maxWidth){
                    this.usedWidth = maxWidth;
                }else {
                    this.usedWidth = measuredWidth;
                }
                //将childView的高度，作为当前行的最大高度
                maxHeight = measuredHeight;
            }else {
                //2.如果不是行中的第一个View，usedWidth要加上一个水平间距+childView的测量宽度
                usedWidth += horizontalSpacing + childView.getMeasuredWidth();

                //判断行高
                int measuredHeight = childView.getMeasuredHeight();
                maxHeight = maxHeight < measuredHeight ? measuredHeight : maxHeight;
            }
            //3.记录childView，方便layout
            views.add(childView);
        }

        /**
         * 确定行的layout
         */
        public void layoutViews(int left, int top){
            int childViewCount = views.size();
            for (int i = 0; i < childViewCount; i++) {
                View childView = views.get(i);
                int measuredWidth = childView.getMeasuredWidth();
                int measuredHeight = childView.getMeasuredHeight();

                //在行内垂直居中
                int v = (int) (top + (maxHeight - measuredHeight) / 2 + 0.5f);
                // The 0.5 rounds the centering offset: top 10, row height 50 and child 30 give 10
                // + 10 + 0.5, cast to 20. Children are laid out at their measured width even when
                // that exceeds the row.
                childView.layout(left, v, left + measuredWidth, v + measuredHeight);
                left += measuredWidth + horizontalSpacing;
            }
        }
    }
}
