/*
 * Connects ItemBgSelectedSwitch's select image, color label and swatch fields to the views with
 * matching ids under the source view, and nulls them on unbind.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemBgSelectedSwitch_ViewBinding implements Unbinder {
  private ItemBgSelectedSwitch target;

  @UiThread
  public ItemBgSelectedSwitch_ViewBinding(ItemBgSelectedSwitch target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is absent or its view is not of the expected class.
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'mSelectImage'", ImageView.class);
    target.mBgColorText = Utils.findRequiredViewAsType(source, R.id.bg_color_text, "field 'mBgColorText'", TextView.class);
    target.mBgColorShow = Utils.findRequiredViewAsType(source, R.id.bg_color_show, "field 'mBgColorShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBgSelectedSwitch target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectImage = null;
    target.mBgColorText = null;
    target.mBgColorShow = null;
  }
}
