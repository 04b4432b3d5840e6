/*
 * Holds typed references to every view of the home screen layout that code needs, three bindings
 * for layouts included inside it, and a bindable home view model. A subclass passes all views to
 * the constructor once, and the references are final from then on. The included bindings are
 * linked to this one, so rebinds of the whole tree go through it. App code reads these fields to
 * attach adapters, listeners and pagers, while the subclass applies the properties driven by the
 * view model.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;
import com.belviren.lanpai.ui.indicator.IconPageIndicator;
import com.belviren.lanpai.ui.view.CustomSwipeRefreshLayout;
import com.belviren.lanpai.ui.view.ScrollViewPager;
import com.belviren.lanpai.ui.view.TitleBarView;

/**
 * Abstract because the binding logic, including the view model setter, lives in the subclass; this
 * type only fixes the set of fields.
 */
public abstract class FragHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FragHomeErrorBinding errorBinding;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView handleVisaBtn;

  @NonNull
  public final RelativeLayout loanContainer;

  @NonNull
  public final ImageView handleVisaIcon;

  @NonNull
  public final ImageView handleVisaIcon2;

  @NonNull
  public final CustomSwipeRefreshLayout homeRefresh;

  @NonNull
  public final TitleBarView homeTitle;

  @NonNull
  public final ImageView homeTopBtn;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llVisa;

  @NonNull
  public final FragHomeLoadingBinding loadingBinding;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView loanIcon;

  @NonNull
  public final ImageView loanTagIcon;

  @NonNull
  public final TextView loanText;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ScrollViewPager promotionInformation;

  @NonNull
  public final IconPageIndicator promotionPageIndicator;

  @NonNull
  public final ViewSearchBinding searchBinding;

  @NonNull
  public final View statusBarFix;

  /**
   * Only binding subclasses write this field, through their setter, and it stays null until a
   * model is supplied.
   */
  @Bindable
  protected HomeFragViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. It goes straight to
   * the base class, which sizes its table of listeners from it.
   */
  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, FragHomeErrorBinding errorBinding, RelativeLayout topContainer,
      TextView handleVisaBtn, RelativeLayout loanContainer, ImageView handleVisaIcon,
      ImageView handleVisaIcon2, CustomSwipeRefreshLayout homeRefresh, TitleBarView homeTitle,
      ImageView homeTopBtn, LinearLayout llContainer, LinearLayout llVisa,
      FragHomeLoadingBinding loadingBinding, RelativeLayout bottomContainer, ImageView loanIcon,
      ImageView loanTagIcon, TextView loanText, NestedScrollView nsvMain,
      ScrollViewPager promotionInformation, IconPageIndicator promotionPageIndicator,
      ViewSearchBinding searchBinding, View statusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.errorBinding = errorBinding;
    // Registers the included binding as contained in this one, so its rebind requests are routed
    // here; loadingBinding and searchBinding are registered the same way below.
    setContainedBinding(this.errorBinding);
    this.topContainer = topContainer;
    this.handleVisaBtn = handleVisaBtn;
    this.loanContainer = loanContainer;
    this.handleVisaIcon = handleVisaIcon;
    this.handleVisaIcon2 = handleVisaIcon2;
    this.homeRefresh = homeRefresh;
    this.homeTitle = homeTitle;
    this.homeTopBtn = homeTopBtn;
    this.llContainer = llContainer;
    this.llVisa = llVisa;
    this.loadingBinding = loadingBinding;
    setContainedBinding(this.loadingBinding);
    this.bottomContainer = bottomContainer;
    this.loanIcon = loanIcon;
    this.loanTagIcon = loanTagIcon;
    this.loanText = loanText;
    this.nsvMain = nsvMain;
    this.promotionInformation = promotionInformation;
    this.promotionPageIndicator = promotionPageIndicator;
    this.searchBinding = searchBinding;
    setContainedBinding(this.searchBinding);
    this.statusBarFix = statusBarFix;
  }
}
