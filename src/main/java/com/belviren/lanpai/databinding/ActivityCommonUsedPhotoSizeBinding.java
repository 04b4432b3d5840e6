/*
 * Abstract binding for the commonly used photo-size screen. It holds the bindable view-model
 * variable, five final view references and the binding of an included container layout, all
 * supplied by a generated subclass through the constructor. The included binding is linked to this
 * one as it is stored.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel;

public abstract class ActivityCommonUsedPhotoSizeBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CommonUsedPhotoSizeViewModel viewModel;
  // views
  @NonNull
  public final android.widget.FrameLayout rootFrame;
  @NonNull
  public final com.belviren.lanpai.ui.view.TitleBarView titleBar;
  @NonNull
  public final com.belviren.lanpai.databinding.ContainerCommonUsedPhotoSizeBinding containerBinding;
  @NonNull
  public final com.belviren.lanpai.ui.view.StatusLayout statusLayout;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;

  protected ActivityCommonUsedPhotoSizeBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
      , android.widget.FrameLayout rootFrame
      , com.belviren.lanpai.ui.view.TitleBarView titleBar
      , com.belviren.lanpai.databinding.ContainerCommonUsedPhotoSizeBinding containerBinding
      , com.belviren.lanpai.ui.view.StatusLayout statusLayout
      , View topDivider
      , View bottomDivider
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleBar = titleBar;
    this.containerBinding = containerBinding;
    // Makes the included binding forward its rebind requests to this binding, so its updates run
    // as part of this binding's passes.
    setContainedBinding(this.containerBinding);
    this.statusLayout = statusLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

}
