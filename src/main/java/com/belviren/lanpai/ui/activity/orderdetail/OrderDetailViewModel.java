/*
 * Backs an order detail screen: refreshOrderDetail loads the order into observable fields for data
 * binding, and the public click listeners start each user action. Paying runs handlePayClick, then
 * loadAddrOrders and an optional merge dialog, then a pay-type dialog whose callback calls
 * payWechat, payAlipay or payCmb. Each of those sets payType before requestPay, which sends
 * payType to the server and picks the payment SDK by the same value. Alipay results come back as
 * messages on myHandler, and PAY_SUCCESS pay events arrive through EventBus. orderId, orderDetail
 * and payType are shared by every request, and the EventBus registration in onCreate is paired
 * with removal in onDestroy.
 */
package com.belviren.lanpai.ui.activity.orderdetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.PhoneUtils;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.PayModel;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.DataBean;
import com.belviren.lanpai.bean.bean.ExpressQuery;
import com.belviren.lanpai.bean.bean.GetAddrOrder;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.MergeOrder;
import com.belviren.lanpai.bean.bean.OrderCancel;
import com.belviren.lanpai.bean.bean.OrderDelete;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.bean.bean.OriginalCopy;
import com.belviren.lanpai.bean.bean.PayResult;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.OrderStatusEvent;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.service.DownLoadPictureService;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureActivity;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderActivity;
import com.belviren.lanpai.ui.activity.express.ExpressQueryActivity;
import com.belviren.lanpai.ui.activity.payresult.OrderPayResultActivity;
import com.belviren.lanpai.ui.activity.refundViewModel.RefundActivity;
import com.belviren.lanpai.ui.dialog.CallPhoneDialog;
import com.belviren.lanpai.ui.dialog.MergeOrderDialog;
import com.belviren.lanpai.ui.dialog.SendPhotoToEmailDialog;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every request sends whatever orderId holds at call time, and it starts at 0, so it needs a real
 * value before refreshOrderDetail runs. mergeOrders later replaces it with the merged order's id.
 */
public class OrderDetailViewModel extends BaseViewModel
{
    /** 订单id*/
    public int orderId = 0;
    /** 页面加载状态*/
    public final ObservableField<StatusLayout.Status> pageStatus = new ObservableField<>(StatusLayout.Status.loading);
    /** 订单状态*/
    public final ObservableInt orderStatus = new ObservableInt(-1);
    /** 订单数据*/
    public final ObservableField<GetOrderDetailBean> orderDetail = new ObservableField<>();
    /** 物流信息*/
    public final ObservableField<String> expressInfo = new ObservableField<>();
    /** 展示物流*/
    public final ObservableBoolean showExpress = new ObservableBoolean();
    /** 展示发送邮件按钮*/
    public final ObservableBoolean showEmailButton = new ObservableBoolean();
    /** 展示取消按钮*/
    public final ObservableBoolean showCancelButton = new ObservableBoolean();
    /** 展示支付按钮*/
    public final ObservableBoolean showPayButton = new ObservableBoolean();
    /** 展示退款按钮*/
    public final ObservableBoolean showRefundButton = new ObservableBoolean();
    /** 展示删除按钮*/
    public final ObservableBoolean showDeleteButton = new ObservableBoolean();
    /** 展示保存按钮*/
    public final ObservableBoolean showSaveButton = new ObservableBoolean();
    /** 展示调整按钮*/
    public final ObservableBoolean showAdjustButton = new ObservableBoolean();
    /** 展示物流按钮*/
    public final ObservableBoolean showExpressButton = new ObservableBoolean();
    /** 发送照片到邮箱对话框*/
    private Dialog emailDialog;
    /** 拨打电话对话框*/
    public CallPhoneDialog callPhoneDialog = null;

