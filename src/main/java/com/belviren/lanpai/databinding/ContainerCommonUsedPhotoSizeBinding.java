/*
 * Declares typed, final references to the views of a layout: a banner FrameLayout, a
 * ScrollViewPager with its IconPageIndicator, a RecyclerView and the SwipeRefreshLayout that
 * serves as the root. It also declares a bindable view model field. A subclass supplies the
 * located views through the constructor and must implement setViewModel, which is how callers hand
 * this binding its model.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel;
import com.belviren.lanpai.ui.indicator.IconPageIndicator;
import com.belviren.lanpai.ui.view.ScrollViewPager;

public abstract class ContainerCommonUsedPhotoSizeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView commonUsedPhotoSizeList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final IconPageIndicator promotionIndicator;

  @NonNull
  public final ScrollViewPager promotionInformation;

  /**
   * The field is protected, so only this class and its subclasses touch the model directly. Other
   * code goes through setViewModel.
   */
  @Bindable
  protected CommonUsedPhotoSizeViewModel viewModel;

  protected ContainerCommonUsedPhotoSizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, RecyclerView commonUsedPhotoSizeList,
      SwipeRefreshLayout refreshLayout, IconPageIndicator promotionIndicator,
      ScrollViewPager promotionInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.commonUsedPhotoSizeList = commonUsedPhotoSizeList;
    this.refreshLayout = refreshLayout;
    this.promotionIndicator = promotionIndicator;
    this.promotionInformation = promotionInformation;
  }

  public abstract void setViewModel(
      @Nullable CommonUsedPhotoSizeViewModel viewModel);
}
