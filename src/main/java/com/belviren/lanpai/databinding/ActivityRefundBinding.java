/*
 * Declares the refund screen's binding type: an editable refund input, a reason text view, the
 * title bar and the spacer views as public final fields, plus a bindable RefundViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityRefundBinding extends ViewDataBinding {
  @NonNull
  public final EditText refundInput;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final View statusBarFix;

  @NonNull
  public final View naviBarFix;

  /**
   * Set through the concrete setViewModel; its uiChangeObservable content and reason fields feed
   * the two text views.
   */
  @Bindable
  protected RefundViewModel mViewModel;

  /**
   * Stores the views passed by the subclass; the local field count the subclass supplies is 2.
   */
  protected ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText refundInput, TitleBarView titleBar, TextView refundReason, View statusBarFix,
      View naviBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundInput = refundInput;
    this.titleBar = titleBar;
    this.refundReason = refundReason;
    this.statusBarFix = statusBarFix;
    this.naviBarFix = naviBarFix;
  }
}
