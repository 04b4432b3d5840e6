/*
 * Connects an ItemProductHolder to its row view: the constructor fills the holder's three view
 * fields by ID, and unbind clears them, after which the binding cannot be used again.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemProductHolder_ViewBinding implements Unbinder {
  private ItemProductHolder target;

  @UiThread
  public ItemProductHolder_ViewBinding(ItemProductHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and throws, citing the quoted field name, when the ID
    // is absent or holds another view type.
    target.mProductIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'mProductIcon'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductDes = Utils.findRequiredViewAsType(source, R.id.product_des, "field 'mProductDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductIcon = null;
    target.mProductName = null;
    target.mProductDes = null;
  }
}
