/*
 * Holds typed references to the custom-size screen's views, its included layout binding and its
 * view model, for the subclass that binds them. The constructor stores each argument and registers
 * the included binding as a child of this one.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel;
import com.belviren.lanpai.ui.view.ResizeLayout;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityCustomSizeBinding extends ViewDataBinding {
  @Bindable
  protected CustomPhotoSizeViewModel viewModel;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LayoutCustomSizeBinding layoutCustomSize;

  @NonNull
  public final ResizeLayout resizeLayout;

  @NonNull
  public final View statusBarFixView;

  @NonNull
  public final View naviBarFixView;

  @NonNull
  public final FrameLayout rootFrame;

  protected ActivityCustomSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TitleBarView titleBar, LayoutCustomSizeBinding layoutCustomSize,
      ResizeLayout resizeLayout, View statusBarFixView, View naviBarFixView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleBar = titleBar;
    this.layoutCustomSize = layoutCustomSize;
    // This runs after the field is assigned, so the included binding is registered as a child. Its
    // rebind requests then go through this binding rather than being scheduled on their own.
    setContainedBinding(this.layoutCustomSize);
    this.resizeLayout = resizeLayout;
    this.statusBarFixView = statusBarFixView;
    this.naviBarFixView = naviBarFixView;
  }
}
