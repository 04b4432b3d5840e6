/*
 * Connects FeeDetailView's three annotated fields to the views with matching ids under the given
 * source view, and clears them again on unbind.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class FeeDetailView_ViewBinding implements Unbinder {
  private FeeDetailView target;

  @UiThread
  public FeeDetailView_ViewBinding(FeeDetailView target, View source) {
    this.target = target;

    // ButterKnife's findRequired lookups throw when an id is missing or, for the typed ones, has
    // the wrong class. A layout change that drops one of these ids therefore fails here at bind
    // time.
    target.mFeeDetailList = Utils.findRequiredViewAsType(source, R.id.fee_detail_list, "field 'mFeeDetailList'", ScrollListView.class);
    target.mLayoutTotalFeeShow = Utils.findRequiredView(source, R.id.fl_total_fee_show, "field 'mLayoutTotalFeeShow'");
    target.mTotalFeeShow = Utils.findRequiredViewAsType(source, R.id.total_fee_show, "field 'mTotalFeeShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailView target = this.target;
    // A second unbind throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeeDetailList = null;
    target.mLayoutTotalFeeShow = null;
    target.mTotalFeeShow = null;
  }
}
