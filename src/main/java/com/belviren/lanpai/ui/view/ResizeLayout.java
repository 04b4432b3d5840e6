/*
 * Reports each size change of this LinearLayout, such as the root shrinking when the soft keyboard
 * opens, by logging it and passing the new and old width and height to one optional listener.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belviren.lanpai.utils.LogUtils;

/**
 * Destription:用于监听Activity根视图尺寸的变化
 */

public class ResizeLayout extends LinearLayout {

    private OnResizeListener resizeListener;

    public ResizeLayout(Context context, AttributeSet attrs) {
        // Only the XML-inflation constructor exists, so this layout is created from layout files.
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        LogUtils.logError("ResizeLayout","w:"+w+" h:"+h+" oldw:"+oldW+" oldh:"+oldH);

        if (resizeListener != null) {
            // Old sizes are 0 on the first layout, so the listener also fires once when the view
            // is first sized.
            resizeListener.OnResize(w, h, oldW, oldH);
        }
    }

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldW, int oldH);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        resizeListener = listener;
    }

}
