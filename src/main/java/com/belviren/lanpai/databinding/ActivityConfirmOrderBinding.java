/*
 * Holds typed references to the confirm-order screen's views, plus a view model, for the subclass
 * that binds them. The constructor stores each view in the matching public final field. The
 * subclass reads viewModel to attach click commands to the address title, address view, product
 * title, express label and price label.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderViewModel;
import com.belviren.lanpai.ui.view.ItemOrderAddrView;
import com.belviren.lanpai.ui.view.NoticeView;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final ItemOrderAddrView addressView;

  @NonNull
  public final TextView productTitleText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView expressLabelText;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final FrameLayout productContainer;

  /**
   * Only a reference is kept here; the subclass sets no binding on this list view.
   */
  @NonNull
  public final SwipeMenuListView sizeListView;

  @NonNull
  public final RadioButton normalExpressButton;

  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final RadioGroup payTypeGroup;

  @NonNull
  public final View naviBarFixView;

  @NonNull
  public final View statusBarFixView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView totalPriceView;

  @NonNull
  public final RadioButton urgentExpressButton;

  @Bindable
  protected ConfirmOrderViewModel viewModel;

  /**
   * Each view arrives already cast from the mapped binding array. Several parameters share a type
   * (TextView, RadioButton, View), so two swapped arguments still compile and silently attach a
   * field to the wrong view.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitleText, ItemOrderAddrView addressView, TextView productTitleText,
      TitleBarView titleBar, TextView expressLabelText, TextView priceLabelText,
      FrameLayout productContainer, SwipeMenuListView sizeListView, RadioButton normalExpressButton,
      NoticeView noticeView, RadioGroup payTypeGroup, View naviBarFixView, View statusBarFixView,
      TextView totalTextView, TextView totalPriceView, RadioButton urgentExpressButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitleText = addressTitleText;
    this.addressView = addressView;
    this.productTitleText = productTitleText;
    this.titleBar = titleBar;
    this.expressLabelText = expressLabelText;
    this.priceLabelText = priceLabelText;
    this.productContainer = productContainer;
    this.sizeListView = sizeListView;
    this.normalExpressButton = normalExpressButton;
    this.noticeView = noticeView;
    this.payTypeGroup = payTypeGroup;
    this.naviBarFixView = naviBarFixView;
    this.statusBarFixView = statusBarFixView;
    this.totalTextView = totalTextView;
    this.totalPriceView = totalPriceView;
    this.urgentExpressButton = urgentExpressButton;
  }
}
