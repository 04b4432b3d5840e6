/*
 * Runs the order list screen and connects it to OrderListViewModel, which does the loading.
 * initData asks for the first page. initViewObservable then ties the view model's refreshing flag,
 * loadingMore flag and status to the pull-to-refresh layout and the status layout, so the activity
 * itself never checks response data. The empty layout's button returns to the main screen. A
 * failed storage permission request with code 3001 brings up a dialog that offers app settings.
 */
package com.belviren.lanpai.ui.activity.orderlist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityOrderListBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.AppManagerHelper;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

public class OrderListActivity extends BaseActivity<ActivityOrderListBinding, OrderListViewModel> {

    /**
     * Needs no extras, because the list loads itself once the activity is set up.
     */
    public static void startOrderListPage(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    public void initData() {
        super.initData();
        // Passing true makes this a first-page load with no last_order_id. Since status is still
        // unset here, it also raises the refreshing flag.
        viewModel.loadOrders(true);
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initTitleBar();
        initEmptyView();
        initRefreshHeader();
    }

    private void initEmptyView() {
        // The button is looked up inside the view that setEmptyLayout returns, so its id has to
        // exist in pager_no_order.
        binding.statusLayout.setEmptyLayout(R.layout.pager_no_order)
                .findViewById(R.id.make_identification_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManagerHelper.backToMain();
                    }
                });
    }

    private void initRefreshHeader() {
        binding.orderListLayout.refreshLayout.setHeaderView(new ProgressLayout(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is opened here and closed in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int initVariableId() {
        // This is the layout variable that the view model is bound to in activity_order_list.
        return BR.viewModel;
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only the change to false is acted on: the header is closed when a load ends, and a true
        // value leaves the layout as it is.
        viewModel.uiChange.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Callbacks can still fire while the screen is being torn down, so a missing view
                // model is ignored.
                if (viewModel == null) {
                    return;
                }
                boolean refreshing = viewModel.uiChange.refreshing.get();
                if (!refreshing) {
                    binding.orderListLayout.refreshLayout.finishRefreshing();
                }
            }
        });

        // This flag drives the layout both ways: true starts the load-more footer and false
        // finishes it.
        viewModel.uiChange.loadingMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel == null) {
                    return;
                }
                boolean loading = viewModel.uiChange.loadingMore.get();
                if (loading) {
                    binding.orderListLayout.refreshLayout.startLoadMore();
                } else {
                    binding.orderListLayout.refreshLayout.finishLoadmore();
                }
            }
        });
        // Each status set by the view model (loading, success, empty or error) is passed straight
        // to statusLayout, which picks the view to show.
        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel == null || viewModel.status == null) {
                    return;
                }
                StatusLayout.Status status = viewModel.status.get();
                binding.statusLayout.setStatus(status);
            }
        });
    }

    protected void initTitleBar() {
        // The left title button closes this activity.
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResult) {

        // 3001 is the request code used by the download command in PayResultViewModel; other codes
        // are ignored. The dialog appears only when some requested access was not granted.
        boolean granted = grantResult.length > 0;
        // granted starts true only when there is at least one result, and any result that is not
        // granted clears it. For example, [GRANTED, DENIED] gives false, and an empty array also
        // gives false.
        for (int result : grantResult) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (reqCode == 3001 && !granted) {
            new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将读写及相关权限开关设为打开", "取消", new String[]{"去设置"}, null, OrderListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Position 0, the only other button, opens this app's settings page. The code
                    // treats -1 as the cancel choice and closes this screen.
                    if (position != -1) {
                        if (position == 0) {
                            ApkUtils.openAppSettings(OrderListActivity.this, getPackageName());
                        }
                    } else {
                        finish();
                    }
                }
            }).show();
        }
    }
}
