/*
 * Declares public references to the goods list screen's banner container, list, promotion pager
 * and indicator, status layout and refresh container, plus the bindable
 * GoodsListFragmentViewModel. A subclass locates the views and passes them in. The constructor
 * forwards the binding component, root and field count to ViewDataBinding and then stores each
 * view.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belviren.lanpai.ui.fragment.category.GoodsListFragmentViewModel;
import com.belviren.lanpai.ui.indicator.IconPageIndicator;
import com.belviren.lanpai.ui.view.ScrollViewPager;
import com.belviren.lanpai.ui.view.StatusLayout;

public abstract class FragmentGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final IconPageIndicator promotionIndicator;

  @NonNull
  public final ScrollViewPager promotionPager;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected GoodsListFragmentViewModel mViewModel;

  /**
   * The parameter order must match the subclass's super call, since each argument is stored as
   * passed.
   */
  protected FragmentGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView goodsList, IconPageIndicator promotionIndicator,
      ScrollViewPager promotionPager, StatusLayout statusLayout, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.goodsList = goodsList;
    this.promotionIndicator = promotionIndicator;
    this.promotionPager = promotionPager;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
  }
}
