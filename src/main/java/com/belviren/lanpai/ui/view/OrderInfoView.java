/*
 * Inflates an order-detail layout into itself, binds its TextViews with ButterKnife in the
 * constructor, and exposes setters that fill or show rows. Order number, status, creation time and
 * pay type get their text set directly and never change visibility. Pay time and the two refund
 * rows put the value in their "Text" view and hide both views of the row when the value is null or
 * empty. Pay type visibility is switched separately through setPayTypeVisible, so callers set the
 * text and the visibility with two calls.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;

/**订单信息视图
 *
 */

/**
 * @des:自定义订单详情view
 * @packageName:com.belviren.lanpai.ui.view
 */

public class OrderInfoView extends RelativeLayout {

    /**
     * Every field below is filled by ButterKnife.bind inside the constructor, so the setters are
     * safe to call once construction returns; a missing id in view_order_info makes binding fail.
     */
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.order_create_time)
    TextView mOrderCreateTime;
    @BindView(R.id.order_pay_type)
    TextView mOrderPayType;
    @BindView(R.id.order_num_text)
    TextView mOrderNumText;
    @BindView(R.id.order_status_text)
    TextView mOrderStatusText;
    @BindView(R.id.order_create_time_text)
    TextView mOrderCreateTimeText;
    @BindView(R.id.order_pay_time_text)
    TextView mOrderPayTimeText;
    @BindView(R.id.order_pay_time)
    TextView mOrderPayTime;
    @BindView(R.id.order_pay_type_text)
    TextView mOrderPayTypeText;
    @BindView(R.id.order_pay_refund_reason)
    TextView orderPayRefundReason;
    @BindView(R.id.order_pay_refund_describe)
    TextView orderPayRefundDescribe;
    @BindView(R.id.order_pay_refund_reason_text)
    TextView orderPayRefundReasonText;
    @BindView(R.id.order_pay_refund_describe_text)
    TextView orderPayRefundDescribeText;

    /**
     * Passes null attributes to the two-argument constructor, so code-built and XML-built
     * instances both inflate and bind the same way.
     */
    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //加载布局并绑定控件
        initView();

    }



    /**
     * inflate with this as root attaches the layout's children to this view, and binding must come
     * after it because ButterKnife looks the ids up among those children.
     */
    private void initView() {

        //加载宿主
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_info,this);
        //ButterKnife绑定当前视图，因为当前其实是OrderInfoView的宿主，所有控制器不需要在activity中加载，在宿主中处理
        ButterKnife.bind(this);

    }



    /**设置订单创建时间
     * @param orderCreateTime
     */
    public void setOrderCreateTime(String orderCreateTime) {
        // No empty check here: null or "" leaves the row visible with blank text.
        mOrderCreateTime.setText(orderCreateTime);
    }

    /**设置订单编号
     * @param orderNum
     */
    public void setOrderNum(String orderNum) {
        mOrderNum.setText(orderNum);

    }

    /**设置订单详情，相当于退款详情
     * @param orderPayRefundDescribe
     */
    public void setOrderPayRefundDescribe(String orderPayRefundDescribe) {

        //如果没有信息，则隐藏，有则显示
        if (TextUtils.isEmpty(orderPayRefundDescribe)){
            // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
            this.orderPayRefundDescribe.setVisibility(GONE);
            this.orderPayRefundDescribeText.setVisibility(GONE);
        }
        else {
            this.orderPayRefundDescribe.setVisibility(VISIBLE);
            this.orderPayRefundDescribeText.setVisibility(VISIBLE);
            // Text is written only on the visible branch, so a hidden row keeps whatever text it
            // last had until a non-empty value arrives.
            orderPayRefundDescribeText.setText(orderPayRefundDescribe);
        }
    }

    /**设置订单原因信息，有需要的话则显示
     * @param orderPayRefundReason
     */
    public void setOrderPayRefundReason(String orderPayRefundReason) {

        // Same rule as the refund description: null or "" hides both views of the row, anything
        // else shows them and sets the text.
        if (TextUtils.isEmpty(orderPayRefundReason)){
            this.orderPayRefundReason.setVisibility(GONE);
            this.orderPayRefundReasonText.setVisibility(GONE);
        }
        else {
            this.orderPayRefundReason.setVisibility(VISIBLE);
            this.orderPayRefundReasonText.setVisibility(VISIBLE);
            orderPayRefundReasonText.setText(orderPayRefundReason);
        }
    }

    /**设置订单支付类型，直接传递的是你所支付的是什么种类
     * @param orderPayType
     */
    public void setOrderPayType(String orderPayType) {
        // Only the text changes; whether the row shows is controlled by setPayTypeVisible, and the
        // two calls may come in either order.
        mOrderPayType.setText(orderPayType);
    }

    /**设置订单状态
     * @param orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        mOrderStatus.setText(orderStatus);
    }

    /**订单支付时间
     * @param payTime
     */
    public void setPayTime(String payTime) {
        // Null or "" hides the pay-time row entirely, e.g. for an order that has no payment time
        // yet.
        if (TextUtils.isEmpty(payTime)){
            this.mOrderPayTime.setVisibility(GONE);
            this.mOrderPayTimeText.setVisibility(GONE);
        } else {
            this.mOrderPayTime.setVisibility(VISIBLE);
            this.mOrderPayTimeText.setVisibility(VISIBLE);
            mOrderPayTimeText.setText(payTime);
        }

    }

    /**设置是否显示付款方式，true则显示
     * @param isPayType
     */
    public void setPayTypeVisible(boolean isPayType){
        //如果不需要收款方式，就隐藏，直接gone，布局全部隐藏txt
        if (isPayType){
            // Both views of the pay-type row switch together, so the row is either fully shown or
            // fully gone.
            this.mOrderPayType.setVisibility(VISIBLE);
            this.mOrderPayTypeText.setVisibility(VISIBLE);
        } else {
            this.mOrderPayType.setVisibility(GONE);
            this.mOrderPayTypeText.setVisibility(GONE);
        }
    }





}
