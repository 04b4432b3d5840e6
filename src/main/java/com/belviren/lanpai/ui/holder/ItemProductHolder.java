/*
 * Declares the icon, name and description views of a product row, bound by ID, as an abstract
 * holder for Category data that leaves click handling to its subclasses.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.Category;

public abstract class ItemProductHolder extends BaseHolder<Category> implements View.OnClickListener {
    @BindView(R.id.product_icon)
    ImageView mProductIcon;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_des)
    TextView mProductDes;

    protected ItemProductHolder() {
        super(null);
    }

}
