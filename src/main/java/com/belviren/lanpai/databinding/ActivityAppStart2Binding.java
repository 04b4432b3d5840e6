/*
 * Abstract binding for a start-screen layout. It holds the bindable view-model variable and five
 * final view references, which a generated subclass finds and passes in through the constructor
 * together with its count of observable slots.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.appstart.AppStartViewModel;

public abstract class ActivityAppStart2Binding extends ViewDataBinding {
  // variables
  @Bindable
  protected AppStartViewModel viewModel;
  // views
  @NonNull
  public final android.widget.FrameLayout adBtmContainer;
  @NonNull
  public final android.widget.LinearLayout adShowContainer;
  @NonNull
  public final android.widget.ImageView appIconImg;
  @NonNull
  public final android.widget.ImageView appVersion;
  @NonNull
  public final android.widget.FrameLayout splashContainer;

  /**
   * The shown subclass passes 0 for the slot count; the view fields are final, so they are fixed
   * for the life of the binding.
   */
  protected ActivityAppStart2Binding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
      , android.widget.FrameLayout adBtmContainer
      , android.widget.LinearLayout adShowContainer
      , android.widget.ImageView appIconImg
      , android.widget.ImageView appVersion
      , android.widget.FrameLayout splashContainer
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBtmContainer = adBtmContainer;
    this.adShowContainer = adShowContainer;
    this.appIconImg = appIconImg;
    this.appVersion = appVersion;
    this.splashContainer = splashContainer;
  }


}
