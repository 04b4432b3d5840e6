/*
 * Holds typed references to the cutout-photo screen's views, plus a view model, for a subclass
 * that binds them. The constructor takes each view as an argument and stores it in a public final
 * field of the same name. None of these fields is an included layout binding, so nothing is
 * registered as a child.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.ui.activity.cutoutPicture.CutoutPictureViewModel;
import com.belviren.lanpai.ui.view.ProportionView;
import com.belviren.lanpai.ui.view.SingleTouchView;
import com.belviren.lanpai.ui.view.cutout.CutoutTipView;
import com.belviren.lanpai.ui.view.cutout.ThumbnailImageView;
import com.belviren.lanpai.ui.view.cutout.ZoomImageView;
import com.shashi.mysticker.StickerView;

public abstract class ActivityCutoutPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CutoutTipView cutoutTipView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final ImageView rotateImageView;

  @NonNull
  public final ImageView flipImageView;

  @NonNull
  public final ZoomImageView zoomImageView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView confirmImageView;

  @NonNull
  public final ThumbnailImageView thumbnailImageView;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The five proportion fields share one type, so only the constructor's argument order decides
   * which view each of them holds.
   */
  @NonNull
  public final ProportionView proportionFree;

  @NonNull
  public final ProportionView proportionOne;

  @NonNull
  public final ProportionView proportionTwo;

  @NonNull
  public final ProportionView proportionThree;

  @NonNull
  public final ProportionView proportionFour;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleTouchView singleTouchView;

  @NonNull
  public final View statusBarFixView;

  @NonNull
  public final View naviBarFixView;

  @NonNull
  public final TextView cutoutTitleText;

  @NonNull
  public final TextView saveTipText;

  @Bindable
  protected CutoutPictureViewModel viewModel;

  /**
   * Arguments must arrive in exactly this order. Many parameters share a type (ImageView,
   * FrameLayout, LinearLayout, ProportionView, View, TextView), so a misplaced argument still
   * compiles and quietly binds a field to the wrong view.
   */
  protected ActivityCutoutPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, CutoutTipView cutoutTipView, StickerView stickerView,
      FrameLayout leftContainer, FrameLayout rightContainer, ImageView rotateImageView,
      ImageView flipImageView, ZoomImageView zoomImageView, ImageView deleteImageView,
      ImageView confirmImageView, ThumbnailImageView thumbnailImageView, LinearLayout toolLayout,
      LinearLayout bottomLayout, ProportionView proportionFree, ProportionView proportionOne,
      ProportionView proportionTwo, ProportionView proportionThree, ProportionView proportionFour,
      RecyclerView recyclerView, SingleTouchView singleTouchView, View statusBarFixView,
      View naviBarFixView, TextView cutoutTitleText, TextView saveTipText) {
    // The root and local field count go to the parent first; only then is each field assigned, in
    // the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cutoutTipView = cutoutTipView;
    this.stickerView = stickerView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rotateImageView = rotateImageView;
    this.flipImageView = flipImageView;
    this.zoomImageView = zoomImageView;
    this.deleteImageView = deleteImageView;
    this.confirmImageView = confirmImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.toolLayout = toolLayout;
    this.bottomLayout = bottomLayout;
    this.proportionFree = proportionFree;
    this.proportionOne = proportionOne;
    this.proportionTwo = proportionTwo;
    this.proportionThree = proportionThree;
    this.proportionFour = proportionFour;
    this.recyclerView = recyclerView;
    this.singleTouchView = singleTouchView;
    this.statusBarFixView = statusBarFixView;
    this.naviBarFixView = naviBarFixView;
    this.cutoutTitleText = cutoutTitleText;
    this.saveTipText = saveTipText;
  }
}
