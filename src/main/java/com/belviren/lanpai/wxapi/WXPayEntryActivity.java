/*
 * Receives WeChat payment results and turns them into toasts, EventBus posts and, optionally, a
 * jump to the order detail screen. The order being paid comes from a sticky PayEvent that is
 * delivered when onCreate registers, before handleIntent dispatches the response to onResp.
 * Success posts order events from a background thread, while cancel and failure post Event.PAY and
 * then finish.
 */
package com.belviren.lanpai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI wxApi;

    /**
     * Set only from a START_PAY event, and read by the background task after finish().
     */
    private PayEvent payEvent;
    /**
     * Stays zero until a START_PAY event arrives, and is set together with payEvent.
     */
    private int pendingOrderId;

    /**
     * Sticky, so a PayEvent posted earlier is delivered on register. Other event kinds are logged
     * and dropped.
     */
    @Subscribe(sticky = true)
    public void getOrderId(PayEvent event) {
        LogUtils.logError(TAG, "getOrderId: PayEvent>>" + event);
        LogUtils.logTagged(TAG, "event.event>>" + event.event);
        if (event.event == PayEvent.START_PAY) {
            payEvent = event;
            pendingOrderId = event.orderId;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering before handleIntent lets the sticky order arrive before any onResp.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        wxApi = WXAPIFactory.createWXAPI(this, SPUtil.getInstance().getString("WEIXIN_APP_ID", ""));
        wxApi.registerApp(SPUtil.getInstance().getString("WEIXIN_APP_ID", ""));
        // Dispatches the launching intent's payload to onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxApi.detach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for a reused instance before handling the new result.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. Any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//判断你的操作类型
            LogUtils.logError(TAG, "onResp: mPayEvent>>" + payEvent);
            int code = resp.errCode;
            if (code == 0) {//支付成功之后返回的
                LogUtils.logError(TAG, "onResp: 支付成功");
                ToastUtils.showLongToast("支付成功");
                EventBus.getDefault().post(new Event(Event.PAY_SUCCESS));
                // finish() only schedules closing, so the code below still runs and reads
                // payEvent.
                finish();
                if (payEvent != null) {
                    ThreadUtils.runOnSinglePool(new Runnable() {
                        @Override
                        public void run() {
                            // The posts happen 200 ms later on a pooled thread, after finish was
                            // requested.
                            SystemClock.sleep(200);
                            PayEvent event = new PayEvent();
                            event.event = PayEvent.PAY_SUCCESS;
                            event.orderId = payEvent.orderId;
                            event.orderType = payEvent.orderType;
                            EventBus.getDefault().post(event);
                            Event postEvent = new Event(Event.PAY);
                            // Unlike the generic success event above, this PAY event carries the
                            // order id.
                            postEvent.obj = payEvent.orderId;
                            EventBus.getDefault().post(postEvent);
                        }
                    });
                }
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {//支付取消之后返回的
                ToastUtils.showLongToast(getString(R.string.payCancel));
                // pendingOrderId above zero means payEvent was set, so the short-circuit avoids a
                // null read.
                if (pendingOrderId > 0 && payEvent.isStartOrderDetail == 1) {
                    OrderDetailActivity.start(WXPayEntryActivity.this, pendingOrderId);
                }
                // Cancel posts PAY with no order id, whereas failure below attaches
                // pendingOrderId.
                EventBus.getDefault().post(new Event(Event.PAY));
                finish();
            } else {
                // Shows the SDK's error text. The order-detail jump follows the cancel rule.
                ToastUtils.showLongToast(resp.errStr);
                if (pendingOrderId > 0 && payEvent.isStartOrderDetail == 1) {
                    OrderDetailActivity.start(WXPayEntryActivity.this, pendingOrderId);
                }
                Event event = new Event(Event.PAY);
                event.obj = pendingOrderId;
                EventBus.getDefault().post(event);
                finish();
            }
        }
    }
}
