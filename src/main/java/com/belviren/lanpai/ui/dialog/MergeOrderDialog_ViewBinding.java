/*
 * Connects MergeOrderDialog's annotated fields and click methods to views in the inflated dialog
 * layout, under ButterKnife's Unbinder contract. The constructor looks up each required view,
 * stores it in the dialog and routes its clicks to the matching dialog method. unbind reverses all
 * of this and may run only once.
 */
package com.belviren.lanpai.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.view.ScrollListView;

public class MergeOrderDialog_ViewBinding implements Unbinder {
  private MergeOrderDialog target;

  /**
   * Kept so that unbind can detach the click listeners after the dialog's own fields are cleared.
   */
  private View closeView;
  private View mergePayView;
  private View noMergeView;

  @UiThread
  public MergeOrderDialog_ViewBinding(MergeOrderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the id is missing. The
    // layout must therefore contain close, order_container, merge_pay and no_merge.
    target.mClose = Utils.castView(view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'closeClick'"), R.id.close, "field 'mClose'", Button.class);
    closeView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous tap has
    // finished, so a quick burst on close runs closeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    target.mOrderContainer = Utils.findRequiredViewAsType(source, R.id.order_container, "field 'mOrderContainer'", ScrollListView.class);
    target.mMergePay = Utils.castView(view = Utils.findRequiredView(source, R.id.merge_pay, "field 'mMergePay' and method 'mergePayClick'"), R.id.merge_pay, "field 'mMergePay'", Button.class);
    mergePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergePayClick();
      }
    });
    target.mNoMerge = Utils.castView(view = Utils.findRequiredView(source, R.id.no_merge, "field 'mNoMerge' and method 'noMerge'"), R.id.no_merge, "field 'mNoMerge'", Button.class);
    noMergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noMerge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mOrderContainer = null;
    target.mMergePay = null;
    target.mNoMerge = null;

    closeView.setOnClickListener(null);
    closeView = null;
    mergePayView.setOnClickListener(null);
    mergePayView = null;
    noMergeView.setOnClickListener(null);
    noMergeView = null;
  }
}
