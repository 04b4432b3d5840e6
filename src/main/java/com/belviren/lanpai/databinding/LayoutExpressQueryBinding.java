/*
 * Holds the views of the express-query content: eight TextViews named in pairs after company,
 * number, phone and status, a RecyclerView and the noExpressInfo image. It also holds the
 * ExpressQueryViewModel that a subclass binds through setViewModel, with the views passed in
 * through the constructor.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel;

/**
 * Views of the express-query content (included in activity_express_query), in the order
 * LayoutExpressQueryBindingImpl passes them.
 */
public abstract class LayoutExpressQueryBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView expressCompanyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView expressNumText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView expressPhoneText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView expressStatusText;

  @NonNull
  public final ImageView noExpressInfo;

  @Bindable
  protected ExpressQueryViewModel mViewModel;

  /**
   * Arguments map one to one onto the fields. Eight of them are TextViews, so their order must
   * match exactly, or views are crossed without any compile error.
   */
  protected LayoutExpressQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyText, TextView expressCompanyText, RecyclerView recyclerView,
      TextView numberText, TextView expressNumText, TextView phoneText, TextView expressPhoneText,
      TextView statusText, TextView expressStatusText, ImageView noExpressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyText = companyText;
    this.expressCompanyText = expressCompanyText;
    this.recyclerView = recyclerView;
    this.numberText = numberText;
    this.expressNumText = expressNumText;
    this.phoneText = phoneText;
    this.expressPhoneText = expressPhoneText;
    this.statusText = statusText;
    this.expressStatusText = expressStatusText;
    this.noExpressInfo = noExpressInfo;
  }

  public abstract void setViewModel(@Nullable ExpressQueryViewModel viewModel);
}
