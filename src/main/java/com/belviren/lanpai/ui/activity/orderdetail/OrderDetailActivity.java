/*
 * Shows one order's details and the actions allowed for it. The order id and an optional action
 * code come from the intent and are handed to the view model. Two observable properties on the
 * view model drive the screen. pageStatus sets the status layout and, on the first success, runs
 * the requested action. orderStatus triggers refreshOrderView, which fills fees, address and
 * goods, then picks a per-state method by adminOrderStatus that sets the title bar, the order info
 * rows and the view model's button flags. onResume asks the view model to reload, and a granted
 * permission for request code 321 starts the picture download service.
 */
package com.belviren.lanpai.ui.activity.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.AddrInfoBean;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.OrderInfo;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.bean.bean.OrderRefundRecord;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.databinding.ActivityOrderDetailBinding;
import com.belviren.lanpai.service.DownLoadPictureService;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.ui.holder.ItemOrderItemInfoHolder;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding,OrderDetailViewModel> {
    /**
     * Makes sure the launch action runs only once, the first time pageStatus becomes success;
     * later successes, such as the reload from every onResume, do not repeat it.
     */
    private boolean firstLoad=true;
    /**
     * Action code read from the "action" extra; it stays 0 when the extra is absent, and 0 matches
     * no step in the pageStatus callback.
     */
    private int action=0;
    @Override
    public void initData() {
        super.initData();
        // The view model reads this id; without the extra the id is 0.
        viewModel.orderId=getIntent().getIntExtra("INTENT_ORDER_ID",0);
        action=getIntent().getIntExtra("action",0);
    }

    // binding variable id of the view model
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initLeftButton();
        // Focus is moved to the root view, so no child view holds focus when the screen opens.
        binding.rootView.setFocusable(true);
        binding.rootView.setFocusableInTouchMode(true);
        binding.rootView.requestFocus();

        binding.orderDetailLayout.addrView.hideEntry();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every status change is copied into the status layout; only the launch action depends on
        // firstLoad.
        viewModel.pageStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                StatusLayout.Status pageStatusB = viewModel.pageStatus.get();
                binding.statusLayout.setStatus(pageStatusB);
                // Example: startWithAction(ctx, 42, 3) makes the first success call payAlipay.
                // firstLoad then turns false for any action value, including 0 or a value outside
                // 1..6, so no later success runs a step.
                if (pageStatusB== StatusLayout.Status.success&&firstLoad){
                    if (action==1){
                        viewModel.handlePayClick();
                    }else if (action==2){
                        viewModel.goToConfirmOrder();
                    }else if (action==3){
                        viewModel.payAlipay();
                    }else if(action==4){
                        viewModel.payWechat();
                    }else if(action==5){
                        viewModel.payCmb();
                    }else if(action==6){
                        viewModel.payOnline();
                    }
                    firstLoad=false;
                }
            }
        });
        viewModel.orderStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // -1 is treated as "no status yet", and the views are left untouched until a real
                // value arrives.
                if (viewModel==null||viewModel.orderStatus.get()==-1){
                    return;
                }
                refreshOrderView();
            }
        });
    }

    /**
     * Protected so a subclass can replace it; by default the left title button finishes this
     * activity.
     */
    protected void initLeftButton() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }


    /**
     * Event.PAY carrying the order id is posted before the activity is launched, and
     * startWithAction does the same.
     */
    public static void start(Context context, int orderId) {
        // Used when no follow-up step is wanted, so the "action" extra is left out and action
        // stays 0.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        // The event goes through the default EventBus before startActivity is even called, so its
        // subscribers see the order id ahead of this screen's own load.
        postOrderIdEvent(orderId);
        context.startActivity(intent);
    }

    /**
     * action picks the step run after the first load: 1 handlePayClick, 2 goToConfirmOrder, 3
     * payAlipay, 4 payWechat, 5 payCmb, 6 payOnline.
     */
    public static void startWithAction(Context context, int orderId,int action) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        intent.putExtra("action", action);
        postOrderIdEvent(orderId);
        context.startActivity(intent);
    }

    /**
     * Both starters share this: an Event of type PAY whose obj holds the boxed order id.
     */
    private static void postOrderIdEvent(int orderId) {
        Event event = new Event(Event.PAY);
        event.obj=orderId;
        EventBus.getDefault().post(event);
    }

    /**
     * Rebuilds the whole screen from viewModel.orderDetail: fee detail, address and goods list
     * first, then the per-state method, then the refund reason rows. Each of the seven state
     * methods sets all eight button flags. A status outside 0..6 falls to default, which leaves
     * the flags and title bar as the last refresh left them.
     */
    private void refreshOrderView() {
        // data, its orderInfo and its itemInfo are used without null checks; the orderStatus guard
        // only filters out -1.
        GetOrderDetailBean data = viewModel.orderDetail.get();
        binding.orderDetailLayout.feeDetailView.setDetailData(data.orderInfo);
        showAddress(data);
        setupGoodsList(data);

        switch (data.orderInfo.adminOrderStatus){
            // 已取消
            case 0:
                showCancelledState(data);
                break;

            // 待支付
            case 1:
                showUnpaidState(data);
                break;

            // 退款中
            case 2:
                showRefundingState(data);
                break;

            // 已关闭
            case 3:
                showClosedState(data);
                break;

            // 已完成
            case 4:
                showFinishedState(data);
                break;

            // 待发货
            case 5:
                showToSendState(data);
                break;

            // 已发货
            case 6:
                showSentState(data);
                break;

            default:
                break;
        }

        // Filled after the switch for every status. Empty strings are written when there is no
        // refund record, so reasons from an earlier refresh do not stay on screen.
        OrderRefundRecord orderRefundRecord = data.orderInfo.orderRefundRecord;
        if (orderRefundRecord==null){
            binding.orderDetailLayout.orderInfoView.setOrderPayRefundReason("");
            binding.orderDetailLayout.orderInfoView.setOrderPayRefundDescribe("");
        }else {
            binding.orderDetailLayout.orderInfoView.setOrderPayRefundReason(orderRefundRecord.reasonCategory);
            binding.orderDetailLayout.orderInfoView.setOrderPayRefundDescribe(orderRefundRecord.reasonDetail);
        }



    }

    /**
     * Province, city and county codes are strings parsed with Integer.valueOf, so a null or
     * non-numeric code throws NumberFormatException. A missing addrInfo hides the address view
     * instead.
     */
    private void showAddress(GetOrderDetailBean data) {
        if (data.addrInfo != null) {
            binding.orderDetailLayout.addrView.setVisibility(View.VISIBLE);
            AddrInfoBean addrInfo = data.addrInfo;
            binding.orderDetailLayout.addrView.setOrderRecipients(addrInfo.consigneeName);
            binding.orderDetailLayout.addrView.setAddress(Integer.valueOf(addrInfo.provinceCode),
                    Integer.valueOf(addrInfo.cityCode), Integer.valueOf(addrInfo.countyCode), addrInfo.addrDetail);
            binding.orderDetailLayout.addrView.setRecipientsPhoneNum(addrInfo.consigneeTelephone);
        } else {
            binding.orderDetailLayout.addrView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定商品列表
     */
    private void setupGoodsList(GetOrderDetailBean data) {
        // Changes the items in place before binding. Every item gets isWhite=true, and only the
        // last one gets isLine=false; the others keep whatever isLine they had. Example: with
        // three items only index 2 loses its line. An empty list skips the loop and the adapter
        // shows nothing.
        List<OrderItemInfo> itemInfo = data.itemInfo;

        for (int i = 0; i < itemInfo.size(); i++) {
            if (i==itemInfo.size()-1){
                itemInfo.get(i).isLine=false;
            }
            itemInfo.get(i).isWhite=true;
        }

        // A new adapter is set on every refresh. It keeps the whole detail bean so its holders can
        // read the order status.
        OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(data.itemInfo,data);
        binding.orderDetailLayout.scrollListView.setAdapter(adapter);
    }

    private void showClosedState(GetOrderDetailBean data) {
        // 已关闭
        binding.titleBar.setRightVisible(true);
        // Closed orders put delete in the title bar with deletePhotoClick. Finished orders use
        // deletePhotoWarnClick and cancelled ones use deleteOrderClick.
        binding.titleBar.setEnabled(true);
        binding.titleBar.setRightText(R.string.delete);
        binding.titleBar.setOnRightButtonClickListener(viewModel.deletePhotoClick);

        OrderInfo orderInfo = data.orderInfo;

        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        // Pay time is shown only for a positive total; a free order gets an empty string.
        binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");
        binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_closed));
        // In the closed state all eight buttons are hidden.
        viewModel.showExpressButton.set(false);
        viewModel.showPayButton.set(false);
        viewModel.showRefundButton.set(false);
        viewModel.showDeleteButton.set(false);
        viewModel.showSaveButton.set(false);
        viewModel.showAdjustButton.set(false);
        viewModel.showEmailButton.set(false);
        viewModel.showCancelButton.set(false);
    }

    private void showFinishedState(GetOrderDetailBean data) {
        // 已完成
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setEnabled(true);
        binding.titleBar.setRightText(R.string.delete);
        binding.titleBar.setOnRightButtonClickListener(viewModel.deletePhotoWarnClick);

        OrderInfo orderInfo = data.orderInfo;
        // payType 1 shows the Alipay text and 0 the WeChat text. Any other value with a positive
        // total does not touch the row, so its visibility stays as it was.
        if (orderInfo.totalPrice > 0){

            if (orderInfo.payType==1){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.ali_pay_text));
            }else if (orderInfo.payType==0){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.weixin_pay_text));
            }
        }else {
            binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        }
        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_finished));
        // The notice view is hidden here; only the to-send and unpaid states can show it.
        binding.orderDetailLayout.noticeView.setVisibility(View.GONE);

        // Express and delete are shown in both branches below; the branch decides only the other
        // six flags.
        viewModel.showExpressButton.set(true);
        viewModel.showDeleteButton.set(true);
        List<OrderItemInfo> orderItems = data.itemInfo;
        // The category is taken from the first item only; an empty item list throws
        // IndexOutOfBoundsException here.
        int categoryType = orderItems.get(0).categoryType;

        // Orders with no address or with expressStatus 0 can get pay and refund buttons; all
        // others get neither.
        if(data.addrInfo==null||orderInfo.expressStatus==0){
            // category types 4, 5 and 6 never show the pay button; the others only with the audit flag set
            boolean showPayButton = categoryType != 4 &&
                    categoryType != 5 &&
                    categoryType != 6;
            // Example: categoryType 3 with the "android_audit" flag false gives no pay button, and
            // with it true the button shows. categoryType 5 never shows it, whatever the flag.
            if(!SPUtil.getInstance().getBoolean("android_audit", false)){
                showPayButton = false;
            }
            viewModel.showPayButton.set(showPayButton);
            // Refund is offered for every category except 6.
            viewModel.showRefundButton.set(categoryType!=6);

            viewModel.showSaveButton.set(false);
            viewModel.showAdjustButton.set(false);
            viewModel.showEmailButton.set(false);
            viewModel.showCancelButton.set(false);
        }else {
            viewModel.showPayButton.set(false);
            viewModel.showRefundButton.set(false);
            viewModel.showSaveButton.set(false);
            viewModel.showAdjustButton.set(false);
            viewModel.showEmailButton.set(false);
            viewModel.showCancelButton.set(false);
        }





    }

    private void showRefundingState(GetOrderDetailBean data) {
        // 退款中
        binding.titleBar.setRightVisible(false);
        binding.titleBar.setEnabled(false);
        binding.titleBar.setOnRightButtonClickListener(null);

        OrderInfo orderInfo = data.orderInfo;
        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");
        if (orderInfo.totalPrice > 0){

            if (orderInfo.payType==1){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.ali_pay_text));
            }else if (orderInfo.payType==0){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.weixin_pay_text));
            }
        }else {
            binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        }
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_refunding));
        viewModel.showExpressButton.set(false);
        viewModel.showPayButton.set(false);
        viewModel.showRefundButton.set(false);
        viewModel.showDeleteButton.set(false);
        viewModel.showSaveButton.set(false);
        viewModel.showAdjustButton.set(false);
        viewModel.showEmailButton.set(false);
        viewModel.showCancelButton.set(false);

    }

    private void showSentState(GetOrderDetailBean data) {
        // 已发货
        binding.titleBar.setRightVisible(false);
        binding.titleBar.setEnabled(false);
        binding.titleBar.setOnRightButtonClickListener(null);

        // Sent orders hide the notice banner, as finished orders do.
        binding.orderDetailLayout.noticeView.setVisibility(View.GONE);
        OrderInfo orderInfo = data.orderInfo;

        if (orderInfo.totalPrice > 0){

            if (orderInfo.payType==1){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.ali_pay_text));
            }else if (orderInfo.payType==0){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.weixin_pay_text));
            }
        }else {
            binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        }

        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_sent));

        // Express and delete show in both branches below.
        viewModel.showExpressButton.set(true);
        viewModel.showDeleteButton.set(true);

        List<OrderItemInfo> orderItems = data.itemInfo;
        // Same first-item rule as the finished state: an empty item list throws here.
        int categoryType = orderItems.get(0).categoryType;

        // Category 5 takes this branch even with an address and a nonzero expressStatus. The
        // branch shows the sent detail and tip views and offers refund and email.
        if(data.addrInfo==null||orderInfo.expressStatus==0||categoryType==5){

            binding.orderDetailLayout.sentDetailView.setVisibility(View.VISIBLE);
            binding.orderDetailLayout.sentTipView.setVisibility(View.VISIBLE);
            viewModel.showPayButton.set(false);
            viewModel.showRefundButton.set(true);

            viewModel.showSaveButton.set(false);
            viewModel.showAdjustButton.set(false);
            viewModel.showEmailButton.set(true);
            viewModel.showCancelButton.set(false);
        }else {
            binding.orderDetailLayout.sentTipView.setVisibility(View.GONE);
            binding.orderDetailLayout.expressHintView.setVisibility(View.GONE);
            viewModel.showPayButton.set(false);
            viewModel.showRefundButton.set(false);
            viewModel.showSaveButton.set(false);
            viewModel.showAdjustButton.set(false);
            viewModel.showEmailButton.set(false);
            viewModel.showCancelButton.set(false);
        }





    }

    private void showToSendState(GetOrderDetailBean data) {
        // 待发货
        binding.titleBar.setRightVisible(false);
        binding.titleBar.setEnabled(false);
        binding.titleBar.setOnRightButtonClickListener(null);

        OrderInfo orderInfo = data.orderInfo;
        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        // setPayTime is called only for a positive total, so for a free order the pay time row
        // keeps whatever it held before.
        if (orderInfo.totalPrice > 0){
            binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");

            if (orderInfo.payType==1){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.ali_pay_text));
            }else if (orderInfo.payType==0){
                binding.orderDetailLayout.orderInfoView.setPayTypeVisible(true);
                binding.orderDetailLayout.orderInfoView.setOrderPayType(getString(R.string.weixin_pay_text));
            }
        }else {
            binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        }
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_toSend));
        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        // Waiting-to-ship orders show express and cancel only.
        viewModel.showExpressButton.set(true);
        viewModel.showPayButton.set(false);
        viewModel.showRefundButton.set(false);
        viewModel.showDeleteButton.set(false);
        viewModel.showSaveButton.set(false);
        viewModel.showAdjustButton.set(false);
        viewModel.showEmailButton.set(false);
        viewModel.showCancelButton.set(true);

        // The notice shows only when there is an address and expressStatus is nonzero,
        // DataManager's notice status is nonzero and its content is not empty; otherwise it is
        // hidden.
        if(data.addrInfo!=null&&orderInfo.expressStatus!=0){
            if (DataManager.getInstance().getNoticeStatus()==0|| TextUtils.isEmpty(DataManager.getInstance().getNoticeContent())){
                binding.orderDetailLayout.noticeView.setVisibility(View.GONE);
            }else {
                binding.orderDetailLayout.noticeView.setVisibility(View.VISIBLE);
                binding.orderDetailLayout.noticeView.setNoticeContent(DataManager.getInstance().getNoticeContent());
                // The click reads the notice content again from DataManager, so the alert shows
                // the value current at click time.
                binding.orderDetailLayout.noticeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One confirm button, no cancel button and no item listener, so the alert
                        // only closes.
                        AlertView alertView = new AlertView("重要通知", DataManager.getInstance().getNoticeContent(), null, new String[]{"知道了"}, null, OrderDetailActivity.this, AlertView.Style.Alert, null,false);
                        alertView.show();
                    }
                });

            }
        }else {
            binding.orderDetailLayout.noticeView.setVisibility(View.GONE);
        }


    }

    private void showUnpaidState(GetOrderDetailBean data) {
        // 待支付
        binding.titleBar.setRightVisible(false);
        binding.titleBar.setEnabled(false);
        binding.titleBar.setOnRightButtonClickListener(null);

        OrderInfo orderInfo = data.orderInfo;
        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");
        binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_unpaid));

        // Same notice rule as the waiting-to-ship state.
        if(data.addrInfo!=null&&orderInfo.expressStatus!=0){

            if (DataManager.getInstance().getNoticeStatus()==0|| TextUtils.isEmpty(DataManager.getInstance().getNoticeContent())){
                binding.orderDetailLayout.noticeView.setVisibility(View.GONE);
            }else {
                binding.orderDetailLayout.noticeView.setVisibility(View.VISIBLE);
                binding.orderDetailLayout.noticeView.setNoticeContent(DataManager.getInstance().getNoticeContent());
                binding.orderDetailLayout.noticeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertView alertView = new AlertView("重要通知", DataManager.getInstance().getNoticeContent(), null, new String[]{"知道了"}, null, OrderDetailActivity.this, AlertView.Style.Alert, null,false);
                        alertView.show();
                    }
                });

            }
        }else {
            binding.orderDetailLayout.noticeView.setVisibility(View.GONE);
        }
        // Unpaid orders show express, save and adjust.
        viewModel.showExpressButton.set(true);
        viewModel.showPayButton.set(false);
        viewModel.showRefundButton.set(false);
        viewModel.showDeleteButton.set(false);
        viewModel.showSaveButton.set(true);
        viewModel.showAdjustButton.set(true);
        viewModel.showEmailButton.set(false);
        viewModel.showCancelButton.set(false);

    }

    private void showCancelledState(GetOrderDetailBean data) {
        // 已取消
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setEnabled(true);
        binding.titleBar.setRightText(R.string.delete);
        // Cancelled orders use deleteOrderClick and show express and email.
        binding.titleBar.setOnRightButtonClickListener(viewModel.deleteOrderClick);

        OrderInfo orderInfo = data.orderInfo;
        binding.orderDetailLayout.orderInfoView.setOrderCreateTime(orderInfo.createTime);
        binding.orderDetailLayout.orderInfoView.setPayTime(orderInfo.totalPrice > 0 ? orderInfo.payTime : "");
        binding.orderDetailLayout.orderInfoView.setPayTypeVisible(false);
        binding.orderDetailLayout.orderInfoView.setOrderNum(String.valueOf(orderInfo.orderId));
        binding.orderDetailLayout.orderInfoView.setOrderStatus(getString(R.string.order_status_cancelled));



        viewModel.showExpressButton.set(true);
        viewModel.showPayButton.set(false);
        viewModel.showRefundButton.set(false);
        viewModel.showDeleteButton.set(false);
        viewModel.showSaveButton.set(false);
        viewModel.showAdjustButton.set(false);
        viewModel.showEmailButton.set(true);
        viewModel.showCancelButton.set(false);
    }

    /**
     * Adapter over the order's items. Item type 2 gets its own view type. Its holders edit only
     * when adminOrderStatus is 4, 5 or 6, which the switch above maps to finished, waiting-to-ship
     * and sent.
     */
    private class OrderDetailGoodsAdapter extends SuperBaseAdapter<OrderItemInfo> {
        private GetOrderDetailBean orderDetail;
        public OrderDetailGoodsAdapter(List<OrderItemInfo> data, GetOrderDetailBean getOrderDetailBeans) {
            super(data);
            orderDetail=getOrderDetailBeans;
        }

        @Override
        public BaseHolder<OrderItemInfo> createHolder() {
            return new ItemOrderItemInfoHolder(OrderDetailActivity.this,orderDetail){
                @Override
                public boolean isEditable() {

                    // Reads the status from the bean given at construction. A fresh adapter is
                    // built on each refresh, so this matches the latest load.
                    return OrderDetailGoodsAdapter.this.orderDetail.orderInfo.adminOrderStatus==4
                            ||OrderDetailGoodsAdapter.this.orderDetail.orderInfo.adminOrderStatus==6
                            ||OrderDetailGoodsAdapter.this.orderDetail.orderInfo.adminOrderStatus==5;
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            // 尾部
            if (data.get(position).itemType == 2) {
                // Items with itemType 2 report view type 2; every other item uses the view type
                // SuperBaseAdapter gives it.
                return 2;
            }
            return super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseHolder holder;
            View rootView;
            if (convertView == null) {
                // A new view gets the footer holder for type 0, a normal holder for types 1 and 2
                // and no holder for any other type.
                if (getItemViewType(position) == 0) {
                    holder = getFooterHolder();
                } else if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
                    holder = createHolder();
                } else {
                    holder = null;
                }
                // A new row's root view is the view of its freshly made holder.
                rootView = holder.view;
            } else {
                rootView = convertView;
                // A recycled view brings back the holder stored as its tag, so no new holder is
                // made for it.
                holder = (BaseHolder) convertView.getTag();
            }
            if (getItemViewType(position) == 0) {
                // 加载更多
                if (getCount() > getPageSize() && hasMore()) {
                    if (loadState == 0 || loadState == 1) {
                        loadMore();
                    }
                }
            } else if (getItemViewType(position) == 2) {
                OrderItemInfo orderItemInfo = data.get(position);
                // Type 2 rows bind the same way as normal rows; they differ only in view type.
                holder.setData(orderItemInfo);
            } else {
                OrderItemInfo orderItemInfo = data.get(position);
                holder.setData(orderItemInfo);
            }

            return rootView;
        }

        @Override
        public int getViewTypeCount() {
            // 多了一种脚部类型，0表示加载更多，1表示正常显示，2表示尾部
            return super.getViewTypeCount() + 1;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 321 with a non-empty result is handled, and only the first
        // permission's result is checked.
        if(requestCode==321&&grantResults.length>0){
            if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(this, DownLoadPictureService.class);
                // The service receives the view model's current order id through the
                // "SERVICE_ORDER_ID" extra.
                intent.putExtra("SERVICE_ORDER_ID",viewModel.orderId);
                // From Android 8.0 a service started from the app has to be started as a
                // foreground service; older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            }else {
                // On denial an alert offers a cancel button and a settings button.
                AlertView alertView = new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将读写及相关权限开关设为打开", "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position -1 is the cancel button and closes this screen. Position 0
                        // opens this app's settings page.
                        if (position == -1) {
                            finish();
                        } else if (position == 0) {
                            ApkUtils.openAppSettings(OrderDetailActivity.this, getPackageName());

                        }
                    }
                });
                alertView.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order on every resume, including the first. New pageStatus and orderStatus
        // values then rebuild the screen, while firstLoad keeps the launch action from running
        // again.
        if (viewModel!=null){
            viewModel.refreshOrderDetail();
        }
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Ends the analytics session started in onResume.
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }
}