    /** 支付宝支付参数 Message.what参数 */
    public static final int SDK_PAY_FLAG = 100000011;
    /**
     * The no-argument Handler runs on the Looper of the thread that creates the view model. It is
     * handed to PayModel.payWithAlipay together with SDK_PAY_FLAG, so the Alipay result comes back
     * here as a message.
     */
    @SuppressLint("HandlerLeak")
    public Handler myHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Only messages whose what equals SDK_PAY_FLAG are handled; any other value is
            // silently ignored.
            switch (msg.what)
            {
                case SDK_PAY_FLAG: //支付宝支付
                    // handlePayResult casts msg.obj to String, so messages carrying this flag must
                    // put the raw result string in obj.
                    handlePayResult(msg);
                    break;
            }
        }
    };

    /**
     * 订单保存到本地相册
     */
    @NonNull
    public View.OnClickListener saveToAlbumClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Both storage permissions must be granted; if either is missing, the request branch
            // runs and no download starts on this tap.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                Map<String,Object> umeng = new HashMap<>();
                // The localized string serves as the event id and also as both key and value of
                // the attribute map sent to MobclickAgent.
                String event_download = context.getResources().getString(R.string.order_details_savetoalbum);//保存到相册
                umeng.put(event_download,event_download);
                MobclickAgent.onEventObject(context, event_download,umeng);
                //后台下载
                Intent intent = new Intent(getContext(), DownLoadPictureService.class);
                // The download service receives only the order id under this extra key and does
                // the download itself.
                intent.putExtra("SERVICE_ORDER_ID", orderId);
                // From Android O, starting a service from the background needs
                // startForegroundService, and the started service must then call startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    getContext().startForegroundService(intent);
                }
                else
                {
                    getContext().startService(intent);
                }
            }
            else
            {
                // 访问存储卡权限
                PermissionGen permissionGen =  PermissionGen.with(((Activity)getContext()));
                permissionGen.addRequestCode(321);
                permissionGen.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionGen.request();
            }
        }
    };

    /**
     * 前往确认订单
     */
    public View.OnClickListener confirmOrderClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // goToConfirmOrder reads only the first item, so at least one item is required; with a
            // null or empty list the click does nothing.
            if (orderDetail.get().itemInfo != null && orderDetail.get().itemInfo.size() > 0)
            {
                goToConfirmOrder();
            }
        }
    };

    /**
     * 前往调整照片
     */
    public View.OnClickListener adjustClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Map<String,Object> umeng = new HashMap<>();
            String event_adjust = context.getResources().getString(R.string.order_details_adjustment);//调整
            umeng.put(event_adjust,event_adjust);
            MobclickAgent.onEventObject(context, event_adjust,umeng);
            // The whole loaded order bean is passed, so this relies on refreshOrderDetail having
            // completed.
            AdjustPictureActivity.startWithOrder(context, orderDetail.get());
        }
    };

    /**
     * 物流查询
     */
    public View.OnClickListener expressClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Guards against a tap before refreshOrderDetail has filled orderDetail.
            if(orderDetail.get()==null){
                return;
            }
            // Uses the order id from the server response rather than the orderId field.
            ExpressQueryActivity.start(getContext(), orderDetail.get().orderInfo.orderId);
        }
    };

    /**
     * 查看退款信息
     */
    public View.OnClickListener refundClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view) {
            // Uses the orderId field, which after a merge holds the merged order's id.
            RefundActivity.startRefundActivity(getContext(),orderId);
        }
    };

    /**
     * 拨打电话
     */
    public View.OnClickListener callPhoneClick = view -> {
        // The dialog is built once, on the first tap, so the phone number and work time are read
        // from DataManager only then and reused on later taps.
        if(callPhoneDialog == null){
            callPhoneDialog = new CallPhoneDialog();
            DataManager dataManager = DataManager.getInstance();
            String customerPhone = dataManager.getCustomerPhone();//客服电话号码
            String workTime = dataManager.getWorkTime();//工作时间
            // The first listener is empty; only the second one acts, opening the dialer with the
            // support number through PhoneUtils.dial.
            callPhoneDialog.init(getContext(), customerPhone, workTime, view1 -> {

            }, view12 -> PhoneUtils.dial(customerPhone));
        }
        callPhoneDialog.show();
    };
    /**
     * 取消订单
     */
    public View.OnClickListener cancelOrderClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            new AlertView("确定要取消订单吗？", null, "再想想", null, new String[]{"是"}, getContext(), AlertView.Style.Alert, new OnItemClickListener(){
                @Override
                public void onItemClick(Object o,int position){
                    // Only position 0, the single "是" button, leads to cancelOrder.
                    if(position==0){
                        cancelOrder();
                    }
                }
            }).show();
        }
    };

    /**
     * 支付
     */
    public View.OnClickListener payClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            handlePayClick();
        }
    };

    /**
     * 删除照片
     */
    public View.OnClickListener deletePhotoClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // This dialog, the warning version below and the delete-order dialog differ only in
            // their text; each calls deleteOrder on any choice except cancel.
            new AlertView("温馨提示", "删除后，订单照片将被永久删除。", "再想想", null, new String[]{"永久删除"}, getContext(), AlertView.Style.Alert, new OnItemClickListener(){
                @Override
                public void onItemClick(Object o,int position){
                    // Anything other than the cancel position means the single destructive button
                    // was chosen.
                    if(position!=AlertView.CANCELPOSITION){
                        deleteOrder();
                    }
                }
            }).show();
        }
    };

    /**
     * 删除照片Warning
     */
    public View.OnClickListener deletePhotoWarnClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            new AlertView("温馨提示", "删除后，订单照片将被永久删除，请确保您的照片已被下载或保存。", "再想想", null, new String[]{"永久删除"}, getContext(), AlertView.Style.Alert, new OnItemClickListener(){
                @Override
                public void onItemClick(Object o,int position){
                    if(position!=AlertView.CANCELPOSITION){
                        deleteOrder();
                    }
                }
            }).show();
        }
    };

    /**
     * 删除订单
     */
    public View.OnClickListener deleteOrderClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            new AlertView("确定要删除订单吗？", null, "再想想", null, new String[]{"是"}, getContext(), AlertView.Style.Alert, new OnItemClickListener(){
                @Override
                public void onItemClick(Object o,int position){
                    if(position!=AlertView.CANCELPOSITION){
                        deleteOrder();
                    }
                }
            }).show();
        }
    };

    public OrderDetailViewModel(@NonNull Application application)
    {
        super(application);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Registration is needed for the two @Subscribe methods below to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        // Dismissing the lazily created email dialog keeps it from outliving the screen's window.
        if (emailDialog != null)
        {
            emailDialog.dismiss();
        }
        super.onDestroy();
        // The isRegistered check stops unregister from running on an instance that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderStatusEvent(OrderStatusEvent event)
    {
        // Only event code 1107 is handled: the loaded order's status is overwritten with 2 and
        // copied into orderStatus so bound views update without a reload. orderDetail must already
        // be loaded.
        if (event.event == 1107)
        {
            orderDetail.get().orderInfo.adminOrderStatus = 2;
            orderStatus.set(orderDetail.get().orderInfo.adminOrderStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayEvent(PayEvent event)
    {
        // Only PAY_SUCCESS matters here; other pay event codes are ignored.
        if (event.event == PayEvent.PAY_SUCCESS)
        {
            showPayResult();
        }
    }

    //------------------------------网络请求---------------------------------------------------------------
    /**
     * 支付方式
     */
    private int payType = 1;
    /**
     * payType is set before the event is posted and the request is sent, so requestPay routes the
     * response to payWechat.
     */
    public void payWechat()
    {
        payType = 0;
        // The sticky post keeps the last PayEvent in EventBus, so a subscriber that registers
        // later still gets it. It carries the order id, isStartOrderDetail 2, and orderType 0 for
        // an electronic order or 1 otherwise.
        PayEvent event = new PayEvent();
        event.orderId = orderId;
        event.event = PayEvent.START_PAY;
        event.isStartOrderDetail = 2;
        // orderDetail must be loaded, since isElecOrder is called on it directly.
        event.orderType = orderDetail.get().isElecOrder() ? 0 : 1;
        EventBus.getDefault().postSticky(event);

        requestPay();
    }


    public void payOnline()
    {
        // Sends the same pay_type as payAlipay, so requestPay takes the Alipay branch for this
        // call too.
        payType = 1;
        requestPay();
    }





    public void payCmb()
    {
        // 12 is the CMB pay_type, routed to the CMB pay in requestPay.
        payType = 12;
        requestPay();
    }


    public void payAlipay(){
        payType = 1;
        requestPay();
    }

    public void sendPhotoToEmail()
    {
        // The dialog is made once and reused, so it keeps the orderId it was built with even if a
        // merge later changes the field.
        if (emailDialog == null)
        {
            emailDialog = new SendPhotoToEmailDialog(context, orderId);
        }
        emailDialog.show();
    }

    /**
     * 获取订单详情
     */




    public void refreshOrderDetail()
    {
        // HandleRetFunction turns the wrapped response into its payload, and bindToLifecycle ties
        // the subscription to the screen's lifecycle so it stops with the screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        ApiClient.getInstance().getApiService().getOrderDetail(ApiClient.buildRequestBody(map))
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<GetOrderDetailBean>(this)
        {
            @Override
            public void onNext(GetOrderDetailBean success)
            {
                /** 获取View状态数据*/
                orderDetail.set(success);
                /** 获取View订单状态*/
                orderStatus.set(success.orderInfo.adminOrderStatus);
                /** 查询物流*/
                queryExpress(success);
                /** 设置View状态*/
                pageStatus.set(StatusLayout.Status.success);
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // Any failure switches the whole page to the error state; data loaded earlier
                // stays in orderDetail.
                pageStatus.set(StatusLayout.Status.error);
            }
        });
    }

    /**
     * 根据订单逻辑处理支付按钮点击
     */
    public void handlePayClick()
    {
        // With no loaded order the tap does nothing.
        GetOrderDetailBean bean = orderDetail.get();
        if (bean != null)
        {
            /** 无收货地址，直接选择支付方式*/
            if (bean.addrInfo == null)
            {
                // Without a shipping address there is nothing to merge, so the pay-type dialog
                // opens at once with -1 as its last argument.
                PayModel.getInstance().showPayDialogInThread(getContext(), payTypeCallback, -1);
            }
            else
            {
                // With an address, a loading dialog is shown and orders that could ship together
                // are looked up first.
                showDialog();
                loadAddrOrders();
            }
        }
    }

    public void goToConfirmOrder()
    {
        showDialog(ResourceUtils.getString2(R.string.loading));
        HashMap<String, Object> map = new HashMap<>();
        /** 请求商品信息*/
        map.put("goods_id", orderDetail.get().itemInfo.get(0).goodsId);
        ApiClient.getInstance().getApiService()
            .goodsQuery(ApiClient.buildRequestBody(map))
            .flatMap(new HandleRetFunction())
            .flatMap(new Function<Goods, ObservableSource<BaseResponse<List<GetLatestAddr>>>>()
            {
                @Override
                public ObservableSource<BaseResponse<List<GetLatestAddr>>> apply(Goods goods)
                {
                    // The goods are stored in Model as a side effect; if a later step fails, they
                    // stay stored.
                    saveGoodsToModel(goods);
                    return ApiClient.getInstance().getApiService().getAddr();
                }
            })
            .flatMap(new HandleRetFunction())
            .flatMap(new Function<List<GetLatestAddr>, ObservableSource<BaseResponse<OriginalCopy>>>()
            {
                @Override
                public ObservableSource<BaseResponse<OriginalCopy>> apply(List<GetLatestAddr> address)
                {
                    // The first address is posted sticky for later subscribers; with an empty list
                    // no address is posted and the chain still goes on.
                    if (!address.isEmpty())
                    {
                        EventBus.getDefault().postSticky(address.get(0));
                    }
                    OrderItemInfo itemInfo = orderDetail.get().itemInfo.get(0);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("original", itemInfo.orderImgJson.original);
                    map.put("processed", itemInfo.orderImgJson.processed);
                    // The server returns temporary copies of the original and processed images,
                    // which are then passed on to the confirm screen.
                    return ApiClient.getInstance().getApiService().originalCopy(ApiClient.buildRequestBody(map));
                }
            })
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<OriginalCopy>(this)
        {
            @Override
            public void onNext(OriginalCopy originalCopy)
            {
                // The detail screen is closed after starting ConfirmOrderActivity, so returning
                // does not land on it.
                ConfirmOrderActivity.startWithImages(getContext(), 0, originalCopy.tmpOriginal, originalCopy.tmpProcessed);
                finish();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // A failure in any step ends the chain here, and the steps after it do not run.
                ToastUtils.showShortToast(e.getMessage());
            }
        });
    }

//----------------------------内部方法------------------------------------------------

    private void deleteOrder()
    {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        showDialog(ResourceUtils.getString2(R.string.loading));
        ApiClient.getInstance().getApiService().orderDelete(ApiClient.buildRequestBody(map))
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<OrderDelete>(this)
            {
                @Override
                public void onNext(OrderDelete success)
                {
                    ToastUtils.showShortToast("订单删除成功");
                    // The response object is tagged with this screen's orderId before posting, so
                    // subscribers can tell which order was deleted.
                    success.orderId = orderId;
                    EventBus.getDefault().post(success);
                    // The screen closes right after the deletion is announced.
                    finish();
                }

                @Override
                public void onError(Throwable e)
                {
                    super.onError(e);
                    ToastUtils.showShortToast(e.getMessage());
                }
            });
    }

    /**
     * 查询可合并发货的订单
     */
    private void loadAddrOrders()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        ApiClient.getInstance().getApiService()
            .getAddrOrders(ApiClient.buildRequestBody(map))
            .delay(1L, TimeUnit.SECONDS)
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<List<GetAddrOrder>>(this)
            {
                @Override
                public void onNext(List<GetAddrOrder> success)
                {
                    // If other orders qualify, the user chooses whether to merge them; a null or
                    // empty list goes straight to choosing a pay type.
                    if (success != null && !success.isEmpty())
                    {
                        /** 弹窗合并*/
                        showMergeOrderDialog(orderId, success);
                    }
                    else
                    {
                        PayModel.getInstance().showPayDialogInThread(getContext(), payTypeCallback, -1);
                    }
                }
                @Override
                public void onError(Throwable e)
                {
                    super.onError(e);
                    ToastUtils.showShortToast(R.string.net_error);
                }
            });
    }

    private void showPayResult()
    {
        // The new local status depends only on whether there is an address: 4 without one, 5 with
        // one. It is set so bound views match before the screen closes.
        if(orderDetail.get().addrInfo == null )
        {
            orderDetail.get().orderInfo.adminOrderStatus = 4;
        }else{
            orderDetail.get().orderInfo.adminOrderStatus = 5;
        }
        orderStatus.set(orderDetail.get().orderInfo.adminOrderStatus);

        // Electronic and paper orders each get their own result page, and the detail screen
        // finishes either way.
        if (orderDetail.get().isElecOrder())
        {
            OrderPayResultActivity.startElecResultPage(getContext(), orderId);
        }
        else
        {
            OrderPayResultActivity.startPaperResultPage(getContext(), orderId);
        }
        finish();
    }

    /**
     * pay_type is sent as the current payType, and the response is routed on the same value: 0 is
     * WeChat, 1 is Alipay (payOnline also uses 1), 12 is CMB.
     */
    private void requestPay()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_type", payType);
        ApiClient.getInstance().getApiService().orderPay(ApiClient.buildRequestBody(map))
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<PayResult>(this)
            {
                @Override
                public void onNext(PayResult success)
                {
                    // A nonzero total_price launches an SDK; a payType other than 0, 1 or 12 then
                    // launches nothing.
                    if (success.total_price != 0)
                    {
                        if (payType == 0)
                        {
                            PayModel.payWithWechat(getContext(), success);
                        }
                        else if (payType == 1)/** 支付宝支付*/
                        {
                            // The result comes back later as a message on myHandler with
                            // SDK_PAY_FLAG as its what value.
                            PayModel.payWithAlipay((Activity)getContext(), success.alipay, payType, SDK_PAY_FLAG, orderId, myHandler);
                        }
                        else if (payType == 12)
                        {
                            PayModel.launchCmbPay(getContext(), success);
                        }
                    }
                    else
                    {
                        /** 支付成功*/
                        if (orderDetail.get().isElecOrder())
                        {
                            OrderPayResultActivity.startElecResultPage(getContext(), orderId);
                        }
                        else
                        {
                            OrderPayResultActivity.startPaperResultPage(getContext(), orderId);
                        }
                        finish();
                    }
                }
                @Override
                public void onError(Throwable e)
                {
                    super.onError(e);
                    ToastUtils.showShortToast(R.string.net_error);
                }
            });
    }

    private void cancelOrder()
    {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        ApiClient.getInstance().getApiService().orderCancel(ApiClient.buildRequestBody(map))
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<OrderCancel>(this)
            {
                @Override
                public void onNext(OrderCancel success)
                {
                    // The cancellation is posted with code 1100 and the server's order id so other
                    // subscribers can react; the local status then becomes 0.
                    OrderStatusEvent event = new OrderStatusEvent();
                    event.event = 1100;
                    event.orderId = orderDetail.get().orderInfo.orderId;
                    EventBus.getDefault().post(event);
                    orderDetail.get().orderInfo.adminOrderStatus = 0;
                    orderStatus.set(orderDetail.get().orderInfo.adminOrderStatus);
                    ToastUtils.showShortToast("取消订单成功");
                }

                @Override
                public void onError(Throwable e)
                {
                    super.onError(e);
                    ToastUtils.showShortToast(R.string.net_error);
                }
            });
    }

    /**
     * 合并发货弹窗回调
     */
    private MergeOrderDialog.MergeOrderRequestCallback2 callback = new MergeOrderDialog.MergeOrderRequestCallback2()
    {
        /**
         * 点击合并后
         * @param dialog 合并对话框
         * @param mergeIds 被选中的订单id
         */
        @Override
        public void onMergePay(MergeOrderDialog dialog, List<Integer> mergeIds)
        {
            // The selected ids go to mergeOrders, which checks the count before any request is
            // sent.
            mergeOrders(dialog, mergeIds);
        }

        /**
         * 点击单独
         * @param dialog
         */
        @Override
        public void onNoMerge(final MergeOrderDialog dialog)
        {
            // Both the merge dialog and the loading dialog from handlePayClick are closed before
            // the pay-type dialog opens.
            dialog.dismiss();
            dismissDialog();
            //弹出选择支付方式弹窗
            PayModel.getInstance().showPayDialogInThread(getContext(), payTypeCallback, -1);
        }
    };



    /**
     * 展示待合并订单列表
     */
    private void showMergeOrderDialog(int orderId, List<GetAddrOrder> addrOrders)
    {
        MergeOrderDialog dialog = new MergeOrderDialog(getContext());
        dialog.setRequestCallback(callback);
        // The current orderId is passed along with the candidate orders for the dialog to use.
        dialog.setOrders(addrOrders, orderId);
        dialog.show();
    }

    private void mergeOrders(MergeOrderDialog dialog, List<Integer> mergeIds)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_array", mergeIds);
        // At least two ids are needed: with only the current order checked, the size is 1, so a
        // toast appears and the merge dialog stays open.
        if (mergeIds == null || mergeIds.size() <= 1)
        {
            ToastUtils.showShortToast("请勾选需要合并发货的订单");
            return;
        }

        showDialog();

        ApiClient.getInstance().getApiService().mergeOrders(ApiClient.buildRequestBody(map))
            .flatMap(new HandleRetFunction())
            .compose(new IoMainScheduler())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ImpDisposableObserver<MergeOrder>()
            {
                @Override
                public void onNext(MergeOrder success)
                {
                    dismissDialog();
                    dialog.dismiss();
                    // From here on, every request on this screen uses the merged order's id,
                    // including the refresh and the pay dialog below.
                    orderId = success.orderId;
                    // A general Event.PAY_SUCCESS is posted after merging so other subscribers can
                    // react to the changed orders.
                    EventBus.getDefault().post(new Event(Event.PAY_SUCCESS));
                    refreshOrderDetail();
                    PayModel.getInstance().showPayDialogInThread(getContext(), payTypeCallback, orderId);
                }

                @Override
                public void onError(Throwable e)
                {
                    super.onError(e);
                    dismissDialog();
                    dialog.dismiss();
                    ToastUtils.showShortToast(R.string.net_error);
                }
            });
    }

    private PayModel.PayTypeCallback payTypeCallback = new PayModel.PayTypeCallback()
    {
        // Each pay-type choice maps to the method that sets the matching payType and calls
        // requestPay.
        @Override
        public void onCmbPay()
        {
            payCmb();
        }

        @Override
        public void onAlipayPay()
        {
            payAlipay();
        }

        @Override
        public void onWechatPay()
        {
            payWechat();
        }
    };

    /**
     * 根据订单状态判断是否可以查询物流
     *
     * @param orderDetail
     * @return 是否可以查询物流
     */
    private boolean canQueryExpress(GetOrderDetailBean orderDetail)
    {
        // Returns true only for orders with an address and an expressStatus of 2 or 3. For
        // example, status 1, or any status with no address, gives false.
        if (orderDetail.addrInfo != null)
        {
            int status = orderDetail.orderInfo.expressStatus;
            if (status == 2 || status == 3)
            {
                return true;
            }
        }
        return false;
    }

    private void queryExpress(GetOrderDetailBean orderDetail)
    {
        if (canQueryExpress(orderDetail))
        {
            /** 展示物流状态*/
            showExpress.set(true);
            HashMap<String, Object> map = new HashMap<>();
            map.put("order_id", orderId);
            ApiClient.getInstance().getApiService().expressQueryV2(ApiClient.buildRequestBody(map))
                .concatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<ExpressQuery>()
                {
                    @Override
                    public void onNext(ExpressQuery value)
                    {
                        List<DataBean> data = value.data;
                        if (data != null && !data.isEmpty())
                        {
                            // Only the first tracking entry's text is shown.
                            expressInfo.set(value.data.get(0).context);
                        }
                        else
                        {
                            // An empty tracking list shows a fixed placeholder string instead.
                            expressInfo.set(ResourceUtils.getString2(R.string.expressage_give_out));
                        }
                    }
                });
        }
        else
        {
            showExpress.set(false);
        }
    }

    /**
     * 保存一些订单数据到全局
     *
     * @param goods
     */
    private void saveGoodsToModel(Goods goods)
    {
        // The beauty, smoothing and background settings come from the first order item, whatever
        // the server returned for the goods.
        goods.currentBeauty = orderDetail.get().itemInfo.get(0).beautifyWeight;
        goods.currentSmooth = orderDetail.get().itemInfo.get(0).skinSmoothWeight;
        goods.currentBgColor = orderDetail.get().itemInfo.get(0).bgColor;
        // Missing size on the goods (width or height 0) marks custom goods; for example, width 0
        // and height 413 still enters this block. Each empty field is then filled from the item or
        // from defaults.
        if (goods.photoWidth == 0 || goods.photoHeight == 0)
        {
            goods.photoWidth = orderDetail.get().itemInfo.get(0).photoWidth;
            goods.photoHeight = orderDetail.get().itemInfo.get(0).photoHeight;
            if(goods.goodsName == null || goods.goodsName.equals("")){
                goods.goodsName = "自定义证件照";
            }
            if(goods.salePaperPrice == 0){
                // A zero price is replaced by the custom paper or electronic price from the price
                // manager.
                goods.salePaperPrice = DataManager.getInstance().getPriceManager().getCustomIdPaper();
            }
            if(goods.saleElecPrice == 0){
                goods.saleElecPrice = DataManager.getInstance().getPriceManager().getCustomIdElec();
            }
            if(goods.btmMargin == 0){
                goods.btmMargin = orderDetail.get().itemInfo.get(0).btmMargin;
            }
            if(goods.topMargin == 0){
                goods.topMargin = orderDetail.get().itemInfo.get(0).topMargin;
            }
        }

        // The preview path and the goods are stored in Model; goToConfirmOrder calls this before
        // it fetches addresses.
        Model.getInstance().setPreviewPath(orderDetail.get().itemInfo.get(0).orderImgJson.processed);
        Model.getInstance().addCurrentGoods(goods);
    }

    //------------------------------支付宝支付结果------------------------------------------

    private void handlePayResult(Message msg)
    {
        // msg.obj must be the raw result string that the Alipay SDK produced.
        com.alipay.PayResult payResult = new com.alipay.PayResult((String) msg.obj);
        String resultStatus = payResult.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000"))
        {
            ToastUtils.showLongToast("支付成功");
            showPayResult();
        }
        else
        {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000"))
            {
                ToastUtils.showLongToast("支付结果确认中");
            }
            else
            {
                ToastUtils.showLongToast("支付失败");
            }
        }

        // Whatever the outcome, the loading dialog is closed, and Event.PAY is posted with the
        // orderId in obj. The post happens even after showPayResult has finished the screen.
        dismissDialog();
        Event event = new Event(Event.PAY);
        event.obj = orderId;
        EventBus.getDefault().post(event);

    }
}
