/*
 * Binds a MergeOrderPerGoodsItemHolder to its inflated row: the constructor assigns the four
 * TextView fields from the source view by ID, and unbind sets them back to null once.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class MergeOrderPerGoodsItemHolder_ViewBinding implements Unbinder {
    private MergeOrderPerGoodsItemHolder target;

    @UiThread
    public MergeOrderPerGoodsItemHolder_ViewBinding(MergeOrderPerGoodsItemHolder target, View source) {
        this.target = target;

        // A lookup that finds no view with the ID, or one that is not a TextView, throws with the
        // quoted field name.
        target.mMergeOrderPerGoodsName = Utils.findRequiredViewAsType(source, R.id.merge_order_per_goods_name, "field 'mMergeOrderPerGoodsName'", TextView.class);
        target.mMergeOrderPerGoodsSize = Utils.findRequiredViewAsType(source, R.id.merge_order_per_goods_size, "field 'mMergeOrderPerGoodsSize'", TextView.class);
        target.mMergeOrderPerGoodsLayout = Utils.findRequiredViewAsType(source, R.id.merge_order_per_goods_layout, "field 'mMergeOrderPerGoodsLayout'", TextView.class);
        target.mMergeOrderPerGoodsCount = Utils.findRequiredViewAsType(source, R.id.merge_order_per_goods_count, "field 'mMergeOrderPerGoodsCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the target field be cleared first, so any later unbind call throws
        // instead of repeating.
        MergeOrderPerGoodsItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMergeOrderPerGoodsName = null;
        target.mMergeOrderPerGoodsSize = null;
        target.mMergeOrderPerGoodsLayout = null;
        target.mMergeOrderPerGoodsCount = null;
    }
}
