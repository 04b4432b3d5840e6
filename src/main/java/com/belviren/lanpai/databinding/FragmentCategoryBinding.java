/*
 * Holds typed references to the category screen's views: a title bar, a content pager, a shadow
 * view, a bottom bar, and five tab containers with their indicators and texts. It also holds a
 * bindable category view model. The constructor only stores the views it is given and forwards the
 * observable slot count to the base class. Unlike the home binding, it has no included layouts to
 * link.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.loopeer.shadow.ShadowView;
import com.belviren.lanpai.ui.activity.main.category.CategoryFragmentViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The first tab has an indicator and a container but no text field.
   */
  @NonNull
  public final View tab1Indicator;

  @NonNull
  public final ConstraintLayout tab1Container;

  @NonNull
  public final View tab2Indicator;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final ConstraintLayout tab2Container;

  @NonNull
  public final View tab3Indicator;

  @NonNull
  public final TextView tab3Text;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final ConstraintLayout tab4Container;

  @NonNull
  public final View tab4Indicator;

  @NonNull
  public final TextView tab4Text;

  @NonNull
  public final View tab5Indicator;

  @NonNull
  public final ConstraintLayout tab5Container;

  /**
   * The fifth tab is the only one with a second indicator view.
   */
  @NonNull
  public final View tab5Indicator2;

  @NonNull
  public final TextView tab5Text;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Protected, and null until a subclass stores a model; no setter is declared at this level.
   */
  @Bindable
  protected CategoryFragmentViewModel viewModel;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, View tab1Indicator, ConstraintLayout tab1Container,
      View tab2Indicator, TextView tab2Text, ConstraintLayout tab2Container, View tab3Indicator,
      TextView tab3Text, ViewPager contentPager, ConstraintLayout tab4Container, View tab4Indicator,
      TextView tab4Text, View tab5Indicator, ConstraintLayout tab5Container, View tab5Indicator2,
      TextView tab5Text, RelativeLayout bottomBar, ShadowView shadowView, TitleBarView titleBar) {
    // _localFieldCount goes to the base class, which sizes its table of watched observables from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tab1Indicator = tab1Indicator;
    this.tab1Container = tab1Container;
    this.tab2Indicator = tab2Indicator;
    this.tab2Text = tab2Text;
    this.tab2Container = tab2Container;
    this.tab3Indicator = tab3Indicator;
    this.tab3Text = tab3Text;
    this.contentPager = contentPager;
    this.tab4Container = tab4Container;
    this.tab4Indicator = tab4Indicator;
    this.tab4Text = tab4Text;
    this.tab5Indicator = tab5Indicator;
    this.tab5Container = tab5Container;
    this.tab5Indicator2 = tab5Indicator2;
    this.tab5Text = tab5Text;
    this.bottomBar = bottomBar;
    this.shadowView = shadowView;
    this.titleBar = titleBar;
  }
}
