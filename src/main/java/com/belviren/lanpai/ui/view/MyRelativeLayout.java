/*
 * A LinearLayout that takes every touch away from its children while a linked DrawerLayout has its
 * left drawer open, and closes that drawer when the touch is released. Until setDragLayout is
 * called it behaves as a plain LinearLayout.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class MyRelativeLayout extends LinearLayout {
    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private DrawerLayout dragLayout;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting while the drawer is open sends the rest of the gesture to onTouchEvent
        // below instead of to child views.
        if (dragLayout != null && dragLayout.isDrawerOpen(Gravity.LEFT)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLayout != null && dragLayout.isDrawerOpen(Gravity.LEFT)) {
            // Closes only on ACTION_UP; returning true for ACTION_DOWN and moves keeps the gesture
            // coming here until the release.
            if (event.getAction() == MotionEvent.ACTION_UP){
                dragLayout.closeDrawer(Gravity.LEFT);
            }
            return true;
        }
        return super.onTouchEvent(event);

    }

    public void setDragLayout(DrawerLayout dragLayout) {
        this.dragLayout = dragLayout;
    }
}
