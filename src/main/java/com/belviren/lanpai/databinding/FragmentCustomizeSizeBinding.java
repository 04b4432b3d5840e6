/*
 * Declares typed view references and a bindable view model for the custom-size screen: unit
 * buttons, width and height inputs and labels, and a photo. Because the class is abstract, a
 * subclass must locate the views, supply them, and handle flags and expressions. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each view.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel;
import com.belviren.lanpai.ui.view.NoPaddingTextView;

/**
 * Abstract, so it can only be created through a subclass that passes in the located views.
 */
public abstract class FragmentCustomizeSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView unitPxIndicator;

  @NonNull
  public final TextView unitMmIndicator;

  @NonNull
  public final EditText widthInput;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightIndicator;

  @NonNull
  public final LinearLayout heightRow;

  @NonNull
  public final NoPaddingTextView heightUnitLabel;

  @NonNull
  public final NoPaddingTextView widthUnitLabel;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final View photoBackground;

  @NonNull
  public final LinearLayout unitRow;

  @NonNull
  public final TextView widthIndicator;

  @NonNull
  public final LinearLayout widthRow;

  @Bindable
  protected CustomizeSizeFragmentViewModel mViewModel;

  /**
   * The parameter order must match the subclass's super call exactly. Several neighbouring
   * parameters share a type, so a swap would still compile but would bind the wrong view.
   */
  protected FragmentCustomizeSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, TextView unitPxIndicator, TextView unitMmIndicator,
      EditText widthInput, EditText heightInput, TextView heightIndicator, LinearLayout heightRow,
      NoPaddingTextView heightUnitLabel, NoPaddingTextView widthUnitLabel, ImageView photoImage,
      View photoBackground, LinearLayout unitRow, TextView widthIndicator, LinearLayout widthRow) {
    // The local field count tells ViewDataBinding how many observable fields the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.unitPxIndicator = unitPxIndicator;
    this.unitMmIndicator = unitMmIndicator;
    this.widthInput = widthInput;
    this.heightInput = heightInput;
    this.heightIndicator = heightIndicator;
    this.heightRow = heightRow;
    this.heightUnitLabel = heightUnitLabel;
    this.widthUnitLabel = widthUnitLabel;
    this.photoImage = photoImage;
    this.photoBackground = photoBackground;
    this.unitRow = unitRow;
    this.widthIndicator = widthIndicator;
    this.widthRow = widthRow;
  }
}
