/*
 * Links ItemHomeGoodsHolder's icon, name and description fields to product_icon, product_name and
 * product_des in the inflated item view, and nulls them on unbind. ButterKnife.bind(this, view) in
 * createView creates this object.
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

public class ItemHomeGoodsHolder_ViewBinding implements Unbinder {
    private ItemHomeGoodsHolder target;

    @UiThread
    public ItemHomeGoodsHolder_ViewBinding(ItemHomeGoodsHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so
        // item_home_product must contain all three ids.
        target.mProductIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'mProductIcon'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mProductDes = Utils.findRequiredViewAsType(source, R.id.product_des, "field 'mProductDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemHomeGoodsHolder target = this.target;
        // target is cleared just below, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductIcon = null;
        target.mProductName = null;
        target.mProductDes = null;
    }
}
