/*
 * Declares the views and the bindable view-model slot shared by the order-detail screen's binding.
 * The constructor stores each view it is given and registers the included order-detail layout as a
 * contained binding of this one. The concrete subclass writes mViewModel and hands it on to that
 * include.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final View systemNaviBarFix;

  @NonNull
  public final View systemStatusBarFix;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderDetailBinding orderDetailLayout, FrameLayout frameLayout, TitleBarView titleBar,
      LinearLayout rootView, StatusLayout statusLayout, View systemNaviBarFix,
      View systemStatusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailLayout = orderDetailLayout;
    // The include is registered as a contained binding, with this binding as its parent, as soon
    // as its field is set. The remaining assignments are plain view references.
    setContainedBinding(this.orderDetailLayout);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.systemNaviBarFix = systemNaviBarFix;
    this.systemStatusBarFix = systemStatusBarFix;
  }

  @NonNull
  public final LayoutOrderDetailBinding orderDetailLayout;
}
