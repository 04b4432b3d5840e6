/*
 * ButterKnife binding for OnePhotoView that fills the view's two ImageView fields from a source
 * view and clears them again. The constructor does all the lookups at once; unbind may run only
 * once per binding object.
 */
package com.belviren.lanpai.ui.view.layoutphoto;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class OnePhotoView_ViewBinding implements Unbinder {
  private OnePhotoView target;

  @UiThread
  public OnePhotoView_ViewBinding(OnePhotoView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, via the given description string, when the
    // id is missing or its view is not an ImageView.
    target.mOnePhotoShow = Utils.findRequiredViewAsType(source, R.id.one_photo_show, "field 'mOnePhotoShow'", ImageView.class);
    target.mOnePhotoTwoDimensionCode = Utils.findRequiredViewAsType(source, R.id.one_photo_two_dimension_code, "field 'mOnePhotoTwoDimensionCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnePhotoView target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnePhotoShow = null;
    target.mOnePhotoTwoDimensionCode = null;
  }
}
