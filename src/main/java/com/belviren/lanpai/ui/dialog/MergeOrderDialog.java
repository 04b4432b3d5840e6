/*
 * A bottom sheet that lists orders which can be paid together with one main order. setOrders fills
 * the list and seeds selectedIds. Pressing merge pay rebuilds selectedIds from each OrderInfo's
 * isMergeSelected flag, adds the main id and passes the list to the callback. No merge and close
 * hand control back without a list. ButterKnife wires the views in initView, so setOrders must run
 * after construction and before any merge pay click.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.GetAddrOrder;
import com.belviren.lanpai.bean.bean.OrderInfo;
import com.belviren.lanpai.ui.holder.MergeOrderItemHolder;
import com.belviren.lanpai.ui.view.ScrollListView;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MergeOrderDialog extends Dialog {
    @BindView(R.id.close)
    Button mClose;
    @BindView(R.id.order_container)
    ScrollListView mOrderContainer;
    @BindView(R.id.merge_pay)
    Button mMergePay;
    @BindView(R.id.no_merge)
    Button mNoMerge;
    /**
     * Stays null until setOrders runs; mergePayClick iterates over it.
     */
    private List<GetAddrOrder> orders;
    private int mainOrderId;
    /**
     * Reused across clicks. onMergePay receives this same instance, so a later click changes any
     * list a caller kept from an earlier one.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private MergeOrderRequestCallback2 callback;

    public MergeOrderDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Sizes the window to full screen width and three quarters of screen height, anchored at the
     * bottom. The dialog cannot be cancelled by a back press or an outside touch, so it closes
     * only through dismiss calls such as closeClick.
     */
    private void initView() {
        View v = View.inflate(getContext(), R.layout.dialog_merge_order, null);
        ButterKnife.bind(this, v);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(v);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        lp.height = ScreenUtil.getInstance().getScreenHeight() * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.close)
    protected void closeClick() {
        dismiss();
    }

    @OnClick(R.id.merge_pay)
    protected void mergePayClick(){
        // Starts over each time, so repeated clicks do not pile up ids. Example: with orders 11
        // and 12, only 12 flagged, and main id 10, the callback gets [12, 10]. The main id is
        // always present and always last.
        selectedIds.clear();
        for( GetAddrOrder addrOrder : orders){
            OrderInfo orderInfo = addrOrder.orderInfo;
            if(orderInfo.isMergeSelected){
                selectedIds.add(orderInfo.orderId);
            }
        }
        selectedIds.add(mainOrderId);
        if(callback != null){
            callback.onMergePay(this, selectedIds);
        }
    }

    @OnClick(R.id.no_merge)
    protected void noMerge(){
        if(callback != null){
            callback.onNoMerge(this);
        }else {
            LogUtils.logLine("====================请先注册MergeOrderRequest回调");
        }
    }

    /**
     * Seeds selectedIds with the main id first and then every order id, for example [10, 11, 12].
     * Until a merge pay click, the list holds all of them; mergePayClick then replaces it with
     * only the flagged ids. The same orders list backs the adapter.
     */
    public void setOrders(List<GetAddrOrder> orders, int mainOrderId) {
        this.mainOrderId = mainOrderId;
        selectedIds.add(0, this.mainOrderId);
        for( GetAddrOrder addrOrder : orders){
            selectedIds.add(addrOrder.orderInfo.orderId);
        }
        this.orders = orders;
        OrderSelectedAdapter adapter = new OrderSelectedAdapter(orders);
        mOrderContainer.setAdapter(adapter);
    }

    public void setRequestCallback(MergeOrderRequestCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Binds each GetAddrOrder through a MergeOrderItemHolder created with the dialog's context.
     */
    class OrderSelectedAdapter extends SuperBaseAdapter<GetAddrOrder> {
        OrderSelectedAdapter(List<GetAddrOrder> t) {
            super(t);
        }

        @Override
        public BaseHolder<GetAddrOrder> createHolder() {
            return new MergeOrderItemHolder(MergeOrderDialog.this.getContext());
        }
    }

    /**
     * onMergePay receives the selected order ids, with the main order id last. onNoMerge signals
     * that the user declined merging. Neither callback is followed by a dismiss inside this class.
     */
    public interface MergeOrderRequestCallback2{
        void onNoMerge(MergeOrderDialog dialog);
        void onMergePay(MergeOrderDialog dialog, List<Integer> selectedIds);
    }
}
