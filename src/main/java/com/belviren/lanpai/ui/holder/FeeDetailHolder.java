/*
 * Shows one fee line as a label and a value in two text views, inflated from item_fee_detail and
 * bound by ButterKnife.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.FeeDetailItem;

public class FeeDetailHolder extends BaseHolder<FeeDetailItem> {

    @BindView(R.id.fee_type_name)
    TextView mFeeTypeName;
    @BindView(R.id.fee_price_show)
    TextView mFeePriceShow;

    public FeeDetailHolder(Context context) {
        super(context);
    }

    @Override
    public void bindData(FeeDetailItem data) {
        // data must be non-null and createView must already have run, because only the binding
        // assigns these two views.
        mFeeTypeName.setText(data.label);
        mFeePriceShow.setText(data.value);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.item_fee_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
