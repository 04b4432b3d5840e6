/*
 * A SwipeRefreshLayout with only the two framework constructors, adding no behaviour of its own.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 自定义下拉刷新
 */

public class MyRefreshLayout extends SwipeRefreshLayout {


    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
