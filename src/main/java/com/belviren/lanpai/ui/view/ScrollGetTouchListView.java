/*
 * Lets a ListView sit inside a scrolling parent by measuring it at full content height and by
 * refusing every touch in onTouchEvent, so the list never scrolls or claims a gesture itself.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**自定义listView持伸缩，切布局占用全部高度
 *
 */
public class ScrollGetTouchListView extends ListView {


    public ScrollGetTouchListView(Context context) {
        super(context);
    }

    public ScrollGetTouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度使用最大值的AT_MOST模式，使内容全部展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0x1fffffff, MeasureSpec.AT_MOST));
    }

    /**
     * 表示listView主动放弃触摸，
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Returning false even for ACTION_DOWN means the list consumes no touches, and the events
        // go to its parent.
        return false;
    }
}
