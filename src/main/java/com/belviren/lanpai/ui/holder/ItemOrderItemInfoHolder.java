/*
 * Fills one read-only order line item row from an OrderItemInfo. createView inflates the
 * item_order_per_product layout and binds its views through ButterKnife, and bindData then writes
 * the divider, background, thumbnail, name, size, per-typeset count, color label, price and
 * quantity. createView must run before bindData, because every view field stays null until
 * binding. categoryType decides which labels are filled, and a stored "android_audit" preference
 * gates the price. The image opens a photo preview only when a subclass makes isClickable return
 * true.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.OrderArray;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.ui.activity.orderPerPhotoPreview.OrderPerPhotoPreviewActivity;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.SPUtil;

public class ItemOrderItemInfoHolder extends BaseHolder<OrderItemInfo> {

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
    @BindView(R.id.bg_color_view)
    View mBgColorView;
    @BindView(R.id.fl_per_product_image)
    FrameLayout flPerProductImage;

    /**
     * Caller-set flag that is read on every bindData, so it only takes effect for binds made after
     * it changes.
     */
    public boolean showPrice = true;

    private OrderArray order;
    private GetOrderDetailBean orderDetail;

    public ItemOrderItemInfoHolder(Context context, OrderArray order) {
        super(context);
        this.order = order;
    }

    public ItemOrderItemInfoHolder(Context context, GetOrderDetailBean orderDetail) {
        super(context);
        this.orderDetail = orderDetail;
    }

    @Override
    public View createView() {
        View itemView = View.inflate(context, R.layout.item_order_per_product, null);
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void bindData(OrderItemInfo data) {
        // INVISIBLE rather than GONE keeps the divider's space, so the row layout does not shift
        // whether or not the line is drawn.
        if (data.isLine) {
            mPerProductLine.setVisibility(View.VISIBLE);
        } else {
            mPerProductLine.setVisibility(View.INVISIBLE);
        }

        setBgColorView(data.isWhite);

        mPerProductCount.setTextColor(context.getResources().getColor(R.color.three_level_text_color));

        // The processed thumbnail wins. Otherwise the first entry of imgJsonArrays is loaded, and
        // when neither exists the ImageView keeps whatever it showed before.
        if (data.orderImgJsonThumbnail != null) {
            Glide.with(context).load(data.orderImgJsonThumbnail.processed).into(mPerProductImage);
        } else {
            if (data.imgJsonArrays != null && !data.imgJsonArrays.isEmpty()) {
                Glide.with(context).load(data.imgJsonArrays.get(0).img).into(mPerProductImage);
            }
        }
        mPerProductName.setText(data.goodsName);
        // Both dimensions get the same unit: usePixel 1 gives pixels and any other value gives
        // millimetres. For example, width 35, height 49 and usePixel 0 give "35 mm x 49 mm".
        mPerProductSize.setText(data.photoWidth + (data.usePixel == 1 ? " 像素": " mm") + " x " + data.photoHeight + (data.usePixel == 1 ? " 像素": " mm"));

        // Categories 5 and 6 skip the per-typeset count and the numeric color label, and category
        // 5 puts backgroundName in the color label instead. A count of 0 or less leaves the amount
        // text as it was.
        boolean showTypeset = data.categoryType != 6 && data.categoryType != 5;
        if (showTypeset) {
            int cnt = data.cntPerTypeset;
            if (cnt > 0) {
                mPerProductAmount.setText(context.getString(R.string.cnt_per_typeset, cnt));
            }
        }

        if (showTypeset) {
            setBgColorLabel(data.bgColor);
        }

        if (data.categoryType == 5) {
            mPerProductBgColor.setText(data.backgroundName);
        }

        mPerProductPrice.setVisibility(showPrice ? View.VISIBLE:View.GONE);

        // This second assignment decides the final visibility. The price shows only when showPrice
        // is true and the stored android_audit flag, which defaults to false, is true.
        boolean android_audit =  SPUtil.getInstance().getBoolean("android_audit",false);
        mPerProductPrice.setVisibility(showPrice && android_audit ? View.VISIBLE:View.GONE);

        mPerProductPrice.setTextColor(context.getResources().getColor(R.color.main_text_color));
        mPerProductPrice.setText(context.getString(R.string.order_per_product_price, FloatUtils.formatPrice(data.itemPrice+"")));

        mPerProductCount.setText(context.getString(R.string.order_per_product_count, data.itemCnt));

        // isClickable returns false in this class, so the preview listener is attached only when a
        // subclass overrides it.
        if (isClickable()) {
            mPerProductImage.setOnClickListener(clickListener);
        }
    }

    public boolean isClickable() {
        return false;
    }

    /**
     * Reads orderImgJson from the holder's current data at tap time, not at bind time.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderPerPhotoPreviewActivity.launch(context, data.orderImgJson.processed, data.orderImgJson.typeset, false);
        }
    };

    public boolean isEditable() {
        return false;
    }

    private void setBgColorView(boolean isWhiteView){
        if(isWhiteView){
            mBgColorView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            mBgColorView.setBackgroundColor(context.getResources().getColor(R.color.order_list_per_goods_color));
        }
    }

    /**
     * Maps 1 to white, 0 to blue, 2 to red and 3 to gradual change; any other value leaves the
     * label's previous text.
     */
    private void setBgColorLabel(int color) {
        switch (color) {
            case 1:
                mPerProductBgColor.setText(context.getString(R.string.color_text_white));
                break;
            case 0:
                mPerProductBgColor.setText(context.getString(R.string.color_text_blue));
                break;
            case 2:
                mPerProductBgColor.setText(context.getString(R.string.color_text_red));
                break;
            case 3:
                mPerProductBgColor.setText(context.getString(R.string.color_text_gradual_change));
                break;
            default:
                break;
        }
    }
}
