package com.belviren.lanpai.ui.activity.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityExpressQueryBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ExpressQueryActivity extends BaseActivity<ActivityExpressQueryBinding, ExpressQueryViewModel> {

    private static final String TAG = ExpressQueryActivity.class.getSimpleName();

    private static final String INTENT_ORDER_ID = "INTENT_ORDER_ID";
    private int orderId;


    @Override
    public int a(Bundle bundle) {
        return R.layout.activity_express_query;
    }

    @Override
    public int j() {
        return 2;
    }


    @Override
    public void h() {
        super.h();
        // orderId must already hold the intent extra; if it was never read or the extra is
        // missing, order 0 is queried.
        c.queryExpress(orderId);
    }

    @Override
    public void i() {
        super.i();
        // A missing extra falls back to 0; start() always supplies it.
        orderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
    }


    @Override
    public void k() {
        ViewUtils.applyImmersiveBar(this);
        initLeftButton();
    }

    private void initLeftButton() {
        b.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    @Override
    public void m() {
        super.m();
        c.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                b.statusLayout.setStatus(c.status.get());
            }
        });
        c.empty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The empty view appears only after a successful reply with no entries, because
                // empty is written only in onNext; errors leave it hidden.
                b.layoutExpressQuery.emptyView.setVisibility(c.empty.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with trackBeginPage in onResume under the same TAG, so each visible span is
        // opened and closed with one name.
        StatService.trackEndPage(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, TAG);
    }

    public static void start(Context context, int orderId) {
        Intent starter = new Intent(context, ExpressQueryActivity.class);
        starter.putExtra(INTENT_ORDER_ID, orderId);
        context.startActivity(starter);
    }
}
