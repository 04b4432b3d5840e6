/*
 * Holds typed references to the settings layout's views (title bar, four item rows, two section
 * labels and the version text) and to the bound SettingsViewModel. A concrete subclass passes the
 * nine views in a fixed order and implements setViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.settings.SettingsViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

/**
 * Views of the settings screen, in the order ActivitySettingsBindingImpl passes them.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView appbar;

  @NonNull
  public final LinearLayout checkUpdateItem;

  @NonNull
  public final LinearLayout aboutUsItem;

  @NonNull
  public final LinearLayout termsOfUseItem;

  @NonNull
  public final LinearLayout privacyPolicyItem;

  @NonNull
  public final TextView segmentAbout;

  @NonNull
  public final TextView segmentVersion;

  @NonNull
  public final View systemStatusBarFix;

  @NonNull
  public final TextView versionText;

  @Bindable
  protected SettingsViewModel viewModel;

  /**
   * The four LinearLayout rows and the three TextViews are positional and same-typed, so their
   * order must match the subclass's call or the fields point at the wrong rows.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView appbar, LinearLayout checkUpdateItem, LinearLayout aboutUsItem,
      LinearLayout termsOfUseItem, LinearLayout privacyPolicyItem, TextView segmentAbout,
      TextView segmentVersion, View systemStatusBarFix, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.checkUpdateItem = checkUpdateItem;
    this.aboutUsItem = aboutUsItem;
    this.termsOfUseItem = termsOfUseItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.segmentAbout = segmentAbout;
    this.segmentVersion = segmentVersion;
    this.systemStatusBarFix = systemStatusBarFix;
    this.versionText = versionText;
  }

  /**
   * Accepts null; the subclass decides what the screen shows without a model.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
