/*
 * Binds the six child views of ItemProductView by id, checking each against its declared type, and
 * nulls them again in unbind. A binding object can be unbound once.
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

public class ItemProductView_ViewBinding implements Unbinder {
  private ItemProductView target;

  @UiThread
  public ItemProductView_ViewBinding(ItemProductView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout lacks the id or holds another
    // view type there, so errors surface when the card is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.subheading = Utils.findRequiredViewAsType(source, R.id.item_subheading, "field 'subheading'", TextView.class);
    target.hintBlue = Utils.findRequiredViewAsType(source, R.id.item_hint_blue, "field 'hintBlue'", ImageView.class);
    target.hintRed = Utils.findRequiredViewAsType(source, R.id.item_hint_red, "field 'hintRed'", ImageView.class);
    target.hintWhite = Utils.findRequiredViewAsType(source, R.id.item_hint_white, "field 'hintWhite'", ImageView.class);
    target.hintGray = Utils.findRequiredViewAsType(source, R.id.item_hint_gray, "field 'hintGray'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any setGoodsItem call on the card throws NullPointerException.
    target.title = null;
    target.subheading = null;
    target.hintBlue = null;
    target.hintRed = null;
    target.hintWhite = null;
    target.hintGray = null;
  }
}
