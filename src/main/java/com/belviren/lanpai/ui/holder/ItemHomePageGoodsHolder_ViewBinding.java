/*
 * Links ItemHomePageGoodsHolder's name, description and tag TextViews to tv_goods_name,
 * tv_goods_des and tv_tag in a row, and nulls all three on unbind. ButterKnife.bind(holder,
 * itemView) in the holder's constructor creates this object.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemHomePageGoodsHolder_ViewBinding implements Unbinder {
    private ItemHomePageGoodsHolder target;

    @UiThread
    public ItemHomePageGoodsHolder_ViewBinding(ItemHomePageGoodsHolder target, View source) {
        this.target = target;

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
        // Like the two lookups above, this throws if the row lacks tv_tag or it is not a TextView.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemHomePageGoodsHolder target = this.target;
        // target is nulled below, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsName = null;
        target.tvGoodsDes = null;
        target.tvTag = null;
    }
}
