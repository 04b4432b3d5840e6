/*
 * Holds references to the optimize-photo screen's views and the OptimizePhotoViewModel that the
 * bindings read. The views include a title bar, a tab layout, a preview image, animation and GIF
 * views, text labels, dividers and shadow panels. Three of the fields are bindings for included
 * layouts, not plain views, one for each function panel: background, clothes and skin. A subclass
 * passes every reference to the constructor, which stores each one once and links the three
 * included bindings to this binding. The class itself only declares the fields and the view model;
 * it holds no binding logic.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.loopeer.shadow.ShadowView;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;
import com.belviren.lanpai.ui.view.PhotoBeautyAnimationView;
import com.belviren.lanpai.ui.view.TitleBarView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityOptimizePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A nested binding for an included layout. Code reaches the panel's own views through it, not
   * through this class.
   */
  @NonNull
  public final LayoutOptimizePhotoFunctionBackgroundBinding backgroundFunction;

  @NonNull
  public final LayoutOptimizePhotoFunctionClothesBinding clothesFunction;

  @NonNull
  public final LayoutOptimizePhotoFunctionSkinBinding skinFunction;

  @NonNull
  public final TabLayout functionTabs;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShadowView leftShadow;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShadowView rightShadow;

  @NonNull
  public final PhotoBeautyAnimationView beautyAnimation;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ShadowView bottomShadow;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final TextView cropLabel;

  @NonNull
  public final TextView cropValue;

  @NonNull
  public final TextView cropHint;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Protected so a subclass can assign it; Bindable marks it as a property that bindings can
   * observe.
   */
  @Bindable
  protected OptimizePhotoViewModel viewModel;

  protected ActivityOptimizePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarView titleBar, LinearLayout bottomLayout,
      LinearLayout toolbarLayout, ImageButton backButton, TextView titleText, TextView subtitleText,
      LayoutOptimizePhotoFunctionBackgroundBinding backgroundFunction,
      LayoutOptimizePhotoFunctionClothesBinding clothesFunction,
      LayoutOptimizePhotoFunctionSkinBinding skinFunction, TabLayout functionTabs,
      LinearLayout contentLayout, ShadowView leftShadow, ImageView previewImage, TextView labelText,
      TextView valueText, TextView hintText, ShadowView rightShadow,
      PhotoBeautyAnimationView beautyAnimation, GifImageView loadingGif, View dividerView,
      ConstraintLayout mainLayout, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ShadowView bottomShadow, LinearLayout footerLayout, ConstraintLayout cropLayout,
      TextView cropLabel, TextView cropValue, TextView cropHint, LinearLayout actionLayout,
      View topDivider, View bottomDivider) {
    // The base class gets the root and the number of fields the subclass watches before any
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is final and is assigned exactly once, here.
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backgroundFunction = backgroundFunction;
    // setContainedBinding makes this binding the container of the included one, so rebind requests
    // from the included binding are passed up to this one. It is called right after its field is
    // assigned, and the same is done for the clothes and skin panels.
    setContainedBinding(this.backgroundFunction);
    this.clothesFunction = clothesFunction;
    setContainedBinding(this.clothesFunction);
    this.skinFunction = skinFunction;
    setContainedBinding(this.skinFunction);
    this.functionTabs = functionTabs;
    this.contentLayout = contentLayout;
    this.leftShadow = leftShadow;
    this.previewImage = previewImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.rightShadow = rightShadow;
    this.beautyAnimation = beautyAnimation;
    this.loadingGif = loadingGif;
    this.dividerView = dividerView;
    this.mainLayout = mainLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.bottomShadow = bottomShadow;
    this.footerLayout = footerLayout;
    this.cropLayout = cropLayout;
    this.cropLabel = cropLabel;
    this.cropValue = cropValue;
    this.cropHint = cropHint;
    this.actionLayout = actionLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
