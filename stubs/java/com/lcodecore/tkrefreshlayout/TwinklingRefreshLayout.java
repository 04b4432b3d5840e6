// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served): pull the content down at its top to refresh, up at its end to load more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shifts the content by half the finger's travel, capped at two bar heights, and sets each state's
 * position at once with no animation. The bar height is fixed at 60dp here, and the footer is a
 * plain ProgressBar added only when first needed. The library's TwinklingRefreshLayout animates
 * the pull and the rebound and lets callers set the header and footer heights.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int barHeight;
    private final int touchSlop;
    private View headerView;
    private View footerView;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pulling;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        refreshing = false;
        settle();
    }

    /** Shows the loading-more state; the caller is already loading. */
    public void startLoadMore() {
        loadingMore = true;
        settle();
    }

    public void finishLoadmore() {
        loadingMore = false;
        settle();
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private View footer() {
        if (footerView == null) {
            footerView = new ProgressBar(getContext());
            footerView.setVisibility(GONE);
            addView(footerView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        return footerView;
    }

    /** Places the content and the header and footer for the current state. */
    private void settle() {
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        footer().setVisibility(loadingMore && !refreshing ? VISIBLE : GONE);
        View content = content();
        if (content != null) {
            content.setTranslationY(refreshing ? barHeight : loadingMore ? -barHeight : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detectPull(ev);
    }

    /** Follows a gesture until it pulls the content past its top (1) or its end (-1). */
    private boolean detectPull(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                pulling = 1;
            } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (pulling == 0 || content == null) {
            // Also follows gestures that no child took.
            return detectPull(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN && content != null;
        }
        float distance = (event.getY() - downY) / 2;
        distance = pulling > 0 ? Math.max(0, Math.min(distance, 2 * barHeight)) : Math.min(0, Math.max(distance, -2 * barHeight));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(distance);
                if (headerView != null) {
                    headerView.setVisibility(pulling > 0 ? VISIBLE : GONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(distance) >= barHeight && event.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = pulling;
                pulling = 0;
                if (far && direction > 0) {
                    refreshing = true;
                } else if (far) {
                    loadingMore = true;
                }
                settle();
                if (far && listener != null) {
                    if (direction > 0) {
                        listener.onRefresh(this);
                    } else {
                        listener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
