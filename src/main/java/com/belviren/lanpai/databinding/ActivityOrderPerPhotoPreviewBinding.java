/*
 * Declares the photo preview screen's binding type: two image views, their frame container, the
 * title bar and the spacer views as public final fields, plus a bindable
 * OrderPerPhotoPreviewViewModel reference.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.orderPerPhotoPreview.OrderPerPhotoPreviewViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityOrderPerPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoPreviewComposing;

  @NonNull
  public final ImageView photoPreviewShow;

  @NonNull
  public final FrameLayout photoPreviewShowContainer;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View naviBarFix;

  @NonNull
  public final View statusBarFix;

  /**
   * Only stored by the concrete setViewModel; no binding expression of this layout reads from it.
   */
  @Bindable
  protected OrderPerPhotoPreviewViewModel mViewModel;

  /**
   * Assigns each view passed by the subclass; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ActivityOrderPerPhotoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoPreviewComposing, ImageView photoPreviewShow,
      FrameLayout photoPreviewShowContainer, TitleBarView titleBar, View naviBarFix,
      View statusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoPreviewComposing = photoPreviewComposing;
    this.photoPreviewShow = photoPreviewShow;
    this.photoPreviewShowContainer = photoPreviewShowContainer;
    this.titleBar = titleBar;
    this.naviBarFix = naviBarFix;
    this.statusBarFix = statusBarFix;
  }
}
