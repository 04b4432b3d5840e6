/*
 * A pull-to-refresh layout that refuses to intercept gestures that run more sideways than up or
 * down, leaving them to its children. It records the raw screen position on down and compares it
 * with each move. A sideways move also stops the refresh indicator. The stored position is cleared
 * on up or cancel.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belviren.lanpai.utils.LogUtils;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

  private static final String TAG = CustomSwipeRefreshLayout.class.getSimpleName();

  private float lastRawX;
  private float lastRawY;

  public CustomSwipeRefreshLayout(Context context) {
    super(context);
  }

  public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastRawX = ev.getRawX();
        lastRawY = ev.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        final float moveX = ev.getRawX();
        final float moveY = ev.getRawY();
        LogUtils.logDebug(TAG, "Math.abs (moveX-mRawX):" + Math.abs(moveX - lastRawX));
        LogUtils.logDebug(TAG, "Math.abs (moveY-mRawY):" + Math.abs(moveY - lastRawY));
        // Example: down at (100,200), move to (140,210) gives 40 > 10, so the move is left to the
        // child. A mostly vertical move keeps the baseline at the down point, so it is measured
        // from where the gesture started.
        if (Math.abs(moveX - lastRawX) > Math.abs(moveY - lastRawY)) {
          lastRawX = moveX;
          lastRawY = moveY;
          setRefreshing(false);
          return false;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Cleared so the next gesture starts from its own down point.
        lastRawX = 0;
        lastRawY = 0;
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
