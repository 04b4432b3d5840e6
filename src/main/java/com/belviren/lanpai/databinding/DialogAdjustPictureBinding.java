/*
 * Holds typed references to the adjust-picture dialog's views, including the crop image and the
 * degree seek bar, and to the bound AdjustPictureModel. A concrete subclass maps the layout,
 * passes nineteen views in a fixed order and implements setPictureModel.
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

import com.belviren.lanpai.ui.dialog.model.AdjustPictureModel;
import com.belviren.lanpai.ui.view.CropImageView;
import com.belviren.lanpai.ui.view.DegreeSeekBar;

/**
 * Views of the adjust-picture dialog, in the order DialogAdjustPictureBindingImpl passes them.
 */
public abstract class DialogAdjustPictureBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final CheckBox unitCheckBox;

  @NonNull
  public final TextView customMultipleSign;

  /**
   * firstInput comes before secondInput in the constructor; both are EditTexts, so a swapped call
   * still compiles.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final DegreeSeekBar dsb;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView adjustButton;

  @NonNull
  public final CropImageView ivPicture;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView requestButton;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView firstUnitText;

  @NonNull
  public final TextView secondUnitText;

  @Bindable
  protected AdjustPictureModel mPictureModel;

  /**
   * Seven TextViews, three LinearLayouts and two each of CheckBoxes, EditTexts and ImageViews
   * share types, so the order here must match the subclass's call exactly or fields point at the
   * wrong views.
   */
  protected DialogAdjustPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox optionCheckBox, CheckBox unitCheckBox, TextView customMultipleSign,
      EditText firstInput, EditText secondInput, DegreeSeekBar dsb, FrameLayout flPicture,
      ImageView ivClose, ImageView adjustButton, CropImageView ivPicture, LinearLayout llBottom,
      LinearLayout llInput, LinearLayout rootLayout, TextView requestButton, TextView tvReset,
      TextView tvTitle1, TextView tvTitle2, TextView firstUnitText, TextView secondUnitText) {
    // _localFieldCount sizes the observable slots ViewDataBinding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCheckBox = optionCheckBox;
    this.unitCheckBox = unitCheckBox;
    this.customMultipleSign = customMultipleSign;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.dsb = dsb;
    this.flPicture = flPicture;
    this.ivClose = ivClose;
    this.adjustButton = adjustButton;
    this.ivPicture = ivPicture;
    this.llBottom = llBottom;
    this.llInput = llInput;
    this.rootLayout = rootLayout;
    this.requestButton = requestButton;
    this.tvReset = tvReset;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.firstUnitText = firstUnitText;
    this.secondUnitText = secondUnitText;
  }

  /**
   * Accepts null; the subclass decides what the dialog shows without a model.
   */
  public abstract void setPictureModel(@Nullable AdjustPictureModel pictureModel);
}
