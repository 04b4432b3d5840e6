/*
 * Holds typed references to the take-picture guide layout's views, including a ViewPager with its
 * indicator and a TabLayout, and to the bound TakePictureGuideViewModel. A concrete subclass maps
 * the layout, passes sixteen views to the constructor in a fixed order and implements
 * setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.belviren.lanpai.ui.activity.guide.TakePictureGuideViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

/**
 * Views of the take-picture guide screen, in the order ActivityTakePictureGuideBindingImpl passes
 * them.
 */
public abstract class ActivityTakePictureGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout secondaryButton;

  @NonNull
  public final LinearLayout primaryButton;

  @NonNull
  public final LinearLayout itemDescription;

  /**
   * The four color option images are passed in the order 0, 3, 2, 1, not by number; the
   * constructor assigns each to its named field, so callers must keep that order.
   */
  @NonNull
  public final ImageView colorOption0Image;

  @NonNull
  public final ImageView colorOption3Image;

  @NonNull
  public final ImageView colorOption2Image;

  @NonNull
  public final ImageView colorOption1Image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout pagerContainer;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final View systemNaviBarFix;

  @NonNull
  public final View systemStatusBarFix;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TitleBarView title;

  @Bindable
  protected TakePictureGuideViewModel viewModel;

  /**
   * Besides the images, three LinearLayouts and two TextViews lead the list; any same-typed swap
   * compiles, so the subclass's argument order is the only check.
   */
  protected ActivityTakePictureGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout secondaryButton, LinearLayout primaryButton,
      LinearLayout itemDescription, ImageView colorOption0Image, ImageView colorOption3Image,
      ImageView colorOption2Image, ImageView colorOption1Image, TextView subtitleText,
      TextView titleText, ViewPager pager, LinearLayout pagerContainer,
      ViewPagerIndicator pagerIndicator, View systemNaviBarFix, View systemStatusBarFix,
      TabLayout tabs, TitleBarView title) {
    // _localFieldCount is the number of observable slots ViewDataBinding keeps listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.itemDescription = itemDescription;
    this.colorOption0Image = colorOption0Image;
    this.colorOption3Image = colorOption3Image;
    this.colorOption2Image = colorOption2Image;
    this.colorOption1Image = colorOption1Image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.pagerIndicator = pagerIndicator;
    this.systemNaviBarFix = systemNaviBarFix;
    this.systemStatusBarFix = systemStatusBarFix;
    this.tabs = tabs;
    this.title = title;
  }

  /**
   * Accepts null; what the views show then is up to the subclass.
   */
  public abstract void setViewModel(@Nullable TakePictureGuideViewModel viewModel);
}
