/*
 * Binds PictureCheckingDialog's dev and tvTip fields to views in the inflated layout, under
 * ButterKnife's Unbinder contract. The constructor requires both views to exist and fails
 * otherwise. unbind clears the fields once and throws on a second call.
 */
package com.belviren.lanpai.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.view.DefineProgressView;

public class PictureCheckingDialog_ViewBinding implements Unbinder {
  private PictureCheckingDialog target;

  @UiThread
  public PictureCheckingDialog_ViewBinding(PictureCheckingDialog target, View source) {
    this.target = target;

    target.dev = Utils.findRequiredViewAsType(source, R.id.dev, "field 'dev'", DefineProgressView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureCheckingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dev = null;
    target.tvTip = null;
  }
}
