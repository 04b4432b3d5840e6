/*
 * Holds the views of one order row: order number, price, count and total texts, five buttons, the
 * orderButtonContainer and the goodsList, together with the OrderItemViewModel they are bound to.
 * A subclass supplies the views through the constructor and implements setViewModel.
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

import com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel;
import com.belviren.lanpai.ui.view.ScrollGetTouchListView;

/**
 * Views of one order row in the order list, in the order ItemPerOrderBindingImpl passes them.
 */
public abstract class ItemPerOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orderButtonContainer;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ScrollGetTouchListView goodsList;

  @Bindable
  protected OrderItemViewModel mViewModel;

  /**
   * Each argument is stored as is in the field of the same name. Several share a type, so two
   * swapped TextView or Button arguments still compile but wire the wrong views.
   */
  protected ItemPerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderButtonContainer, TextView orderNumText, Button firstButton,
      Button secondButton, Button thirdButton, TextView priceText, Button fourthButton,
      Button fifthButton, TextView countText, TextView totalText, ScrollGetTouchListView goodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderButtonContainer = orderButtonContainer;
    this.orderNumText = orderNumText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.priceText = priceText;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.countText = countText;
    this.totalText = totalText;
    this.goodsList = goodsList;
  }

  public abstract void setViewModel(@Nullable OrderItemViewModel viewModel);
}
