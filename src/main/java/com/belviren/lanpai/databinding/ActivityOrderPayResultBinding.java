/*
 * Declares the pay result screen's binding type: public final references to its order description
 * text, two buttons, a JSBridge web view, the title bar and the status and navigation bar spacer
 * views, plus the bindable PayResultViewModel that a concrete binding reads.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belviren.lanpai.ui.activity.payresult.PayResultViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityOrderPayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderDesc;

  @NonNull
  public final Button lookOrderButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final BridgeWebView tipWebView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View naviBarFix;

  @NonNull
  public final View statusBarFix;

  @Bindable
  protected PayResultViewModel mViewModel;

  /**
   * Only stores the views handed in by the subclass; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected ActivityOrderPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderDesc, Button lookOrderButton, Button confirmButton,
      BridgeWebView tipWebView, TitleBarView titleBar, View naviBarFix, View statusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDesc = orderDesc;
    this.lookOrderButton = lookOrderButton;
    this.confirmButton = confirmButton;
    this.tipWebView = tipWebView;
    this.titleBar = titleBar;
    this.naviBarFix = naviBarFix;
    this.statusBarFix = statusBarFix;
  }
}
