/*
 * Wires ItemOrderItemInfoHolder's view fields to an inflated row; ButterKnife.bind in that
 * holder's createView reaches this class by its name. The constructor looks up each view by id in
 * source and assigns it, and unbind clears the fields again. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a different view type there, fails at bind time instead of
 * leaving a null field.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemOrderItemInfoHolder_ViewBinding implements Unbinder {
    private ItemOrderItemInfoHolder holder;

    @UiThread
    public ItemOrderItemInfoHolder_ViewBinding(ItemOrderItemInfoHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType both finds and casts, so the FrameLayout, ImageView and TextView
        // fields are type-checked here. The divider and background views below only need to be
        // plain Views.
        target.flPerProductImage = Utils.findRequiredViewAsType(source, R.id.fl_per_product_image, "field 'flPerProductImage'", FrameLayout.class);
        target.mPerProductImage = Utils.findRequiredViewAsType(source, R.id.per_product_image, "field 'mPerProductImage'", ImageView.class);
        target.mPerProductName = Utils.findRequiredViewAsType(source, R.id.per_product_name, "field 'mPerProductName'", TextView.class);
        target.mPerProductSize = Utils.findRequiredViewAsType(source, R.id.per_product_size, "field 'mPerProductSize'", TextView.class);
        target.mPerProductAmount = Utils.findRequiredViewAsType(source, R.id.per_product_amount, "field 'mPerProductAmount'", TextView.class);
        target.mPerProductBgColor = Utils.findRequiredViewAsType(source, R.id.per_product_bg_color, "field 'mPerProductBgColor'", TextView.class);
        target.mPerProductPrice = Utils.findRequiredViewAsType(source, R.id.per_product_price, "field 'mPerProductPrice'", TextView.class);
        target.mPerProductCount = Utils.findRequiredViewAsType(source, R.id.per_product_count, "field 'mPerProductCount'", TextView.class);
        target.mPerProductLine = Utils.findRequiredView(source, R.id.per_product_line, "field 'mPerProductLine'");
        target.mBgColorView = Utils.findRequiredView(source, R.id.bg_color_view, "field 'mBgColorView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing holder before the fields makes any second unbind throw. Nulling each field
        // drops the holder's references to the row's views.
        ItemOrderItemInfoHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.flPerProductImage = null;
            target.mPerProductImage = null;
            target.mPerProductName = null;
            target.mPerProductSize = null;
            target.mPerProductAmount = null;
            target.mPerProductBgColor = null;
            target.mPerProductPrice = null;
            target.mPerProductCount = null;
            target.mPerProductLine = null;
            target.mBgColorView = null;
        }
    }
}
