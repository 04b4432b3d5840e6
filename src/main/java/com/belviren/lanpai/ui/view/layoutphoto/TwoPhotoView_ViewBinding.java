/*
 * ButterKnife binding for TwoPhotoView that sets its ImageView and GridView fields from a source
 * view and later nulls them. Lookups happen in the constructor, and each binding object can be
 * unbound only once.
 */
package com.belviren.lanpai.ui.view.layoutphoto;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class TwoPhotoView_ViewBinding implements Unbinder {
  private TwoPhotoView target;

  @UiThread
  public TwoPhotoView_ViewBinding(TwoPhotoView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail, and the quoted field name
    // is used in that error.
    target.mTwoPhotoTwoDimensionCode = Utils.findRequiredViewAsType(source, R.id.two_photo_two_dimension_code, "field 'mTwoPhotoTwoDimensionCode'", ImageView.class);
    target.mTwoPhotoListShow = Utils.findRequiredViewAsType(source, R.id.two_photo_list_show, "field 'mTwoPhotoListShow'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoPhotoView target = this.target;
    // Nulling the target first makes any repeated unbind throw this exception rather than touching
    // the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTwoPhotoTwoDimensionCode = null;
    target.mTwoPhotoListShow = null;
  }
}
