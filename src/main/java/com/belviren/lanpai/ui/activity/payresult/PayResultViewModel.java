/*
 * Backs the pay result screen. It holds the order id that the activity fills in, returns fixed
 * help-page URLs, gives the title bar an exit action, fetches the order detail so it can report a
 * statistics event, and starts the picture download service. The service can be started directly,
 * or through downloadCommand once it confirms write access to storage. When access is missing, the
 * command asks for it with code 3001 and does not start the download itself.
 */
package com.belviren.lanpai.ui.activity.payresult;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.service.DownLoadPictureService;
import com.belviren.lanpai.utils.AppManagerHelper;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.tencent.stat.StatService;

import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class PayResultViewModel extends BaseViewModel {
    /**
     * This stays 0 until the activity's initParam copies in the intent's order id, so calls made
     * before that use 0.
     */
    public int orderId = 0;

    /**
     * If write access is already granted, the service starts at once. Otherwise write and read
     * access are requested, and the download is not started from here after that.
     */
    public BindingCommand downloadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 动态申请危险权限
            int checkPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                // 开启下载下载前台服务
                startDownloadService();
            } else {
                // The cast fails unless getContext() returns an Activity. Request code 3001 is the one
                // matched in OrderListActivity.onRequestPermissionsResult.
                PermissionGen.with((Activity) getContext())
                        .addRequestCode(3001)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
            }
        }
    });


    public PayResultViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public String getElecTipUrl() {
        String urlStr = "https://faq.example/?theme=default&app_name=lazy#/faqs-app/faq1/android?idsp_app=1";
        LogUtils.info("getElecWebViewUrl", "initWebViewToElecTip: url>>" + urlStr);
        return urlStr;
    }

    @NonNull
    public String getPageTipUrl() {
        String urlStr = "https://faq.example/?theme=default&app_name=lazy#/faqs-app/faq6?idsp_app=1";
        LogUtils.info("getPageWebViewUrl", "initWebViewToPageTip: url>>" + urlStr);
        return urlStr;
    }

    /**
     * Used as the title bar's right button, and it goes back to the main screen.
     */
    public View.OnClickListener exitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppManagerHelper.backToMain();
        }
    };


    public void loadOrderDetail() {
        HashMap<String, Object> map = new HashMap<>();
        // The detail is looked up by the orderId currently held, so it must be set before this is
        // called.
        map.put("order_id", orderId);
        ApiClient.getInstance().getApiService()
                .getOrderDetail(ApiClient.buildRequestBody(map))
                .flatMap(new HandleRetFunction<GetOrderDetailBean>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<GetOrderDetailBean>() {
                    @Override
                    public void onNext(GetOrderDetailBean orderDetailBean) {
                        // isUpload becomes true once any item has a non-null orderImgJson, and the
                        // loop stops at the first one. An empty itemInfo leaves it false.
                        boolean isUpload = false;
                        for (OrderItemInfo orderItemInfo : orderDetailBean.itemInfo) {
                            if (orderItemInfo.orderImgJson != null) {
                                isUpload = true;
                                break;
                            }
                        }
                        if (!isUpload) {
                            // A custom event named by the pay_success string is reported with no
                            // properties.
                            String payWithNoImage = ResourceUtils.getString2(R.string.pay_success);
                            StatService.trackCustomKVEvent(getContext(), payWithNoImage, null);
                        } else {
                            String payWithNoImage = ResourceUtils.getString2(R.string.pay_success);
                            StatService.trackCustomKVEvent(getContext(), payWithNoImage, null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed request only shows a network error toast and is not retried.
                        ToastUtils.showLongToast(R.string.net_error);
                    }
                });

    }

    /**
     * The order id goes to the service as SERVICE_ORDER_ID. On API 26 and above it starts as a
     * foreground service, which then has to call startForeground on its own.
     */
    public void startDownloadService() {
        Intent intent = new Intent(getContext(), DownLoadPictureService.class);
        // 传入订单id
        intent.putExtra("SERVICE_ORDER_ID", orderId);
        // 8.0以上启动前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips the call when nothing registered this object, since its
        // constructor does not register it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

}
