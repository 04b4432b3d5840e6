/*
 * Fills PrintPhotoAddMoreHolder's single ImageView field from the source view by ID and clears it
 * on unbind.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class PrintPhotoAddMoreHolder_ViewBinding implements Unbinder {
  private PrintPhotoAddMoreHolder target;

  @UiThread
  public PrintPhotoAddMoreHolder_ViewBinding(PrintPhotoAddMoreHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not an ImageView, at that ID throws at construction.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintPhotoAddMoreHolder target = this.target;
    // Clearing target before the field makes any repeated unbind throw rather than silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
