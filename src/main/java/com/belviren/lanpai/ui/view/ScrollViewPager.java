/*
 * Decides, during each gesture, whether the parent may take touch events away from this ViewPager,
 * and mirrors that choice to an optional listener. Every event first forbids parent interception.
 * Moves then re-decide from accumulated absolute deltas: mostly vertical hands control back, a
 * rightward drag on the first page hands it back, and any other horizontal drag keeps it. Up and
 * cancel report that interception is allowed again.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.belviren.lanpai.utils.LogUtils;

/**
 * 根据滑动方向决定父控件是否拦截事件的ViewPager
 */

public class ScrollViewPager extends ViewPager {
    MyDispathTouchEvent touchListener;

    public ScrollViewPager(Context context) {
        super(context);
    }

    private float firstX; // 第一次按下时的X坐标
    private float downX; // 按下时的X坐标
    private float lastX; // 上一次对应的X坐标
    private float totalDx; // X坐标总共移动的距离
    private float lastY;
    private float totalDy;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.logError("ScrollViewPager","scroll-view");
        // 请求父控件及祖宗控件不要拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                Log.d("touch","ACTION_DOWN");
                // A new gesture clears the accumulated distances, so each decision depends only on
                // the current finger-down.
                totalDx=totalDy = 0;
                lastX = ev.getX();
                lastY=ev.getY();
                firstX=downX=ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 根据滑动的距离判断该事件是否由ViewPager处理
                float moveX = ev.getX();
                float moveY=ev.getY();
                // Absolute per-event deltas are summed, so back-and-forth motion counts in full:
                // moves of (3,5) then (4,2) give 7 horizontal and 7 vertical.
                float dx = Math.abs(moveX - lastX);
                float dy = Math.abs(moveY - lastY);
                totalDx += dx;
                totalDy+=dy;
                lastX = moveX;
                lastY=moveY;
                // Strictly less, so an equal total such as 7 and 7 counts as horizontal and the
                // pager keeps the gesture.
                if (totalDx < totalDy) {
                    //总共累计下来，竖着划的更多
                    LogUtils.logError("ScrollViewPager","scroll-view------1");
                if (touchListener!=null){
                    touchListener.onAllowIntercept();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                }
                else {

                    // Page 0 is tested before the last-page case, so a one-page adapter follows
                    // the first-page rules.
                    if (getCurrentItem()==0){

                        // Compared with the down position, not the previous move: a finger that
                        // goes right of where it started hands the gesture back to the parent even
                        // after a leftward drag.
                        if (moveX<downX){//需要向左划动的判断
                            if (touchListener!=null){
                                touchListener.onDisallowIntercept();
                            }
                            LogUtils.logError("ScrollViewPager","scroll-view------2");
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        else {
                            LogUtils.logError("ScrollViewPager","scroll-view------3");
                            if (touchListener!=null){
                                touchListener.onAllowIntercept();
                            }
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    else {
                    // getAdapter is needed only on this branch, reached when the current item is
                    // not 0.
                    if (getCurrentItem()==getAdapter().getCount()-1){//末页
                        LogUtils.logError("ScrollViewPager","---------->>>>>>");
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (touchListener!=null){
                            touchListener.onDisallowIntercept();
                        }
                    }
                    else {
                        LogUtils.logError("ScrollViewPager","----------<<<<<<");
                        if (touchListener!=null){
                            touchListener.onDisallowIntercept();
                        }
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                }
                break;
            // Both end states tell the listener interception is allowed; no parent request is made
            // here, since the next event begins by disallowing again.
            case MotionEvent.ACTION_UP:case MotionEvent.ACTION_CANCEL:
                LogUtils.logError("ScrollViewPager","----------3333333");
                if (touchListener!=null){
                    touchListener.onAllowIntercept();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setMyDispathTouchEvent(MyDispathTouchEvent touchListener){
        // May be null; each callback site checks before calling.
        this.touchListener=touchListener;

    }

    public interface MyDispathTouchEvent{

        void onDisallowIntercept();//不拦截
        void onAllowIntercept();//允许拦截
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
