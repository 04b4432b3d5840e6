/*
 * Shows an order's price breakdown: a formatted total plus a list of labelled fee rows built from
 * an OrderInfo. The constructors inflate layout_fee_detail into this LinearLayout and bind its
 * three views through ButterKnife, so setDetailData can run only after construction outside the
 * layout editor. Each setDetailData call turns the order's fields into FeeDetailItem rows in a
 * fixed order and hands them to a new FeeDetailAdapter, whose holders are FeeDetailHolder
 * instances.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.FeeDetailItem;
import com.belviren.lanpai.bean.bean.OrderInfo;
import com.belviren.lanpai.ui.holder.FeeDetailHolder;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>费用明细界面</h1>
 */
public class FeeDetailView extends LinearLayout {

    /**
     * Bound in initView. These stay null when the view is created inside the layout editor,
     * because the constructors return before binding.
     */
    @BindView(R.id.fee_detail_list)
    ScrollListView mFeeDetailList;
    @BindView(R.id.total_fee_show)
    TextView mTotalFeeShow;
    @BindView(R.id.fl_total_fee_show)
    View mLayoutTotalFeeShow;

    public FeeDetailView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        initView(context);
    }

    public FeeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout's children directly to this LinearLayout. The
        // returned view is this same layout, so binding searches its children for the three ids.
        View view = View.inflate(context, R.layout.layout_fee_detail, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 给费用明细的List设置数据的方法
     */
    public void setDetailData(OrderInfo orderInfo) {
        Context context = getContext();

        // Unless the stored android_audit flag is true, the total row and the list are hidden.
        // Nothing here sets them visible, so with the flag true they keep whatever visibility they
        // already had. The text and adapter below are filled in either way.
        boolean androidAudit = SPUtil.getInstance().getBoolean("android_audit", false);
        if (!androidAudit) {
            mLayoutTotalFeeShow.setVisibility(GONE);
            mFeeDetailList.setVisibility(GONE);
        }

        mTotalFeeShow.setText(TextUtil.formatPrice(context, orderInfo.totalPrice));

        List<FeeDetailItem> feeTextList = new ArrayList<>();

        // A base row is added only when addrId is zero or negative. Category types 5 and 6 show
        // itemsPrice under their own labels; any other type shows saleElecPrice.
        if(orderInfo.addrId <= 0){
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            if (orderInfo.categoryType == 5) {
                feeDetailItem.label = getContext().getString(R.string.id_photo_cutout_picture);
                feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.itemsPrice);
            } else if (orderInfo.categoryType == 6) {
                feeDetailItem.label = getContext().getString(R.string.id_photo_adjust_picture);
                feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.itemsPrice);
            } else {
                feeDetailItem.label = getContext().getString(R.string.id_photo_make_text);
                feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.saleElecPrice);
            }
            feeTextList.add(feeDetailItem);
        }

        // Each later row is added only when its amount is positive, or its beautify or clothes
        // flag is set. The list order is therefore fixed: base, print, extra print, express,
        // beautify, clothes, share discount.
        if (orderInfo.salePaperPrice > 0) {
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            feeDetailItem.label = getContext().getString(R.string.id_photo_print);
            feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.salePaperPrice);
            feeTextList.add(feeDetailItem);
        }
        if (orderInfo.extraTotalPrice > 0) {
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            feeDetailItem.label = getContext().getString(R.string.id_photo_add_print);
            feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.extraTotalPrice);
            feeTextList.add(feeDetailItem);
        }
        if (orderInfo.expressPrice > 0) {
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            // Only urgentService equal to 1 selects the urgent label; any other value uses the
            // normal one.
            if (orderInfo.urgentService == 1) {
                feeDetailItem.label = getContext().getString(R.string.urgent_express);
            } else {
                feeDetailItem.label = getContext().getString(R.string.normal_express);
            }
            feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.expressPrice);
            feeTextList.add(feeDetailItem);
        }

        if (orderInfo.isUseBeautify()) {
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            feeDetailItem.label = getContext().getString(R.string.id_photo_beautify_text);
            feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.beautifyPrice);
            feeTextList.add(feeDetailItem);
        }

        if (orderInfo.isUseClothes()) {
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            feeDetailItem.label = getContext().getString(R.string.id_photo_clothes_text);
            feeDetailItem.value = TextUtil.formatPrice(context, orderInfo.clothesPrice);
            feeTextList.add(feeDetailItem);
        }

        if (orderInfo.wxshareDiscount > 0) {
            FeeDetailItem feeDetailItem = new FeeDetailItem();
            feeDetailItem.label = getContext().getString(R.string.share_review_text);
            // The discount is negated before formatting so it reads as a deduction; a discount of
            // 3 is passed as -3.
            feeDetailItem.value = TextUtil.formatPrice(context, 0 - orderInfo.wxshareDiscount);
            feeTextList.add(feeDetailItem);
        }

        // A new adapter replaces the previous one on each call, so rows from an earlier order do
        // not carry over.
        FeeDetailAdapter feeDetailAdapter = new FeeDetailAdapter(feeTextList);
        mFeeDetailList.setAdapter(feeDetailAdapter);
    }

    /**
     * 费用明细的适配器
     */
    class FeeDetailAdapter extends SuperBaseAdapter<FeeDetailItem> {

        public FeeDetailAdapter(List<FeeDetailItem> dataList) {
            super(dataList);
        }

        /**
         * This is a non-static inner class so the holder can be built with the outer view's
         * context. Each call returns a fresh FeeDetailHolder.
         */
        @Override
        public BaseHolder<FeeDetailItem> createHolder() {
            return new FeeDetailHolder(FeeDetailView.this.getContext());
        }
    }

}
