/*
 * Sets WarmingStrHolder's tvContent from the source view by ID and releases it on unbind.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class WarmingStrHolder_ViewBinding implements Unbinder {
  private WarmingStrHolder target;

  @UiThread
  public WarmingStrHolder_ViewBinding(WarmingStrHolder target, View source) {
    this.target = target;

    // Fails here with the quoted field name if the layout lacks a TextView with that ID.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmingStrHolder target = this.target;
    // The target is cleared before the field, so calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
