/*
 * Holds the panel's views: four option images, a single tip TextView and the backgroundOptions
 * container. It also holds the OptimizePhotoViewModel that a subclass binds in setViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;

/**
 * Views of the background-colour panel of the optimize-photo screen, in the order
 * LayoutOptimizePhotoFunctionBackgroundBindingImpl passes them.
 */
public abstract class LayoutOptimizePhotoFunctionBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView optionZeroView;

  @NonNull
  public final ImageView optionThreeView;

  @NonNull
  public final ImageView optionTwoView;

  @NonNull
  public final TextView backgroundOptionSingleTip;

  @NonNull
  public final ImageView optionOneView;

  @NonNull
  public final LinearLayout backgroundOptions;

  @Bindable
  protected OptimizePhotoViewModel mViewModel;

  /**
   * The option images come in the order zero, three, two, then one, with the tip between two and
   * one. A caller passing them in numeric order would cross the images without a compile error.
   */
  protected LayoutOptimizePhotoFunctionBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView optionZeroView, ImageView optionThreeView,
      ImageView optionTwoView, TextView backgroundOptionSingleTip, ImageView optionOneView,
      LinearLayout backgroundOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionZeroView = optionZeroView;
    this.optionThreeView = optionThreeView;
    this.optionTwoView = optionTwoView;
    this.backgroundOptionSingleTip = backgroundOptionSingleTip;
    this.optionOneView = optionOneView;
    this.backgroundOptions = backgroundOptions;
  }

  public abstract void setViewModel(@Nullable OptimizePhotoViewModel viewModel);
}
