/*
 * Connects ItemBottomSheetGoodsHolder's two TextView fields to the views with ids tv_goods_name
 * and tv_goods_des inside a row, and clears them again on unbind. ButterKnife.bind(holder, view)
 * creates this object; the constructor resolves both views and unbind releases them.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemBottomSheetGoodsHolder_ViewBinding implements Unbinder {
    private ItemBottomSheetGoodsHolder target;

    @UiThread
    public ItemBottomSheetGoodsHolder_ViewBinding(ItemBottomSheetGoodsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not a
        // TextView; the quoted field name appears in that error message.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemBottomSheetGoodsHolder target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsName = null;
        target.tvGoodsDes = null;
    }
}
