/*
 * Binds LoadMoreHolder's four view fields to views found by id under a source view. unbind clears
 * those fields once.
 */
package com.belviren.lanpai.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class LoadMoreHolder_ViewBinding implements Unbinder {
  private LoadMoreHolder holder;

  @UiThread
  public LoadMoreHolder_ViewBinding(LoadMoreHolder target, View source) {
    this.holder = target;

    target.mItemLoadmoreContainerLoading = Utils.findRequiredViewAsType(source, R.id.item_loadmore_container_loading, "field 'mItemLoadmoreContainerLoading'", LinearLayout.class);
    target.mItemLoadmoreContainerRetry = Utils.findRequiredViewAsType(source, R.id.item_loadmore_container_retry, "field 'mItemLoadmoreContainerRetry'", LinearLayout.class);
    target.mItemLoadmoreTvRetry = Utils.findRequiredViewAsType(source, R.id.item_loadmore_tv_retry, "field 'mItemLoadmoreTvRetry'", TextView.class);
    target.mItemEmpty = Utils.findRequiredViewAsType(source, R.id.item_empty, "field 'mItemEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreHolder target = this.holder;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mItemLoadmoreContainerLoading = null;
    target.mItemLoadmoreContainerRetry = null;
    target.mItemLoadmoreTvRetry = null;
    target.mItemEmpty = null;
  }
}
