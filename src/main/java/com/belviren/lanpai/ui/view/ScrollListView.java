/*
 * Measures the ListView at the full height of all its rows by replacing the height spec with a
 * maximal AT_MOST one, while touch handling stays the ListView default.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**自定义ListView，高度全部展开
 *
 */

public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度使用最大值的AT_MOST模式，使内容全部展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0x1fffffff, MeasureSpec.AT_MOST));
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
