package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel;

/**
 * One background choice on the cutout screen. Its views have no ids;
 * ItemCutoutBackgroundBindingImpl binds them to the item's view model.
 */
public abstract class ItemCutoutBackgroundBinding extends ViewDataBinding {
  @Bindable
  protected BackgroundItemViewModel mViewModel;

  protected ItemCutoutBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BackgroundItemViewModel viewModel);
}
