/*
 * Fills one goods row inside a merged order from an OrderItemInfo: bindData branches on itemType,
 * and setColorStyle maps a numeric colour code to a label string.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.OrderItemInfo;

public class MergeOrderPerGoodsItemHolder extends BaseHolder<OrderItemInfo> {

    @BindView(R.id.merge_order_per_goods_name)
    TextView mMergeOrderPerGoodsName;
    @BindView(R.id.merge_order_per_goods_size)
    TextView mMergeOrderPerGoodsSize;
    @BindView(R.id.merge_order_per_goods_layout)
    TextView mMergeOrderPerGoodsLayout;
    @BindView(R.id.merge_order_per_goods_count)
    TextView mMergeOrderPerGoodsCount;

    public MergeOrderPerGoodsItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.item_merge_order_per_goods, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(OrderItemInfo data) {
        // itemType 1 fills all four texts, e.g. an itemCnt of 3 shows as "x 3"; itemType 2 sets
        // only the fixed name and the count, leaving the size and colour views as they were; other
        // types change nothing.
        if (data.itemType == 1) {
            mMergeOrderPerGoodsName.setText(data.goodsName);
            // The size string takes photoWidth and photoHeight as its two format arguments.
            mMergeOrderPerGoodsSize.setText(context.getString(R.string.order_size, data.photoWidth, data.photoHeight));
            setColorStyle(data.bgColor);
            mMergeOrderPerGoodsCount.setText("x " + data.itemCnt);
        } else if (data.itemType == 2) {
            mMergeOrderPerGoodsName.setText(R.string.print_photo_text);
            mMergeOrderPerGoodsCount.setText("x " + data.itemCnt);
        }
    }


    /**
     * Codes outside 0 to 3 match no case and leave the current label text unchanged.
     */
    public void setColorStyle(int colorStyle) {
        //0:蓝色,1:白色,2:红色,3:渐变
        switch (colorStyle) {
            case 0:
                mMergeOrderPerGoodsLayout.setText(context.getString(R.string.color_text_blue));
                break;
            case 1:
                mMergeOrderPerGoodsLayout.setText(context.getString(R.string.color_text_white));
                break;
            case 2:
                mMergeOrderPerGoodsLayout.setText(context.getString(R.string.color_text_red));
                break;
            case 3:
                mMergeOrderPerGoodsLayout.setText(context.getString(R.string.color_text_gradual_change));
                break;
        }
    }
}
