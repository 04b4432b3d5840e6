/*
 * Abstract binding for a second start-screen layout. It holds the bindable view-model variable and
 * two final view references that the generated subclass supplies through the constructor.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.appstart.AppStartViewModel;

public abstract class ActivityAppStartBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected AppStartViewModel viewModel;
  // views
  @NonNull
  public final android.widget.LinearLayout adShowContainer;
  @NonNull
  public final android.widget.ImageView appIconImg;

  /**
   * The subclass passes 0 observable slots together with the two views it mapped.
   */
  protected ActivityAppStartBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
      , android.widget.LinearLayout adShowContainer
      , android.widget.ImageView appIconImg
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adShowContainer = adShowContainer;
    this.appIconImg = appIconImg;
  }


}
