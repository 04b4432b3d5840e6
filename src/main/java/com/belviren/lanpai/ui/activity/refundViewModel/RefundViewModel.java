/*
 * Holds the refund form state and submits the refund request. The activity and the handlers here
 * share uiChangeObservable, whose reason and content fields decide whether submit is enabled. A
 * reason is picked from a dialog that is created lazily and reused. On submit, the listener
 * validates the reason and the detail text, shows a loading dialog and posts order_id,
 * reason_category and reason_detail. When the server accepts, or rejects with a RetException, an
 * order event is broadcast and the page closes after a delay. Other errors only show a toast.
 */
package com.belviren.lanpai.ui.activity.refundViewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.OrderRefundRequest;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.OrderStatusEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.RetException;
import com.belviren.lanpai.ui.dialog.RefundReasonDialog;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class RefundViewModel extends BaseViewModel {
    /**
     * Set by RefundActivity.initData from the intent, and sent as order_id in the request.
     */
    public int orderId;
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    public RefundViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Enables submit only when both fields are non-empty and the reason is not the placeholder
     * prompt. Content length is not checked here. A 5-character detail enables the button, and the
     * click handler then rejects it with the reason_warming toast.
     */
    public void updateSubmitState() {
        String content;
        String reason;
        content = uiChangeObservable.content.get();
        reason = uiChangeObservable.reason.get();
        LogUtils.logText("content>>" + content);
        LogUtils.logText("reason>>" + reason);
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(reason) || TextUtils.equals(ResourceUtils.getString2(R.string.please_select_refund_reason), reason)) {
            uiChangeObservable.submitEnabled.set(false);
        } else {
            uiChangeObservable.submitEnabled.set(true);
        }
    }


    /**
     * An inner class that holds the three observables the activity watches. It starts with submit
     * off and both texts empty.
     */
    public class UIChangeObservable {
        public ObservableBoolean submitEnabled = new ObservableBoolean(false);
        public ObservableField<String> reason = new ObservableField<>("");
        public ObservableField<String> content = new ObservableField<>("");
    }

    /**
     * 退款原因
     */
    private RefundReasonDialog reasonDialog;

    /**
     * Creates the dialog on first use and keeps it, so later taps reuse the same instance and
     * callback. Setting the reason fires the activity's callback, which in turn runs
     * updateSubmitState.
     */
    public BindingCommand selectReasonCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            if (null == reasonDialog) {
                reasonDialog = new RefundReasonDialog(getContext());

                reasonDialog.setCallback(new RefundReasonDialog.RefundReasonCallback() {
                    @Override
                    public void onReasonSelected(String content) {
                        uiChangeObservable.reason.set(content);
                    }
                });
            }
            reasonDialog.show();
        }
    });

    public View.OnClickListener submitClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The placeholder counts as no reason, the same rule updateSubmitState uses.
            if (TextUtils.isEmpty(uiChangeObservable.reason.get()) ||
                    TextUtils.equals(uiChangeObservable.reason.get(), ResourceUtils.getString2(R.string.please_select_refund_reason))) {
                ToastUtils.showLongToast("请选择退款理由");
                return;
            }
            String content = uiChangeObservable.content.get();
            // Accepts detail text of 10 to 499 characters. For example, 9 characters or 500
            // characters are both rejected.
            if (null == content || content.length() < 10 || content.length() >= 500) {
                ToastUtils.showLongToast(ResourceUtils.getString2(R.string.reason_warming));
                return;
            }
            // The loading dialog is dismissed again in onNext, onComplete and onError, so each way
            // the request can end clears it.
            showDialog(ResourceUtils.getString2(R.string.loading));
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_id", orderId);
            params.put("reason_category", uiChangeObservable.reason.get());
            params.put("reason_detail", uiChangeObservable.content.get());
            // The subscription is bound to the view model's lifecycle provider, so it ends with
            // the page.
            ApiClient.getInstance().getApiService().orderRefundRequest(ApiClient.buildRequestBody(params))
                    .flatMap(new HandleRetFunction())
                    .compose(new IoMainScheduler())
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new ImpDisposableObserver<OrderRefundRequest>() {
                        @Override
                        public void onNext(OrderRefundRequest data) {
                            RefundViewModel.this.dismissDialog();
                            ToastUtils.showLongToast(ResourceUtils.getString2(R.string.refund_success));
                            OrderStatusEvent event = new OrderStatusEvent();
                            // Listeners receive the code 1107 together with this order id to
                            // identify which order changed.
                            event.event = 1107;
                            event.orderId = orderId;
                            EventBus.getDefault().post(event);
                            // Closes the page after a delay rather than at once, so the success
                            // toast is shown first.
                            RefundViewModel.this.finishDelayed(1000L);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            RefundViewModel.this.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            RefundViewModel.this.dismissDialog();
                            // A RetException shows its own message, broadcasts Event(1107) and
                            // closes the page. Any other failure shows a generic network-error
                            // toast and leaves the page open for another try.
                            if (e instanceof RetException) {
                                RetException retException = (RetException) e;
                                ToastUtils.showLongToast(e.getMessage());
                                EventBus.getDefault().post(new Event(1107));
                                RefundViewModel.this.finishDelayed(1000L);
                            } else {
                                ToastUtils.showLongToast("网络错误");
                            }
                        }
                    });
        }
    };
}
