/*
 * Attaches a MergeOrderItemHolder to its inflated view: the constructor looks up the five views by
 * ID and stores them in the holder's fields, and unbind nulls those fields so the holder drops its
 * view references.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.view.ScrollListView;

public class MergeOrderItemHolder_ViewBinding implements Unbinder {
    private MergeOrderItemHolder target;

    @UiThread
    public MergeOrderItemHolder_ViewBinding(MergeOrderItemHolder target, View source) {
        this.target = target;

        // Each lookup throws, citing the quoted field name, when the view is absent or of another
        // type, so a layout mismatch shows up at bind time.
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);

        target.mMergeOrderNum = Utils.findRequiredViewAsType(source, R.id.merge_order_num, "field 'mMergeOrderNum'", TextView.class);
        target.mMergeOrderCheckbox = Utils.findRequiredViewAsType(source, R.id.merge_order_checkbox, "field 'mMergeOrderCheckbox'", CheckBox.class);
        target.mMergeOrderPrice = Utils.findRequiredViewAsType(source, R.id.merge_order_price, "field 'mMergeOrderPrice'", TextView.class);
        target.mMergeOrderItemList = Utils.findRequiredViewAsType(source, R.id.merge_order_item_list, "field 'mMergeOrderItemList'", ScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws rather
        // than clearing twice.
        MergeOrderItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPhoto = null;

        target.mMergeOrderNum = null;
        target.mMergeOrderCheckbox = null;
        target.mMergeOrderPrice = null;
        target.mMergeOrderItemList = null;
    }
}
