/*
 * Declares the views and the bindable view-model slot for the order-list screen's binding. The
 * constructor stores each view it receives and registers the included order-list layout as a
 * contained binding of this one. The class is abstract and holds no binding logic of its own, so a
 * subclass has to supply it.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final View systemStatusBarFix;

  @NonNull
  public final View systemNaviBarFix;

  @Bindable
  protected OrderListViewModel mViewModel;

  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderListBinding orderListLayout, FrameLayout frameLayout, TitleBarView titleBar,
      StatusLayout statusLayout, View systemStatusBarFix, View systemNaviBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListLayout = orderListLayout;
    // The include is registered as a contained binding as soon as its field is set. The remaining
    // assignments are plain view references.
    setContainedBinding(this.orderListLayout);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.statusLayout = statusLayout;
    this.systemStatusBarFix = systemStatusBarFix;
    this.systemNaviBarFix = systemNaviBarFix;
  }

  @NonNull
  public final LayoutOrderListBinding orderListLayout;
}
