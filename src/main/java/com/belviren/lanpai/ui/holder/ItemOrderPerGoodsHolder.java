/*
 * Binds one Goods entry to an editable order row and writes the user's edits back into it.
 * bindData chooses the visible controls from editStatus, then fills count, background colors,
 * name, size, price and image. The count editor reports changes through countChangeCallback, which
 * updates data.currentCount, refreshes the price and forwards the count to an
 * OrderPerProductCallback fetched lazily from getCallback. The color switch reports through
 * colorBgCallback, which updates data.currentBgColor and the color label. Prices come from
 * Model.calculateItemPrice for the current count, and image taps reach callers only through an
 * overridden getClickImageListener.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.ui.view.ItemBgSelectedSwitch;
import com.belviren.lanpai.ui.view.ItemEditPhotoCountView;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.LogUtils;

import java.util.List;

public class ItemOrderPerGoodsHolder extends BaseHolder<Goods>{

    public boolean selected = false;

    /**
     * Receives taps on the row image; it is supplied by overriding getClickImageListener.
     */
    public interface ClickImageListener {
        void onImageClick(Goods goods);
    }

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
    @BindView(R.id.bg_select_switch)
    ItemBgSelectedSwitch mBgSelectSwitch;
    @BindView(R.id.edit_photo_count)
    ItemEditPhotoCountView mEditPhotoCount;
    @BindView(R.id.fl_per_product_image)
    FrameLayout flPerProductImage;

    /**
     * Filled from getCallback on the first count change and reused after that.
     */
    private OrderPerProductCallback callback;

    public ItemOrderPerGoodsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View itemView = View.inflate(context, R.layout.item_order_per_product, null);
        ButterKnife.bind(this, itemView);
        setupViews();
        return itemView;
    }

    @Override
    public void bindData(Goods data) {
        // A null Goods leaves the row exactly as it was last bound.
        if (data == null) {
            return;
        }
        applyEditStatus(data.editStatus);

        updateCounts(data.currentCount, data.lestCount);

        setBgColors(data.bgClrJson);

        mPerProductName.setText(data.goodsName);
        mPerProductSize.setText(context.getString(R.string.order_size, data.photoWidth, data.photoHeight));
        updatePrice(data.currentCount);

        int cnt = data.cntPerTypeset;
        if (cnt > 0) {
            mPerProductAmount.setText(context.getString(R.string.cnt_per_typeset, cnt));
        }

        // With isNeedChangeImage set, the image loads from bitmapPath with memory and disk caching
        // off, so a file rewritten at the same path is read again; this branch leaves visibility
        // unchanged. Otherwise the shared preview path from Model is shown, or the image and its
        // frame are hidden when isShowImage is false.
        if (data.isNeedChangeImage) {
            if (data.isShowImage) {
                Glide.with(context)
                        .load(data.bitmapPath)
                        .apply(new RequestOptions().skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(mPerProductImage);
            }
        } else {
            if (data.isShowImage) {
                mPerProductImage.setVisibility(View.VISIBLE);
                flPerProductImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(Model.getInstance().getPreviewPath())
                        .apply(new RequestOptions().skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(mPerProductImage);
            } else {
                mPerProductImage.setVisibility(View.GONE);
                flPerProductImage.setVisibility(View.GONE);
            }
        }

        // The listener reads the holder's data field at tap time. It does nothing while
        // getClickImageListener returns null, as it does in this class.
        mPerProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickImageListener() != null) {
                    getClickImageListener().onImageClick(ItemOrderPerGoodsHolder.this.data);
                }
            }
        });
    }

    protected ClickImageListener getClickImageListener() {
        return null;
    }

    private void setupViews() {

    }

    public OrderPerProductCallback getCallback() {
        // throw null raises a NullPointerException, and the count change callback calls this on
        // the first edit unless a subclass overrides it.
        throw null;
    }

    private void applyEditStatus(int editStatus) {
        // Resetting to the default controls first stops a recycled row from keeping editors from
        // an earlier bind. After that, 4 shows both editors, 3 only the count editor and 2 only
        // the color switch, while 1 or any other value keeps the defaults. For example, status 3
        // hides the count text but keeps the color label visible.
        showDefaultControls();
        if (editStatus == 4) {
            showEditControls();
        } else if (editStatus == 1) {
            showDefaultControls();
        } else if (editStatus == 3) {
            showEditPhotoCount();
        } else if (editStatus == 2) {
            showBgSelectSwitch();
        }
    }

    public void showDefaultControls() {
        showCountText();
        showBgColorLabel();
    }

    public void showBgColorLabel() {
        mBgSelectSwitch.setVisibility(View.GONE);
        mPerProductBgColor.setVisibility(View.VISIBLE);
    }

    public void showCountText() {
        mEditPhotoCount .setVisibility(View.INVISIBLE);
        mPerProductCount.setVisibility(View.VISIBLE);
    }

    public void showEditControls() {
        showEditPhotoCount();
        showBgSelectSwitch();
    }

    public void showBgSelectSwitch() {
        mBgSelectSwitch.setVisibility(View.VISIBLE);
        mPerProductBgColor.setVisibility(View.GONE);
        // The holder's callback is installed only when none is set, so these calls never replace a
        // callback that is already on the switch.
        if (mBgSelectSwitch.getColorBgCallback() == null) {
            mBgSelectSwitch.setColorBgCallback(colorBgCallback);
        }
    }

    public void showEditPhotoCount() {
        mEditPhotoCount.setVisibility(View.VISIBLE);
        mPerProductCount.setVisibility(View.INVISIBLE);
        if (mEditPhotoCount.getCurrentCountChangeCallback() == null) {
            mEditPhotoCount.setCurrentCountChangeCallback(countChangeCallback);
        }
    }

    ItemEditPhotoCountView.CurrentCountChangeCallback countChangeCallback = new ItemEditPhotoCountView.CurrentCountChangeCallback() {
        @Override
        public void onCurrentCountChanged(String count) {
            // Text that does not parse as an integer counts as 0, and that 0 is still stored,
            // forwarded and priced.
            int c = 0;
            try {
                c = Integer.parseInt(count);
            } catch (Exception e) {

            }

            data.currentCount = c;

            if (callback == null) {
                callback = getCallback();
            }
            if (callback != null) {
                callback.onPhotoCountChanged(c);
            }

            // 刷新当前Holder的价格
            updatePrice(c);
        }
    };

    /**
     * Casting to float before dividing by 100 keeps the fraction, so a price of 1250 becomes 12.5
     * before FloatUtils formats it.
     */
    final void updatePrice(int count) {
        int price = Model.getInstance().calculateItemPrice(data, count);
        String priceDesc = context.getString(R.string.order_per_product_price, FloatUtils.formatFloatString((float) price/ 100));
        mPerProductPrice.setText(priceDesc);
    }

    public void updateCount(int count) {
        mEditPhotoCount.setPhotoCount(String.valueOf(count));
        mPerProductCount.setText(context.getString(R.string.order_per_product_count, count));

        // A count below 1 updates both count views but keeps the previously shown price.
        if (count >= 1) {
            updatePrice(count);
        }
    }

    private void updateCounts(int count, int least) {
        LogUtils.logError("ItemOrderPerGoodsHolder", "count:"+count+"  leastCount:"+least);
        mEditPhotoCount.setLeastCount(least);
        updateCount(count);
    }

    private void setBgColors(List<Integer> bgColors) {
        mBgSelectSwitch.setColors(bgColors);
        // Reads the holder's data field rather than a parameter, so that field must already hold
        // the Goods being bound when bindData runs.
        setBgColorType(data.currentBgColor);
    }

    /**
     * Passes the color to the switch, then sets the label: 1 white, 0 blue, 2 red, 3 gradual
     * change. Any other value leaves the label text as it was.
     */
    public void setBgColorType(int color) {
        mBgSelectSwitch.updateColorView(color);
        switch (color) {
            case 1:
                LogUtils.logError("ItemOrderPerGoodsHolder", "--------------------white");
                mPerProductBgColor.setText(context.getString(R.string.color_text_white));
                break;
            case 0:
                LogUtils.logError("ItemOrderPerGoodsHolder", "--------------------blue");
                mPerProductBgColor.setText(context.getString(R.string.color_text_blue));
                break;
            case 2:
                LogUtils.logError("ItemOrderPerGoodsHolder", "--------------------red");
                mPerProductBgColor.setText(context.getString(R.string.color_text_red));
                break;
            case 3:
                LogUtils.logError("ItemOrderPerGoodsHolder", "--------------------gray");
                mPerProductBgColor.setText(context.getString(R.string.color_text_gradual_change));
                break;
            default:
                break;
        }
    }

    /**
     * A color pick is stored in data and shown locally; unlike a count change, it calls no
     * OrderPerProductCallback method.
     */
    ItemBgSelectedSwitch.ColorBgCallback colorBgCallback = new ItemBgSelectedSwitch.ColorBgCallback() {
        @Override
        public void onColorSelected(int color) {
            data.currentBgColor = color;
            setBgColorType(color);
        }
    };

    /**
     * onPhotoCountChanged receives the parsed count after each count edit.
     */
    public interface OrderPerProductCallback {

        void onPhotoCountChanged(int count);

        void onCountChanged(int color, int count);
    }

}
