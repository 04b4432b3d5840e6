/*
 * A frame view that shows one of three panels (a loading row, a retry row, or caller-supplied
 * content) according to an integer state. setContent places the content, and setState chooses
 * which panel is visible. A tap on the retry row goes through the generated binding to loadMore,
 * which forwards it to the callback a subclass returns. The child views exist only after the
 * constructor has inflated the layout and bound the fields, so the other methods rely on that
 * having happened.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ViewUtils;

public abstract class AddPicView extends FrameLayout {

    @BindView(R.id.all_container)
    RelativeLayout mAllContainer;
    @BindView(R.id.container_shell)
    LinearLayoutCompat mContainerShell;
    @BindView(R.id.item_loadmore_container_loading)
    LinearLayout mItemLoadmoreContainerLoading;
    @BindView(R.id.item_loadmore_tv_retry)
    RelativeLayout mItemLoadmoreTvRetry;
    //0-未加载完成
    //1-加载失败
    //2-加载完成
    public int state = 0;

    public AddPicView(Context context) {
        this(context, null);
    }

    public AddPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview, inflation and binding are skipped, so the bound fields
        // stay null there.
        if (!isInEditMode()) {
            initView(context);
        }
    }

    private void initView(Context context) {
        // The layout must be inflated into this view before binding, because ButterKnife looks the
        // annotated fields up by id among these children.
        inflate(context, R.layout.view_add_pic, this);
        ButterKnife.bind(this);
    }

    public void setContent(View view) {
        // A null view is ignored and leaves the current content in place.
        if (view != null) {
            // addView throws if the view still has a parent, so it is detached from its old parent
            // first.
            ViewUtils.removeFromParent(view);
            mContainerShell.removeAllViews();
            mContainerShell.addView(view);
        }
    }

    public void setState(int state) {
        this.state = state;
        // All three panels are hidden first so that at most one is visible. A state other than 0,
        // 1 or 2 leaves all of them hidden.
        mItemLoadmoreContainerLoading.setVisibility(GONE);
        mItemLoadmoreTvRetry.setVisibility(GONE);
        mContainerShell.setVisibility(GONE);
        switch (this.state) {
            case 0:
                mItemLoadmoreContainerLoading.setVisibility(VISIBLE);
                break;
            case 1:
                mItemLoadmoreTvRetry.setVisibility(VISIBLE);
                break;
            case 2:
                mContainerShell.setVisibility(VISIBLE);
                break;
        }
    }

    public interface AddPicLoadMoreCallback {
        void onLoadMore();
    }

    /**
     * Subclasses supply the callback. It may be null, and then a retry tap does nothing.
     */
    public abstract AddPicLoadMoreCallback getLoadMoreCallback();

    @OnClick(R.id.item_loadmore_tv_retry)
    protected void loadMore() {
        if (getLoadMoreCallback() != null) getLoadMoreCallback().onLoadMore();
    }


}
