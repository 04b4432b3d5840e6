/*
 * Finishes the activity given at construction on any click, whichever view the listener is
 * attached to.
 */
package com.belviren.lanpai.ui.click;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回键：点击关闭所在的页面。
 */
public class FinishActivityClickListener implements View.OnClickListener {

    private final Activity activity;

    public FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
