/*
 * Declares the photo show screen's binding type: a confirm container, the shown photo and two
 * clickable images as public final fields, with a bindable PhotoShowViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.photoShow.PhotoShowViewModel;

public abstract class ActivityPhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout confirmContainer;

  @NonNull
  public final ImageView photoShowImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Set through the concrete setViewModel, which marks bit 0x1 so that both click commands are
   * rebound.
   */
  @Bindable
  protected PhotoShowViewModel mViewModel;

  /**
   * Stores the four views in the order the subclass passes them, which is not their slot order.
   */
  protected ActivityPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout confirmContainer, ImageView photoShowImage, ImageView firstImage,
      ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmContainer = confirmContainer;
    this.photoShowImage = photoShowImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
