/*
 * Holds typed references to the more-photo-size layout's views, including the tab strip and the
 * lazy pager, and to the bound MorePhotoSizeViewModel. A concrete subclass maps the layout, passes
 * the ten views to the constructor in a fixed order and implements setViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.astuetz.LazyViewPager;
import com.astuetz.PagerSlidingTabStrip;
import com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

/**
 * Views of the more-photo-size screen, in the order ActivityMorePhotoSizeBindingImpl passes them.
 */
public abstract class ActivityMorePhotoSizeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout auditOnlyLayout;

  @NonNull
  public final View auditOnlyView;

  @NonNull
  public final LazyViewPager diffSizeContainer;

  @NonNull
  public final PagerSlidingTabStrip diffSizeTab;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TitleBarView morePhotoSizeTitle;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final View systemNaviBarFix;

  @NonNull
  public final View systemStatusBarFix;

  @NonNull
  public final TextView totalTextLabel;

  @Bindable
  protected MorePhotoSizeViewModel viewModel;

  /**
   * totalText comes before the two fix views and totalTextLabel comes last; both are TextViews, so
   * a swap here compiles and mixes up the total and its label.
   */
  protected ActivityMorePhotoSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout auditOnlyLayout, View auditOnlyView, LazyViewPager diffSizeContainer,
      PagerSlidingTabStrip diffSizeTab, Button submitButton, TitleBarView morePhotoSizeTitle,
      TextView totalText, View systemNaviBarFix, View systemStatusBarFix, TextView totalTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditOnlyLayout = auditOnlyLayout;
    this.auditOnlyView = auditOnlyView;
    this.diffSizeContainer = diffSizeContainer;
    this.diffSizeTab = diffSizeTab;
    this.submitButton = submitButton;
    this.morePhotoSizeTitle = morePhotoSizeTitle;
    this.totalText = totalText;
    this.systemNaviBarFix = systemNaviBarFix;
    this.systemStatusBarFix = systemStatusBarFix;
    this.totalTextLabel = totalTextLabel;
  }

  /**
   * Accepts null; the subclass decides how the views look without a model.
   */
  public abstract void setViewModel(@Nullable MorePhotoSizeViewModel viewModel);
}
