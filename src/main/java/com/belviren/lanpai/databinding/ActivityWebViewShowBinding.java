/*
 * Holds typed, final references to the views of a layout with a BridgeWebView, a TitleBarView and
 * two plain Views, plus a bindable view model field. A subclass passes the already located views
 * to the constructor, so each reference stays fixed for the binding's life, and the subclass is
 * what assigns the view model.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belviren.lanpai.ui.activity.webview.WebViewViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityWebViewShowBinding extends ViewDataBinding {
  @NonNull
  public final View systemNaviBarFix;

  @NonNull
  public final View systemStatusBarFix;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final BridgeWebView webView;

  @Bindable
  protected WebViewViewModel viewModel;

  protected ActivityWebViewShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View systemNaviBarFix, View systemStatusBarFix, TitleBarView titleBar,
      BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemNaviBarFix = systemNaviBarFix;
    this.systemStatusBarFix = systemStatusBarFix;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
