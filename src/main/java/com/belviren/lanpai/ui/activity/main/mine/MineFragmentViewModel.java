/*
 * Holds the order count shown on the personal page and opens the pages its entries lead to. The
 * count is fetched from the API, and reset zeroes it first so the view does not show an old value
 * while a new request runs.
 */
package com.belviren.lanpai.ui.activity.main.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.feddback.FeedbackActivity;
import com.belviren.lanpai.ui.activity.orderlist.OrderListActivity;
import com.belviren.lanpai.ui.activity.settings.SettingsActivity;
import com.belviren.lanpai.ui.activity.share.ShareActivity;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class MineFragmentViewModel extends BaseViewModel {

    /**
     * Bound to the view. It stays 0 until a fetch succeeds and keeps its last value when one
     * fails, since errors are only printed.
     */
    public ObservableInt orderCount = new ObservableInt();

    public MineFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void reset() {
        orderCount.set(0);
        loadOrderCount();
    }

    public void openFaqs() {
        // Opens a fixed web address in WebViewActivity, with an empty string as the second
        // argument.
        WebViewActivity.start(getContext(), "http://a.photohelp.example/?theme=default&app_name=lazy#/faqs-app-list?platform=" +
                "android", "");
    }

    public void openFeedback() {
        FeedbackActivity.start(getContext());
    }

    public void openOrderList() {
        OrderListActivity.startOrderListPage(getContext());
    }

    public void openSettings() {
        SettingsActivity.start(getContext());
    }

    public void openShare() {
        // getContext must return an Activity here, or the cast throws ClassCastException.
        ShareActivity.start((Activity)getContext());
    }

    @SuppressLint("CheckResult")
    public void loadOrderCount() {
        // HandleRetFunction unwraps the response before the scheduler and lifecycle transformers
        // are applied, so the subscription is dropped when the owner's lifecycle ends and no count
        // is set after that.
        ApiClient.getInstance().getApiService().getOrderCount()
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(getOrderCountBean -> {
                    orderCount.set(getOrderCountBean.orderCount);
                }, Throwable::printStackTrace);
    }
}
