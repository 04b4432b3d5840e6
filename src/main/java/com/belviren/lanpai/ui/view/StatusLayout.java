/*
 * Covers its content with a white, full-size overlay that shows a loading, error or empty view,
 * and hides the overlay for success or null. setStatus swaps the single view held in the overlay
 * and raises the overlay above children inflated from a layout file. setEmptyLayout replaces the
 * default empty text, and the change shows at the next setStatus call.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belviren.lanpai.R;

/**
 * 页面状态层：加载中、加载失败、空数据时盖在内容上方显示对应提示，加载成功时收起，露出内容。
 */
public class StatusLayout extends FrameLayout {

    public enum Status {
        loading, success, error, empty
    }

    private final FrameLayout stateView;
    private final View loadingView;
    private final TextView errorView;
    private View emptyView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new FrameLayout(context);
        stateView.setBackgroundColor(0xFFFFFFFF);
        // Blocks touches to the content underneath while a state is shown.
        stateView.setClickable(true);

        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context));
        TextView loadingText = new TextView(context);
        loadingText.setText(R.string.loading);
        loading.addView(loadingText);
        loadingView = loading;

        errorView = new TextView(context);
        errorView.setText(R.string.net_error);
        errorView.setGravity(Gravity.CENTER);

        TextView empty = new TextView(context);
        empty.setText("暂无数据");
        empty.setGravity(Gravity.CENTER);
        emptyView = empty;

        stateView.setVisibility(GONE);
        // Added first, so children from a layout file end up above the overlay until bringToFront
        // runs.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Uses the given layout as the empty state and returns its inflated root.
     */
    public View setEmptyLayout(int layoutId) {
        // Inflated against stateView without being attached; setStatus adds it later with its own
        // full-size layout params.
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, stateView, false);
        return emptyView;
    }

    public void setStatus(Status status) {
        // Removing first keeps at most one state view attached, since a view cannot be added a
        // second time.
        stateView.removeAllViews();
        if (status == null || status == Status.success) {
            stateView.setVisibility(GONE);
            return;
        }
        // Any status other than loading or error, that is empty, falls through to emptyView.
        View shown = status == Status.loading ? loadingView : status == Status.error ? errorView : emptyView;
        stateView.addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stateView.setVisibility(VISIBLE);
        // Above any content the layout file put inside.
        stateView.bringToFront();
    }
}
