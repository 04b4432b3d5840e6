package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.express.ExpressItemViewModel;

/**
 * One row of the express tracking list. Its views have no ids; ItemExpressInfoBindingImpl binds
 * them to the row's view model.
 */
public abstract class ItemExpressInfoBinding extends ViewDataBinding {
  @Bindable
  protected ExpressItemViewModel mViewModel;

  protected ItemExpressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ExpressItemViewModel viewModel);
}
