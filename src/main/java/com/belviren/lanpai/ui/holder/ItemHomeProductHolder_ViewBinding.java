/*
 * Links ItemHomeProductHolder's three package-private fields to product_icon, product_name and
 * product_des inside a row, and nulls them on unbind. ButterKnife.bind(holder, view) creates this
 * object; the constructor resolves the views and unbind releases them.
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

public class ItemHomeProductHolder_ViewBinding implements Unbinder {
    private ItemHomeProductHolder target;

    @UiThread
    public ItemHomeProductHolder_ViewBinding(ItemHomeProductHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so a row layout
        // must hold all three ids.
        target.mProductIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'mProductIcon'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mProductDes = Utils.findRequiredViewAsType(source, R.id.product_des, "field 'mProductDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemHomeProductHolder target = this.target;
        // The first unbind sets target to null just below, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductIcon = null;
        target.mProductName = null;
        target.mProductDes = null;
    }
}
