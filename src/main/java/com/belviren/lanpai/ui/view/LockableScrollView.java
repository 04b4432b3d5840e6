/*
 * A ScrollView whose scrolling can be switched off at runtime through setScrollingEnabled; both
 * touch handlers read the flag on every event.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts true, so the view acts as a plain ScrollView until it is disabled.
     */
    private boolean scrollingEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches with the children instead of taking them for a scroll.
        if (!scrollingEnabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (scrollingEnabled) {
                return super.onTouchEvent(ev);
            }
            // Here scrollingEnabled is false, so ACTION_DOWN is refused; the view then receives no
            // later events of that gesture and cannot start a drag.
            return scrollingEnabled;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setScrollingEnabled(boolean enabled){
        scrollingEnabled = enabled;
    }
}
