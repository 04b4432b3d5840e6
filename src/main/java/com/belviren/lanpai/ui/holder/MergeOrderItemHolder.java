/*
 * Renders one order in a merge list: bindData shows its number and price, fills a nested list with
 * one MergeOrderPerGoodsItemHolder row per item, and ties a checkbox to the order's
 * isMergeSelected flag. Taps on the photo area toggle that checkbox. Each check change is stored
 * back in the bound order and passed to the listener from getCheckChangeListener.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.GetAddrOrder;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.ui.view.ScrollListView;
import com.belviren.lanpai.utils.FloatUtils;

import java.util.List;

public class MergeOrderItemHolder extends BaseHolder<GetAddrOrder> {

    @BindView(R.id.merge_order_num)
    TextView mMergeOrderNum;
    @BindView(R.id.merge_order_checkbox)
    CheckBox mMergeOrderCheckbox;
    @BindView(R.id.merge_order_price)
    TextView mMergeOrderPrice;
    @BindView(R.id.merge_order_item_list)
    ScrollListView mMergeOrderItemList;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    public MergeOrderItemHolder(Context context) {
        super(context);
    }

    public interface OnMergeOrderItemCheckChangeListener{
        void onItemCheckChanged(boolean isChecked,Integer orderId);
    }

    /**
     * Returns null here, so check changes only update the order's flag; a subclass can override it
     * to be told of each change with the order ID.
     */
    public OnMergeOrderItemCheckChangeListener getCheckChangeListener(){
        return null;
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.item_merge_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(GetAddrOrder data) {

        mMergeOrderNum.setText(context.getString(R.string.order_num,data.orderInfo.orderId));
        // totalPrice is divided by 100 as a float before formatting, so 1250 becomes 12.5.
        mMergeOrderPrice.setText(context.getString(R.string.order_per_product_price,
                FloatUtils.formatFloatString((float) data.orderInfo.totalPrice / 100f)));

        // A fresh adapter on each bind keeps the nested rows in step with this order's itemInfo.
        MergeOrderItemAdapter orderItemAdapter = new MergeOrderItemAdapter(data.itemInfo);
        mMergeOrderItemList.setAdapter(orderItemAdapter);

        rlPhoto.setOnClickListener(v->mMergeOrderCheckbox.setChecked(!mMergeOrderCheckbox.isChecked()));

        // The listener is attached before the saved state is applied, so setChecked fires it
        // whenever the reused box held the other state, storing the same value and notifying the
        // outer listener.
        mMergeOrderCheckbox.setOnCheckedChangeListener(checkedChangeListener);
        mMergeOrderCheckbox.setChecked(data.orderInfo.isMergeSelected);
    }

    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        data.orderInfo.isMergeSelected = isChecked;
        if(getCheckChangeListener() != null){
            getCheckChangeListener().onItemCheckChanged(isChecked,data.orderInfo.orderId);
        }
    };

    class MergeOrderItemAdapter extends SuperBaseAdapter<OrderItemInfo> {

        public MergeOrderItemAdapter(List<OrderItemInfo> dataList) {
            super(dataList);
        }

        @Override
        public BaseHolder<OrderItemInfo> createHolder() {
            return new MergeOrderPerGoodsItemHolder(MergeOrderItemHolder.this.context);
        }

    }
}
