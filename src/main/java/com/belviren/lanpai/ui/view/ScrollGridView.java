/*
 * Measures the GridView with an effectively unbounded AT_MOST height, so it reports the full
 * height of all its rows and can be placed inside a scrolling parent without scrolling itself.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**自定义GridView，实现全部展开
 *
 */

public class ScrollGridView extends GridView {

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**GridView不需要进行滚动了，直接将高全部拓展，面板增大，便可以将内容全部展开，不需要使用滚动
     * @param widthMeasureSpec 宽度测量规则 精度和模式按位或组成的
     * @param heightMeasureSpec 高度测量规则 精度和模式按位或组成的
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //int类型32位
        //int.max值二进制0111 1111 1111 1111 1111 1111 1111 1111
        //0x1fffffff 为29个1
        //MeasureSpec.AT_MOST 值二进制 1000 0000 0000 0000 0000 0000 0000 0000

        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the low 30;
        // Integer.MAX_VALUE >> 2 is 0x1FFFFFFF and fits, while the width spec passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightSpec);//使用新的高度测量规则调用父类的测量
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollGridView(Context context) {
        super(context);
    }


}
