// Stand-in for TwinklingRefreshLayout's ProgressLayout header (com.lcodecore.tkrefreshlayout, not served): a centred spinner.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a spinner that turns all the time, while the library's ProgressLayout is a refresh header
 * that is told about the pull and follows it.
 */
public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
