/*
 * Declares the loading overlay's binding: final references to its root container, the progress
 * frame and container, the circle progress image and the light image. It also holds a bindable
 * home view model whose setter subclasses implement. The containing home binding passes its own
 * model down through that setter.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;

public abstract class FragHomeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleProgressBar;

  @NonNull
  public final RelativeLayout circleProgressContainer;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Written only by the setter, and null until a model is stored.
   */
  @Bindable
  protected HomeFragViewModel viewModel;

  protected FragHomeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleProgressBar, RelativeLayout circleProgressContainer, ImageView lightImage,
      RelativeLayout rootContainer, FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.circleProgressContainer = circleProgressContainer;
    this.lightImage = lightImage;
    this.rootContainer = rootContainer;
    this.progressContainer = progressContainer;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragViewModel viewModel);
}
