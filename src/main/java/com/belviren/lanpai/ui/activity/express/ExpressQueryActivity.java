/*
 * Screen that shows the tracking history of one order's shipment. It reads the order id from the
 * launching intent and asks ExpressQueryViewModel to load that order's history. It then mirrors
 * two view-model fields onto the layout: the load status drives the status layout, and the empty
 * flag shows or hides the no-info view. It also reports page begin and end to Tencent's
 * StatService while the screen is in the foreground.
 */
package com.belviren.lanpai.ui.activity.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityExpressQueryBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ExpressQueryActivity extends BaseActivity<ActivityExpressQueryBinding, ExpressQueryViewModel> {

    private static final String TAG = ExpressQueryActivity.class.getSimpleName();

    /**
     * Extra key shared by start, which writes the id, and initParam, which reads it back.
     */
    private static final String INTENT_ORDER_ID = "INTENT_ORDER_ID";
    private int orderId;


    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_express_query;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        // Sends the orderId captured in initParam. If the intent carried no id, the request goes
        // out with the default 0.
        viewModel.queryExpress(orderId);
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing extra gives 0 instead of failing, so the screen still opens and issues a
        // query.
        orderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
    }


    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initLeftButton();
    }

    private void initLeftButton() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Pushes every status change (loading, success, error) onto the status layout. The initial
        // loading value is not pushed here, because the callback only fires on a change.
        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.statusLayout.setStatus(viewModel.status.get());
            }
        });
        viewModel.empty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Shows the no-info view when the result has no entries, and hides it otherwise.
                binding.layoutExpressQuery.noExpressInfo.setVisibility(viewModel.empty.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same TAG as trackBeginPage in onResume, so each begin is paired with an end for
        // this page.
        StatService.trackEndPage(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, TAG);
    }

    /**
     * Builds the intent with the order id under INTENT_ORDER_ID, which is the only key initParam
     * reads.
     */
    public static void start(Context context, int orderId) {
        Intent starter = new Intent(context, ExpressQueryActivity.class);
        starter.putExtra(INTENT_ORDER_ID, orderId);
        context.startActivity(starter);
    }
}
