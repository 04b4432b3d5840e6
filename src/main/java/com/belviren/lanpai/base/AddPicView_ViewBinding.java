/*
 * Connects an AddPicView's annotated fields to the views found under a source view, and attaches
 * the retry row's click handler. The constructor fills every field and wires the click, and unbind
 * undoes the same steps. A binding object serves one target, and unbind may run only once.
 */
package com.belviren.lanpai.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class AddPicView_ViewBinding implements Unbinder {
    private AddPicView target;
    /**
     * The retry view is kept so that unbind can detach its click listener after the target's field
     * has been cleared.
     */
    private View retryView;

    @UiThread
    public AddPicView_ViewBinding(AddPicView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change fails at bind time rather than later.
        target.mContainerShell = Utils.findRequiredViewAsType(source, R.id.container_shell, "field 'mContainerShell'", LinearLayoutCompat.class);
        target.mItemLoadmoreContainerLoading = Utils.findRequiredViewAsType(source, R.id.item_loadmore_container_loading, "field 'mItemLoadmoreContainerLoading'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.item_loadmore_tv_retry, "field 'mItemLoadmoreTvRetry' and method 'loadMore'");
        target.mItemLoadmoreTvRetry = Utils.castView(view, R.id.item_loadmore_tv_retry, "field 'mItemLoadmoreTvRetry'", RelativeLayout.class);
        retryView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on retry
        // triggers one loadMore.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadMore();
            }
        });

        target.mAllContainer = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'mAllContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPicView target = this.target;
        // Nulling target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerShell = null;
        target.mItemLoadmoreContainerLoading = null;
        target.mItemLoadmoreTvRetry = null;
        target.mAllContainer = null;
        retryView.setOnClickListener(null);
        retryView = null;

    }
}
