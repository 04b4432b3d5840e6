package com.belviren.lanpai.merchants;

import android.app.Activity;
import android.os.Bundle;

import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Stand-in for the China Merchants Bank pay entry, started by PayModel.launchCmbPay with the
 * order_pay reply as extra "payResult". The bank's SDK is not part of this build, so no payment is
 * made: the order stays unpaid, the user is told so, and the pay flow ends the way a failed WeChat
 * payment does (Event.PAY with the pending order id).
 */
public class CMBApiEntryActivity extends Activity {

    private int pendingOrderId;

    /**
     * The sticky PayEvent.START_PAY posted before the pay started carries the order id.
     */
    @Subscribe(sticky = true)
    public void getOrderId(PayEvent event) {
        if (event.event == PayEvent.START_PAY) {
            pendingOrderId = event.orderId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        EventBus.getDefault().unregister(this);
        ToastUtils.showLongToast("支付失败");
        Event event = new Event(Event.PAY);
        event.obj = pendingOrderId;
        EventBus.getDefault().post(event);
        finish();
    }
}
