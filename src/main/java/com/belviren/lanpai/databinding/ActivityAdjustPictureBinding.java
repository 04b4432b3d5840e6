/*
 * Holds typed references to the adjust-picture layout's views and to the bound
 * AdjustPictureViewModel, so screen code can use the views without lookups. A concrete subclass
 * inflates and maps the layout, passes every view to the constructor in one fixed order, and
 * implements setViewModel. All view fields are final and set once in the constructor.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureViewModel;
import com.belviren.lanpai.ui.view.CropImageView;
import com.belviren.lanpai.ui.view.DegreeSeekBar;

/**
 * Views of the adjust-picture screen, in the order ActivityAdjustPictureBindingImpl passes them.
 */
public abstract class ActivityAdjustPictureBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox showGridCheckBox;

  @NonNull
  public final CheckBox usePixelCheckBox;

  @NonNull
  public final TextView customMultipleSign;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final EditText widthInput;

  @NonNull
  public final DegreeSeekBar dsb;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView unitToggle;

  @NonNull
  public final CropImageView ivPicture;

  @NonNull
  public final View layoutMask;

  @NonNull
  public final LinearLayout llAddPicture;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View systemNaviBarFix;

  @NonNull
  public final View systemStatusBarFix;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView widthUnitText;

  @NonNull
  public final TextView heightUnitText;

  @Bindable
  protected AdjustPictureViewModel viewModel;

  /**
   * Every view is a positional argument and many share a type, so swapping two TextViews or two
   * EditTexts (for example heightInput and widthInput) compiles but binds the wrong view; the
   * order must match the subclass's call exactly.
   */
  protected ActivityAdjustPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox showGridCheckBox, CheckBox usePixelCheckBox, TextView customMultipleSign,
      EditText heightInput, EditText widthInput, DegreeSeekBar dsb, FrameLayout flPicture,
      ImageView iv, ImageView ivBack, ImageView unitToggle, CropImageView ivPicture,
      View layoutMask, LinearLayout llAddPicture, LinearLayout llBottom, LinearLayout llInput, LinearLayout rootView,
      View systemNaviBarFix, View systemStatusBarFix, TextView tvDelete, TextView saveButton,
      TextView tvTitle, TextView tvTitle1, TextView tvTitle2, TextView widthUnitText,
      TextView heightUnitText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.showGridCheckBox = showGridCheckBox;
    this.usePixelCheckBox = usePixelCheckBox;
    this.customMultipleSign = customMultipleSign;
    this.heightInput = heightInput;
    this.widthInput = widthInput;
    this.dsb = dsb;
    this.flPicture = flPicture;
    this.iv = iv;
    this.ivBack = ivBack;
    this.unitToggle = unitToggle;
    this.ivPicture = ivPicture;
    this.layoutMask = layoutMask;
    this.llAddPicture = llAddPicture;
    this.llBottom = llBottom;
    this.llInput = llInput;
    this.rootView = rootView;
    this.systemNaviBarFix = systemNaviBarFix;
    this.systemStatusBarFix = systemStatusBarFix;
    this.tvDelete = tvDelete;
    this.saveButton = saveButton;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.widthUnitText = widthUnitText;
    this.heightUnitText = heightUnitText;
  }

  /**
   * Accepts null, so callers may clear the model; how the views look then is up to the subclass.
   */
  public abstract void setViewModel(@Nullable AdjustPictureViewModel viewModel);
}
