/*
 * Handles payment for an order through three channels. A singleton shows the pay-type dialog and
 * passes the user's choice to a PayTypeCallback. Static helpers then start the payment: WeChat
 * through an open SDK PayReq, Alipay on a background pool with the result posted to a Handler, and
 * the merchants channel by starting CMBApiEntryActivity with the PayResult. Only the dialog
 * methods use instance state, namely the listener fields that each call replaces.
 */
package com.belviren.lanpai.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.bean.PayResult;
import com.belviren.lanpai.merchants.CMBApiEntryActivity;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.ui.dialog.PayDialog;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ThreadUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayModel {

    private static volatile PayModel instance;

    /**
     * Replaced on every showPayDialog call; only the latest dialog's listener is kept.
     */
    private PayDialog.OnPayTypeListener payTypeListener;

    public interface PayTypeCallback {
        void onCmbPay();

        void onAlipayPay();

        void onWechatPay();
    }

    private PayModel() {
    }

    /**
     * Saves the app id under WEIXIN_APP_ID and registers the app before sending. Every PayReq
     * field is copied from the server's PayResult, with the numeric timestamp turned into the
     * String that PayReq expects.
     */
    public static void payWithWechat(Context context, PayResult payResult) {
        SPUtil.getInstance().putString("WEIXIN_APP_ID", payResult.appid);
        IWXAPI api = WXAPIFactory.createWXAPI(context, payResult.appid, true); // 应用ID
        api.registerApp(payResult.appid);

        PayReq request = new PayReq();

        request.appId = payResult.appid;
        request.partnerId = payResult.partnerid;
        request.prepayId = payResult.prepayid;
        request.packageValue = payResult.packageX;
        request.nonceStr = payResult.noncestr;
        request.timeStamp = String.valueOf(payResult.timestamp);
        request.sign = payResult.sign;
        api.sendReq(request);
    }

    public static PayModel getInstance() {
        if (instance == null) {
            synchronized (PayModel.class) {
                if (instance == null) {
                    instance = new PayModel();
                }
            }
        }

        return instance;
    }

    /**
     * 功能描述: 展示支付对话框
     */
    public void showPayDialog(Context context, final PayTypeCallback callback) {

        boolean wechatInstalled = ApkUtils.isWechatInstalled(BaseApplication.getContext());

        PayDialog dialog = PayDialog.createInstance(context);

        payTypeListener = new PayDialog.OnPayTypeListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onChinaMerchantsPay() {
                callback.onCmbPay();
                LogUtils.logError("PayModel", "招商支付");
            }

            @Override
            public void onWeixinPay() {
                callback.onWechatPay();
                LogUtils.logError("PayModel", "微信支付");
            }

            @Override
            public void onZhifubaoPay() {
                callback.onAlipayPay();
                LogUtils.logError("PayModel", "支付宝支付");
            }
        };

        dialog.show(wechatInstalled, payTypeListener);
    }


    /**
     * 显示支付对话框，取消时若有订单则打开订单详情并关闭当前页面
     */
    public void showPayDialogInThread(final Context context, final PayTypeCallback callback, final int orderId) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                boolean wechatInstalled = ApkUtils.isWechatInstalled(BaseApplication.getContext());

                PayDialog dialog = PayDialog.createInstance(context);

                dialogListener = new PayDialog.OnPayTypeListener() {
                    @Override
                    public void cancel() {
                        if(orderId>0){
                            OrderDetailActivity.start(context,orderId);
                            ((Activity)context).finish();
                        }
                    }

                    @Override
                    public void onChinaMerchantsPay() {
                        callback.onCmbPay();
                        LogUtils.logError("PayModel", "招商支付");
                    }

                    @Override
                    public void onWeixinPay() {
                        callback.onWechatPay();
                        LogUtils.logError("PayModel", "微信支付");
                    }

                    @Override
                    public void onZhifubaoPay() {
                        callback.onAlipayPay();
                        LogUtils.logError("PayModel", "支付宝支付");
                    }
                };

                dialog.show(wechatInstalled, dialogListener);
            }
        });
    }

    /**
     * Package-private and reassigned by each showPayDialogInThread run.
     */
    PayDialog.OnPayTypeListener dialogListener;

    /**
     * 功能描述: 支付宝支付
     */
    public static void payWithAlipay(final Activity activity,
                                     final String payInfo,
                                     final int payType,
                                     final int what,
                                     final int orderId,
                                     final Handler handler) {
        // PayTask.pay blocks until the payment flow finishes, so it runs on a pool thread and
        // reports back through the handler.
        ThreadUtils.runOnMediumPool(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = TextUtils.isEmpty(payInfo) ? "0000" : alipay.pay(payInfo, true);

                // The result reaches the handler as obj, with orderId in arg1 and payType in arg2;
                // readers must use this order.
                Message msg = new Message();
                msg.what = what;
                msg.obj = result;
                msg.arg1 = orderId;
                msg.arg2 = payType;
                handler.sendMessage(msg);
            }
        });


    }

    /**
     * 功能描述: 招商支付
     */
    public static void launchCmbPay(Context activity, PayResult payResult) {
        Intent intent = new Intent(activity, CMBApiEntryActivity.class);
        intent.putExtra("payResult", payResult);
        activity.startActivity(intent);
    }

}
