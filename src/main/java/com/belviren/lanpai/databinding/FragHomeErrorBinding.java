/*
 * Declares the error panel's binding: references to the panel and its retry button, a bindable
 * home view model, and an abstract setter that subclasses implement to store the model and
 * schedule a rebind.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;

public abstract class FragHomeErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout retryButton;

  @Bindable
  protected HomeFragViewModel viewModel;

  protected FragHomeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, LinearLayout retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.retryButton = retryButton;
  }

  /**
   * The containing home binding calls this during its own bind pass to hand down its model.
   */
  public abstract void setViewModel(@Nullable HomeFragViewModel viewModel);
}
