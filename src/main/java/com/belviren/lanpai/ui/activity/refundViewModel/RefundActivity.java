/*
 * Collects a refund request for one order and hands submission to RefundViewModel. The order id
 * travels from startRefundActivity through an intent extra into the view model. The title bar's
 * left button closes the page and its right button runs the view model's submit listener. Changes
 * to the reason or the detail text make the view model recompute submitEnabled, and that flag is
 * mirrored onto the right button. Resume and pause mark the start and end of a page view for
 * statistics under TAG.
 */
package com.belviren.lanpai.ui.activity.refundViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityRefundBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class RefundActivity extends BaseActivity<ActivityRefundBinding, RefundViewModel> {
    /**
     * Page name passed to StatService, so the begin and end tracking calls are paired under the
     * same key.
     */
    private static final String TAG = "RefundActivity";

    private void bindClickListeners() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        binding.titleBar.setOnRightButtonClickListener(viewModel.submitClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, the order id falls back to 0. The key must match the one
        // written in startRefundActivity.
        viewModel.orderId = getIntent().getIntExtra("INTENT_ORDER_ID", 0);
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        bindClickListeners();
        // Seeds the reason with the placeholder prompt. updateSubmitState treats that placeholder
        // exactly like an empty reason, so the button stays off until a real reason is picked.
        viewModel.uiChangeObservable.reason.set(ResourceUtils.getString2(R.string.please_select_refund_reason));
        viewModel.uiChangeObservable.submitEnabled.set(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Both the reason and the content callbacks route to the same check, so editing either
        // field re-evaluates whether submit is allowed.
        viewModel.uiChangeObservable.reason.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.updateSubmitState();
            }
        });
        viewModel.uiChangeObservable.content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.updateSubmitState();
            }
        });

        // The title bar's right button is not bound through data binding, so this callback is what
        // copies the flag onto it.
        viewModel.uiChangeObservable.submitEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.titleBar.setRightEnabled(viewModel.uiChangeObservable.submitEnabled.get());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, TAG);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_refund;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Entry point for callers. It writes the order id under the key that initData reads back.
     */
    public static void startRefundActivity(Context context, int orderId) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        context.startActivity(intent);
    }

}
