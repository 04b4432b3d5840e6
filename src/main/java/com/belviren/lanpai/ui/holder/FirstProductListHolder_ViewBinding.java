/*
 * Fills FirstProductListHolder's grid and three line views from an inflated layout and clears them
 * on unbind. No listeners are attached, so unbind only nulls the fields, and a second call throws.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class FirstProductListHolder_ViewBinding implements Unbinder {
  private FirstProductListHolder target;

  @UiThread
  public FirstProductListHolder_ViewBinding(FirstProductListHolder target, View source) {
    this.target = target;

    // Only the grid is type-checked; the lines are kept as plain View, so the layout may use any
    // view type for them.
    target.mFirstProductList = Utils.findRequiredViewAsType(source, R.id.first_product_list, "field 'mFirstProductList'", GridView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mLeftLine = Utils.findRequiredView(source, R.id.left_line, "field 'mLeftLine'");
    target.mRightLine = Utils.findRequiredView(source, R.id.right_line, "field 'mRightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstProductListHolder target = this.target;
    // target also serves as the bound-state flag: null means the bindings have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstProductList = null;
    target.mBottomLine = null;
    target.mLeftLine = null;
    target.mRightLine = null;
  }
}
