/*
 * Backs one row of the order list by turning an OrderArray into observable flags and a status text
 * for the row's buttons. The order's goods go into a nested list through ItemPerOrderGoodsAdapter.
 * setupAdapter runs twice: first in the constructor, when listView is still null and only the
 * flags are set, and again when the binding delivers the list view through listReadyCommand, which
 * attaches the adapter. Click listeners open the detail, express query and picture adjustment
 * screens, record analytics events, or start a picture download service once storage permission is
 * granted.
 */
package com.belviren.lanpai.ui.activity.orderlist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.OrderArray;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.service.DownLoadPictureService;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureActivity;
import com.belviren.lanpai.ui.activity.express.ExpressQueryActivity;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.ui.holder.ItemOrderItemInfoHolder;
import com.belviren.lanpai.ui.view.ScrollGetTouchListView;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class OrderItemViewModel extends ItemViewModel<OrderListViewModel> {

    /**
     * Read once from shared preferences at construction, so later changes to the preference do not
     * reach this row.
     */
    public final ObservableBoolean isAudit = new ObservableBoolean();
    public final ObservableBoolean showAdjust = new ObservableBoolean();

    public final ObservableBoolean showExpress = new ObservableBoolean();
    public final ObservableBoolean canCancel = new ObservableBoolean();
    public final ObservableBoolean canPay = new ObservableBoolean();
    public final ObservableBoolean canConfirm = new ObservableBoolean();
    public final ObservableBoolean orderActive = new ObservableBoolean();
    public final ObservableField<String> statusText = new ObservableField<>();

    /**
     * Copied into each goods holder when it is created, so a later change only affects holders
     * made afterwards.
     */
    public final ObservableBoolean showPrice = new ObservableBoolean(true);

    /**
     * Needs a non-null orderInfo and a non-empty itemInfo; setupAdapter reads itemInfo.get(0) and
     * throws on an empty list.
     */
    public OrderArray order;
    /**
     * Null until listReadyCommand runs. Until then, setupAdapter builds an adapter that is not
     * attached anywhere.
     */
    public ScrollGetTouchListView listView;

    public OrderItemViewModel(@NonNull OrderListViewModel viewModel, OrderArray order) {
        super(viewModel);
        this.order = order;
        isAudit.set(SPUtil.getInstance().getBoolean("android_audit", false));
        setupAdapter();

    }


    /**
     * Each call stores the view and rebuilds the adapter, so a rebound list view always gets a
     * fresh adapter over the same item list.
     */
    public BindingCommand<ScrollGetTouchListView> listReadyCommand = new BindingCommand<>(new BindingConsumer<ScrollGetTouchListView>() {
        @Override
        public void call(ScrollGetTouchListView view) {
            listView = view;
            setupAdapter();
        }
    });

    /**
     * Opens the order detail for this order's id; confirmDetailClickListener does the same.
     */
    public View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderDetailActivity.start(viewModel.getContext(), order.orderInfo.orderId);
        }
    };

    public View.OnClickListener expressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ExpressQueryActivity.start(viewModel.getContext(), order.orderInfo.orderId);
        }
    };

    /**
     * Records an analytics event whose id, key and value are all the localized adjustment string.
     * It then passes this order's item list and order info (the same references, not copies) to
     * the adjustment screen in a new GetOrderDetailBean.
     */
    public View.OnClickListener adjustClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HashMap<String, Object> eventMap = new HashMap<String, Object>();
            Context context = viewModel.getContext();
            String adjustment = context.getResources().getString(R.string.order_list_adjustment);
            eventMap.put(adjustment, adjustment);
            MobclickAgent.onEventObject(context, adjustment, eventMap);

            GetOrderDetailBean bean = new GetOrderDetailBean();
            bean.itemInfo = order.itemInfo;
            bean.orderInfo = order.orderInfo;
            AdjustPictureActivity.startWithOrder(context, bean);
        }
    };

    public View.OnClickListener confirmDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderDetailActivity.start(viewModel.getContext(), order.orderInfo.orderId);
        }
    };

    public View.OnClickListener saveToAlbumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With write permission granted, the order id is handed to DownLoadPictureService. On
            // API 26 and later a service started from here must be a foreground service, so
            // startForegroundService is used.
            if(ContextCompat.checkSelfPermission(viewModel.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                HashMap<String, Object> eventMap = new HashMap<String, Object>();
                Context context = viewModel.getContext();
                String savetoalbum = context.getResources().getString(R.string.order_list_savetoalbum);
                eventMap.put(savetoalbum, savetoalbum);
                MobclickAgent.onEventObject(context, savetoalbum, eventMap);

                Intent intent = new Intent(context, DownLoadPictureService.class);
                intent.putExtra("SERVICE_ORDER_ID", order.orderInfo.orderId);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                }else{
                    context.startService(intent);
                }
            } else {
                // Without permission, this click only requests both storage permissions under
                // request code 3001, and no download starts on this path. The cast requires the
                // row's context to be a BaseActivity.
                PermissionGen gen = PermissionGen.with((BaseActivity)viewModel.getContext());
                gen.addRequestCode(3001);
                gen.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                gen.request();
            }
        }
    };

    public View.OnClickListener detailTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the same detail screen, with action 1.
            OrderDetailActivity.startWithAction(viewModel.getContext(),
                    order.orderInfo.orderId,
                    1);
        }
    };

    /**
     * Maps adminOrderStatus 0 to 6 to one preset of row flags. Any other value changes nothing,
     * which on a new row leaves every flag false and the status text null. Status 4 also uses the
     * first item's category and whether the order is electronic.
     */
    private void applyStatus(int status, int categoryType, boolean isElec) {
        switch (status) {
            case 0:
                setCancelledStatus();
                break;
            case 1:
                setUnpaidStatus();
                break;
            case 2:
                setRefundingStatus();
                break;
            case 3:
                setClosedStatus();
                break;
            case 4:
                setFinishedStatus(categoryType, isElec);
                break;
            case 5:
                setToSendStatus();
                break;
            case 6:
                setSentStatus();
                break;
        }
    }

    /**
     * Each status setter writes all seven row fields, so applying one status never leaves flags
     * from another behind.
     */
    private void setCancelledStatus() {
        statusText.set(ResourceUtils.getString2(R.string.order_status_cancelled));
        orderActive.set(false);
        canCancel.set(true);
        showAdjust.set(false);
        canPay.set(false);
        canConfirm.set(false);
        showExpress.set(false);
    }

    private void setUnpaidStatus() {
        statusText.set(ResourceUtils.getString2(R.string.order_status_unpaid));
        orderActive.set(true);
        canCancel.set(false);
        showAdjust.set(false);
        canPay.set(true);
        canConfirm.set(false);
        showExpress.set(false);
    }

    private void setRefundingStatus() {
        statusText.set(ResourceUtils.getString2(R.string.order_status_refunding));
        orderActive.set(true);
        canCancel.set(true);
        showAdjust.set(false);
        canPay.set(false);
        canConfirm.set(false);
        showExpress.set(false);
    }

    private void setClosedStatus() {
        statusText.set(ResourceUtils.getString2(R.string.order_status_closed));
        orderActive.set(false);
        canCancel.set(true);
        showAdjust.set(false);
        canPay.set(false);
        canConfirm.set(false);
        showExpress.set(false);
    }

    private void setFinishedStatus(int categoryType, boolean isElec) {
        statusText.set(ResourceUtils.getString2(R.string.order_status_finished));
        orderActive.set(false);
        canCancel.set(false);
        // Adjustment is offered only for electronic orders whose first item's categoryType is not
        // 6. For example, an electronic order with categoryType 3 shows it, and one with 6 does
        // not.
        showAdjust.set(isElec && categoryType != 6);
        canPay.set(false);
        canConfirm.set(false);
        showExpress.set(true);
    }

    private void setToSendStatus() {
        statusText.set(ResourceUtils.getString2(R.string.order_status_toSend));
        orderActive.set(true);
        canCancel.set(true);
        showAdjust.set(false);
        canPay.set(false);
        canConfirm.set(false);
        showExpress.set(false);
    }

    private void setSentStatus() {
        statusText.set(ResourceUtils.getString2(R.string.order_status_sent));
        orderActive.set(true);
        canCancel.set(false);
        showAdjust.set(false);
        canPay.set(false);
        canConfirm.set(true);
        showExpress.set(true);
    }

    private void setupAdapter() {
        final OrderArray orderArray = this.order;
        // 设置状态
        int status = orderArray.orderInfo.adminOrderStatus;
        // Status decisions use only the first goods item's category type.
        applyStatus(status, orderArray.itemInfo.get(0).categoryType, order.isElecOrder());

        // Only the last item gets isLine cleared. For example, with three items index 2 is set
        // false, and indices 0 and 1 keep their value.
        for (int j = 0; j < orderArray.itemInfo.size(); j++) {
            if (j == orderArray.itemInfo.size() - 1) {
                orderArray.itemInfo.get(j).isLine = false;
            }
        }
        // The adapter works directly on orderArray.itemInfo, so its rows see the isLine changes
        // above.
        ItemPerOrderGoodsAdapter itemPerOrderGoodsAdapter = new ItemPerOrderGoodsAdapter(orderArray.itemInfo, orderArray);
        if(listView != null){
            listView.setAdapter(itemPerOrderGoodsAdapter);
        }
    }

    /**
     * Inner class, so its holders read the outer row's current order status and showPrice.
     */
    class ItemPerOrderGoodsAdapter extends SuperBaseAdapter<OrderItemInfo> {
        private OrderArray orderArray;

        ItemPerOrderGoodsAdapter(List<OrderItemInfo> list, OrderArray orderArray) {
            super(list);
            this.orderArray = orderArray;
        }

        @Override
        public BaseHolder<OrderItemInfo> createHolder() {
            ItemOrderItemInfoHolder holder = new ItemOrderItemInfoHolder(OrderItemViewModel.this.viewModel.getContext(), orderArray) {
                @Override
                public boolean isClickable() {
                    // Statuses 4, 5 and 6 (finished, to send and sent, per applyStatus) make every
                    // goods row clickable; other statuses keep the holder's own rule.
                    int adminOrderStatus = OrderItemViewModel.this.order.orderInfo.adminOrderStatus;
                    if (adminOrderStatus != 4 && adminOrderStatus != 5 && adminOrderStatus != 6) {
                        return super.isClickable();
                    }
                    return true;
                }

                @Override
                public boolean isEditable() {
                    // Goods rows in this list are never editable.
                    return false;
                }
            };
            holder.showPrice = OrderItemViewModel.this.showPrice.get();
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Items with itemType 2 get their own view type, so the list recycles their views
            // separately from other rows.
            if (data.get(position).itemType == 2) {
                return 2;
            }
            return super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseHolder holder;
            View itemView;
            // A fresh view gets a holder by type: type 0 gets the footer holder, and every other
            // type gets a goods holder from createHolder. A recycled view reuses the holder kept
            // in its tag, so the holder must have stored itself there.
            if (convertView == null) {
                if (getItemViewType(position) == 0) {
                    holder = getFooterHolder();
                } else if (getItemViewType(position) == 1) {
                    holder = createHolder();
                } else {
                    holder = createHolder();
                }
                itemView = holder.view;
            } else {
                holder = (BaseHolder) convertView.getTag();
                itemView = convertView;
            }
            if (getItemViewType(position) == 0) {
                // Trigger loading of the next page when the load-more row becomes visible
                if (getCount() > getPageSize() && hasMore()) {
                    // Only load states 0 and 1 start loadMore; any other state leaves the footer
                    // alone.
                    int state = loadState;
                    if (state == 0 || state == 1) {
                        loadMore();
                    }
                }
            } else if (getItemViewType(position) != 2) {
                // Every non-footer row, including itemType 2, binds the item at this position to
                // its holder.
                holder.setData(data.get(position));
            } else {
                holder.setData(data.get(position));
            }
            return itemView;
        }

        @Override
        public int getViewTypeCount() {
            // One more than the base class's count, to make room for view type 2.
            return super.getViewTypeCount() + 1;
        }
    }
}
