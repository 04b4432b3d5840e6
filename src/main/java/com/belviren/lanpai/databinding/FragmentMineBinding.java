/*
 * FragmentMineBindingImpl supplies the three views from mapping slots 9, 8 and 7 and implements
 * setViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.main.mine.MineFragmentViewModel;

/**
 * Views of the "mine" tab that MineFragment reaches by id; the rest is bound in
 * FragmentMineBindingImpl.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callPhoneLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Set by setViewModel; the Impl reads it at bind time and again on each click, so replacing it
   * redirects the entries without reattaching listeners.
   */
  @Bindable
  protected MineFragmentViewModel mViewModel;

  /**
   * The order is call layout, content layout, then status view, the reverse of their slot numbers.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callPhoneLayout, LinearLayout contentLayout, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callPhoneLayout = callPhoneLayout;
    this.contentLayout = contentLayout;
    this.statusBarView = statusBarView;
  }

  public abstract void setViewModel(@Nullable MineFragmentViewModel viewModel);
}
