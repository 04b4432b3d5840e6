/*
 * Performs the ButterKnife binding for OrderInfoView, which ButterKnife.bind reaches by looking up
 * this class by name. The constructor finds each of the fourteen TextView ids in the source view
 * and assigns them to the matching package-private fields of the target. unbind clears every one
 * of those fields and drops the target, so a second unbind fails instead of silently doing
 * nothing.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

/**
 * Holds the bound view only until unbind, which is what marks the bindings as cleared.
 */
public class OrderInfoView_ViewBinding implements Unbinder {
    private OrderInfoView target;

    @UiThread
    public OrderInfoView_ViewBinding(OrderInfoView target, View source) {
        // The target is kept so that unbind later clears the fields of the same object that was
        // bound.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not a TextView, and the quoted field name goes into that message.
        target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
        target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'mOrderCreateTime'", TextView.class);
        target.mOrderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mOrderPayType'", TextView.class);
        target.mOrderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'mOrderNumText'", TextView.class);
        target.mOrderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'mOrderStatusText'", TextView.class);
        target.mOrderCreateTimeText = Utils.findRequiredViewAsType(source, R.id.order_create_time_text, "field 'mOrderCreateTimeText'", TextView.class);
        target.mOrderPayTimeText = Utils.findRequiredViewAsType(source, R.id.order_pay_time_text, "field 'mOrderPayTimeText'", TextView.class);
        target.mOrderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'mOrderPayTime'", TextView.class);
        target.mOrderPayTypeText = Utils.findRequiredViewAsType(source, R.id.order_pay_type_text, "field 'mOrderPayTypeText'", TextView.class);
        target.orderPayRefundReason = Utils.findRequiredViewAsType(source, R.id.order_pay_refund_reason, "field 'orderPayRefundReason'", TextView.class);
        target.orderPayRefundDescribe = Utils.findRequiredViewAsType(source, R.id.order_pay_refund_describe, "field 'orderPayRefundDescribe'", TextView.class);
        target.orderPayRefundReasonText = Utils.findRequiredViewAsType(source, R.id.order_pay_refund_reason_text, "field 'orderPayRefundReasonText'", TextView.class);
        target.orderPayRefundDescribeText = Utils.findRequiredViewAsType(source, R.id.order_pay_refund_describe_text, "field 'orderPayRefundDescribeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoView target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even the field nulling below runs at most
        // once per binding.
        this.target = null;

        // Nulling each field releases the view references held by OrderInfoView after unbinding.
        target.mOrderNum = null;
        target.mOrderStatus = null;
        target.mOrderCreateTime = null;
        target.mOrderPayType = null;
        target.mOrderNumText = null;
        target.mOrderStatusText = null;
        target.mOrderCreateTimeText = null;
        target.mOrderPayTimeText = null;
        target.mOrderPayTime = null;
        target.mOrderPayTypeText = null;
        target.orderPayRefundReason = null;
        target.orderPayRefundDescribe = null;
        target.orderPayRefundReasonText = null;
        target.orderPayRefundDescribeText = null;
    }
}
