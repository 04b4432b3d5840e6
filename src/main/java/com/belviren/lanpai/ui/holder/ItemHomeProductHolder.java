/*
 * Abstract base for home product items on a BaseHolder of Goods, declaring three bound views:
 * icon, name and description. Its constructor passes a null context to BaseHolder, and subclasses
 * must supply the click handling.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.Goods;

public abstract class ItemHomeProductHolder extends BaseHolder<Goods> implements View.OnClickListener {
    @BindView(R.id.product_icon)
    ImageView mProductIcon;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_des)
    TextView mProductDes;

    protected ItemHomeProductHolder() {
        super(null);
    }

}
