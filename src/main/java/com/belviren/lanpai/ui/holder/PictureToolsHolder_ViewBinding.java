/*
 * Routes clicks on the cl1 and cl2 views to PictureToolsHolder.onViewClicked and keeps both views
 * so unbind can detach those listeners and release the holder.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class PictureToolsHolder_ViewBinding implements Unbinder {
  private PictureToolsHolder target;

  private View cl1View;

  private View cl2View;

  @UiThread
  public PictureToolsHolder_ViewBinding(final PictureToolsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl1, "method 'onViewClicked'");
    cl1View = view;
    // DebouncingOnClickListener filters taps that follow one another too quickly, so a burst of
    // taps does not start the tool screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl2, "method 'onViewClicked'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, since the listeners were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
  }
}
