/*
 * Looks up the five child views of ItemOrderAddrView by id, casts each to its field type, and
 * clears them again in unbind. No listeners are attached, so unbind only nulls fields and rejects
 * a second call.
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

public class ItemOrderAddrView_ViewBinding implements Unbinder {
  private ItemOrderAddrView target;

  @UiThread
  public ItemOrderAddrView_ViewBinding(ItemOrderAddrView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with this description when the id is absent or the view is not
    // an ImageView, so a mismatched layout fails during construction.
    target.mOrderAddAddrIcon = Utils.findRequiredViewAsType(source, R.id.order_add_addr_icon, "field 'mOrderAddAddrIcon'", ImageView.class);
    target.mOrderRecipients = Utils.findRequiredViewAsType(source, R.id.order_recipients, "field 'mOrderRecipients'", TextView.class);
    target.mRecipientsPhoneNum = Utils.findRequiredViewAsType(source, R.id.recipients_phone_num, "field 'mRecipientsPhoneNum'", TextView.class);
    target.mAddrDetail = Utils.findRequiredViewAsType(source, R.id.addr_detail, "field 'mAddrDetail'", TextView.class);
    target.mEntry = Utils.findRequiredViewAsType(source, R.id.entry, "field 'mEntry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOrderAddrView target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws here instead of touching
    // the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderAddAddrIcon = null;
    target.mOrderRecipients = null;
    target.mRecipientsPhoneNum = null;
    target.mAddrDetail = null;
    target.mEntry = null;
  }
}
