/*
 * Holds the guide screen's views that other code uses directly, and the GuideViewModel that the
 * bindings read. A subclass finds the views when the layout is inflated, passes them to the
 * constructor and does the binding work. Each view reference is final and is set only once.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belviren.lanpai.ui.activity.guide.GuideViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button guideButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View systemNaviBarFix;

  /**
   * Protected so the subclass setter can assign it; Bindable marks it as a property that bindings
   * can observe.
   */
  @Bindable
  protected GuideViewModel viewModel;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button guideButton, ConstraintLayout rootLayout, LinearLayout indicatorLayout,
      ViewPager pager, View systemNaviBarFix) {
    // The base class gets the root and the count of observed fields before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideButton = guideButton;
    this.rootLayout = rootLayout;
    this.indicatorLayout = indicatorLayout;
    this.pager = pager;
    this.systemNaviBarFix = systemNaviBarFix;
  }
}
