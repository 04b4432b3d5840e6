/*
 * Wires ShareDialogLayout to its views. The constructor looks up each annotated view in the
 * inflated source, casts it to the field's type and assigns it, then attaches debounced click
 * listeners that call continuePay and shareToFriends. unbind reverses this by clearing the fields
 * and listeners, and it can succeed only once per binding.
 */
package com.belviren.lanpai.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ShareDialogLayout_ViewBinding implements Unbinder {
  private ShareDialogLayout target;

  /**
   * Kept so unbind can remove the click listener even after the target's matching field has been
   * nulled.
   */
  private View viewContinuePay;

  private View viewShapeToFriends;

  @UiThread
  public ShareDialogLayout_ViewBinding(final ShareDialogLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'mShareIcon'", ImageView.class);
    target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'mShareTitle'", TextView.class);
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'mShareContent'", TextView.class);
    target.mShareDiscount = Utils.findRequiredViewAsType(source, R.id.share_discount, "field 'mShareDiscount'", TextView.class);
    target.mIdspMinus = Utils.findRequiredViewAsType(source, R.id.idsp_minus, "field 'mIdspMinus'", LinearLayout.class);
    target.mIdspContainer = Utils.findRequiredViewAsType(source, R.id.idsp_container, "field 'mIdspContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_pay, "field 'mContinuePay' and method 'continuePay'");
    target.mContinuePay = Utils.castView(view, R.id.continue_pay, "field 'mContinuePay'", Button.class);
    viewContinuePay = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls continuePay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continuePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_to_friends, "field 'mShapeToFriends' and method 'shareToFriends'");
    target.mShapeToFriends = Utils.castView(view, R.id.shape_to_friends, "field 'mShapeToFriends'", Button.class);
    viewShapeToFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareToFriends();
      }
    });
    target.mIdspBtnContainer = Utils.findRequiredViewAsType(source, R.id.idsp_btn_container, "field 'mIdspBtnContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogLayout target = this.target;
    // A second unbind fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareIcon = null;
    target.mShareTitle = null;
    target.mShareContent = null;
    target.mShareDiscount = null;
    target.mIdspMinus = null;
    target.mIdspContainer = null;
    target.mContinuePay = null;
    target.mShapeToFriends = null;
    target.mIdspBtnContainer = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target layout.
    viewContinuePay.setOnClickListener(null);
    viewContinuePay = null;
    viewShapeToFriends.setOnClickListener(null);
    viewShapeToFriends = null;
  }
}
