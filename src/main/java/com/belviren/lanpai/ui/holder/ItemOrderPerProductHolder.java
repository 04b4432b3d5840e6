/*
 * Declares, as an abstract holder for Goods, the same eleven row views as ItemOrderPerGoodsHolder,
 * bound by ItemOrderPerProductHolder_ViewBinding; it adds no methods of its own.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.ui.view.ItemBgSelectedSwitch;
import com.belviren.lanpai.ui.view.ItemEditPhotoCountView;

public abstract class ItemOrderPerProductHolder extends BaseHolder<Goods>{

    @BindView(R.id.per_product_image)
    ImageView mPerProductImage;
    @BindView(R.id.per_product_name)
    TextView mPerProductName;
    @BindView(R.id.per_product_size)
    TextView mPerProductSize;
    @BindView(R.id.per_product_amount)
    TextView mPerProductAmount;
    @BindView(R.id.per_product_bg_color)
    TextView mPerProductBgColor;
    @BindView(R.id.per_product_price)
    TextView mPerProductPrice;
    @BindView(R.id.per_product_count)
    TextView mPerProductCount;
    @BindView(R.id.per_product_line)
    View mPerProductLine;
    /**
     * The color switch and count editor are custom view types, so the matching ids in the layout
     * must use those classes.
     */
    @BindView(R.id.bg_select_switch)
    ItemBgSelectedSwitch mBgSelectSwitch;
    @BindView(R.id.edit_photo_count)
    ItemEditPhotoCountView mEditPhotoCount;
    @BindView(R.id.fl_per_product_image)
    FrameLayout flPerProductImage;

    /**
     * Passes null to BaseHolder, so this constructor supplies no Context.
     */
    protected ItemOrderPerProductHolder() {
        super(null);
    }
}
