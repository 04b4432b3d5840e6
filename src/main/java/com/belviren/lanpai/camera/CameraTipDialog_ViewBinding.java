/*
 * Wires CameraTipDialog to a view tree. The constructor looks up the tip layout and close button
 * by id, failing through the ButterKnife helpers when a view is missing or of the wrong type, and
 * routes close-button clicks to closeTip. unbind clears those references and the click listener,
 * and throws if called again.
 */
package com.belviren.lanpai.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class CameraTipDialog_ViewBinding implements Unbinder {
  private CameraTipDialog target;

  private View closeTipView;

  @UiThread
  public CameraTipDialog_ViewBinding(CameraTipDialog target, View source) {
    this.target = target;

    target.mViewTip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'mViewTip'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.close_tip, "field 'mCloseTip' and method 'closeTip'");
    target.mCloseTip = Utils.castView(view, R.id.close_tip, "field 'mCloseTip'", ImageButton.class);
    closeTipView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another one, so closeTip
    // is not run repeatedly by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTip = null;
    target.mCloseTip = null;

    closeTipView.setOnClickListener(null);
    closeTipView = null;
  }
}
