/*
 * Shows the result after an order is paid, based on an order id and an order type passed in the
 * launching intent. initParam copies the id into PayResultViewModel and posts a PAY event on the
 * default bus. initView then wires the buttons and picks the flow by type. Type 1 shows the
 * electronic text and the confirm button, loads the electronic help page and starts the download
 * service. Type 2 hides that button, fetches the order detail for statistics and loads the paper
 * help page. In both cases the help page loads into one shared web view.
 */
package com.belviren.lanpai.ui.activity.payresult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.databinding.ActivityOrderPayResultBinding;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class OrderPayResultActivity extends BaseActivity<ActivityOrderPayResultBinding, PayResultViewModel> {
    private static final String TAG = "OrderPayResultActivity";

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_pay_result;
    }



    private void setupResultView() {
        // A missing type defaults to 1, so it acts as electronic. Any value other than 1 or 2
        // skips both branches, and only the web view setup runs.
        if (getIntent().getIntExtra("INTENT_ORDER_TYPE", 1) == 1) {
            String orderDes = getString(R.string.pay_success_electronic);
            HashMap<String, Object> map = new HashMap<>();
            // The analytics event uses the same string as its event name, key and value.
            map.put(orderDes, orderDes);
            MobclickAgent.onEventObject(this, orderDes, map);
            binding.orderDesc.setText(R.string.elec_order_des);
            binding.confirmButton.setVisibility(View.VISIBLE);
            loadElecWebView();
            // Downloading starts right away here. The storage permission check exists only in the
            // view model's downloadCommand.
            viewModel.startDownloadService();
        } else if (getIntent().getIntExtra("INTENT_ORDER_TYPE", 1) == 2) {
            String orderDes = getString(R.string.pay_success_print);
            HashMap<String, Object> map = new HashMap<>();
            map.put(orderDes, orderDes);
            MobclickAgent.onEventObject(this, orderDes, map);
            binding.orderDesc.setText(R.string.acknowledgments);
            binding.confirmButton.setVisibility(View.GONE);
            // This detail request is used only to send a statistics event, and nothing on this
            // screen changes with its result.
            viewModel.loadOrderDetail();
            loadPaperWebView();
        }
        initWebView();
    }

    private void initButtons() {
        binding.titleBar.setOnRightButtonClickListener(viewModel.exitClickListener);
        // The screen closes first and then opens the order detail for the same order id.
        binding.lookOrderButton.setOnClickListener(v -> {
            finish();
            OrderDetailActivity.start(OrderPayResultActivity.this, viewModel.orderId);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = binding.tipWebView.getSettings();
        // JavaScript and DOM storage are turned on for the help pages loaded in this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.tipWebView.setWebChromeClient(new WebChromeClient());
        binding.tipWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // When a page finishes, the view is resized to the screen width and to the screen
                // height minus 150dp. For example, 1920px at density 3 gives 1920−450=1470px. The
                // cast needs the web view's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tipWebView.getLayoutParams();
                params.width = ScreenUtil.getInstance().getScreenWidth();
                params.height = ScreenUtil.getInstance().getScreenHeight() - ScreenUtil.dpToPx(150.0F);
                binding.tipWebView.setLayoutParams(params);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this same web view, and returning true stops the system
                // from handling the URL.
                binding.tipWebView.loadUrl(url);
                return true;
            }
        });

    }


    private void loadElecWebView() {
        String url = viewModel.getElecTipUrl();
        binding.tipWebView.loadUrl(url);
    }

    private void loadPaperWebView() {
        String url = viewModel.getPageTipUrl();
        binding.tipWebView.loadUrl(url);
    }

    /**
     * Launches the electronic flow (type 1) for the given order.
     */
    public static void startElecResultPage(Context context, int orderId) {
        LogUtils.info(TAG, "startActivityPage: 电子版界面开启");
        Intent intent = new Intent(context, OrderPayResultActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        intent.putExtra("INTENT_ORDER_TYPE", 1);
        context.startActivity(intent);
    }

    /**
     * Launches the paper flow (type 2) for the given order.
     */
    public static void startPaperResultPage(Context context, int orderId) {
        LogUtils.info(TAG, "startActivityPage: 纸质版界面开启");
        Intent intent = new Intent(context, OrderPayResultActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        intent.putExtra("INTENT_ORDER_TYPE", 2);
        context.startActivity(intent);
    }


    @Override
    public void initParam() {
        super.initParam();

        // A missing id leaves 0. The PAY event carries this id and is posted before any view is
        // set up.
        viewModel.orderId = getIntent().getIntExtra("INTENT_ORDER_ID", 0);
        Event event = new Event(Event.PAY);
        event.obj = viewModel.orderId;
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initButtons();
        setupResultView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
