/*
 * Links a CustomPhotoSizeVerticalLine to its text child: the constructor finds R.id.text in source
 * and assigns mText, and unbind clears that field and the target.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class CustomPhotoSizeVerticalLine_ViewBinding implements Unbinder {
  private CustomPhotoSizeVerticalLine target;

  @UiThread
  public CustomPhotoSizeVerticalLine_ViewBinding(CustomPhotoSizeVerticalLine target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPhotoSizeVerticalLine target = this.target;
    // The first unbind nulls the target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
