/*
 * Loads the user's orders page by page and keeps them as OrderItemViewModel rows in an observable
 * list that the bound adapter displays. loadOrders is the one entry point: a refresh clears the
 * list and fetches again, and load-more sends the id of the last row as a cursor. Along the way it
 * sets status and the refreshing and loadingMore flags that OrderListActivity watches. The object
 * is registered on the default EventBus from construction until onDestroy, and its handlers reload
 * the list, remove deleted orders or change a row's adminOrderStatus in place.
 */
package com.belviren.lanpai.ui.activity.orderlist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.GetOrder;
import com.belviren.lanpai.bean.bean.OrderArray;
import com.belviren.lanpai.bean.bean.OrderDelete;
import com.belviren.lanpai.bean.bean.OrderInfo;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.OrderStatusEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListViewModel extends BaseViewModel {
    /**
     * This is null until a status is first set, which loadOrders relies on when it compares
     * against loading.
     */
    public final ObservableField<StatusLayout.Status> status = new ObservableField<>();
    /**
     * Filled once, at construction, with the announcement from DataManager.
     */
    public final ObservableField<String> headerText = new ObservableField<>();
    public final ObservableList<OrderItemViewModel> orderItems = new ObservableArrayList<>();
    /**
     * Each row is bound under variable id 2 into item_per_order.
     */
    public final ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_per_order);
    /**
     * Kept as a field so the event handlers can ask for a full rebind after changing rows.
     */
    public final BindingRecyclerViewAdapter<OrderItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    public final UIChangeObservable uiChange = new UIChangeObservable();

    /**
     * refreshing is set before loading because loadOrders skips setting it while status is
     * loading.
     */
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //刷新
            uiChange.refreshing.set(true);
            loadOrders(true);
        }
    });

    /**
     * No flag is set here. loadOrders raises loadingMore itself, or falls back to a first-page
     * load when the list is empty.
     */
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //加载更多
            loadOrders(false);
        }
    });

    /**
     * The activity observes these two flags; this class sets them back to false when a request
     * ends, whether it succeeds or fails.
     */
    public static class UIChangeObservable {
        public final ObservableBoolean refreshing = new ObservableBoolean(false);
        public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    }

    public OrderListViewModel(@NonNull Application application) {
        super(application);
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep holding this view model.
        EventBus.getDefault().register(this);
        headerText.set(DataManager.getInstance().getAnnouncement());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void loadOrders(final boolean refresh) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty list is treated as a first-page load even when refresh is false. For example,
        // load-more with no rows sends an empty map.
        if (refresh || orderItems.isEmpty()) {
            if (status.get() != StatusLayout.Status.loading) {
                uiChange.refreshing.set(true);
            }
        } else {
            // The cursor is the order id of the last row. If the list ends with order 5120, the
            // request carries last_order_id=5120.
            OrderArray orderArray = orderItems.get(orderItems.size() - 1).order;
            int orderId = orderArray.orderInfo.orderId;
            map.put("last_order_id", orderId);
            uiChange.loadingMore.set(true);
        }
        // The map becomes the request body and HandleRetFunction unwraps the response. The work is
        // scheduled by IoMainScheduler, and the lifecycle binding disposes the request when the
        // view model goes away.
        ApiClient.getInstance().getApiService()
                .getOrder(ApiClient.buildRequestBody(map))
                .flatMap(new HandleRetFunction<GetOrder>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<GetOrder>() {
                    @Override
                    public void onNext(GetOrder getOrder) {
                        // The list is cleared only when data arrives, so old rows stay visible
                        // during the request and after a failed one.
                        if (refresh) {
                            orderItems.clear();
                        }
                        if (getOrder.orderArray != null) {
                            for (OrderArray orderArray : getOrder.orderArray) {
                                OrderItemViewModel orderItemViewModel = new OrderItemViewModel(OrderListViewModel.this, orderArray);
                                // List rows hide the price.
                                orderItemViewModel.showPrice.set(false);
                                orderItems.add(orderItemViewModel);
                            }
                        }
                        // A non-empty page gives success. An empty page with no rows gives empty.
                        // An empty page after earlier rows only shows a toast, and status is left
                        // unchanged.
                        if (getOrder.orderArray != null && !getOrder.orderArray.isEmpty()) {
                            status.set(StatusLayout.Status.success);
                        } else if (orderItems.isEmpty()) {
                            status.set(StatusLayout.Status.empty);
                        } else {
                            ToastUtils.showShortToast("没有更多了哦...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both flags are reset in onComplete and again in onError, because a
                        // request ends with one or the other.
                        uiChange.refreshing.set(false);
                        uiChange.loadingMore.set(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        uiChange.refreshing.set(false);
                        uiChange.loadingMore.set(false);
                        // After a failure, existing rows keep the success view, and only an empty
                        // list switches to the error view.
                        if (orderItems.isEmpty()) {
                            status.set(StatusLayout.Status.error);
                        } else {
                            status.set(StatusLayout.Status.success);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event event) {
        // PAY_SUCCESS and event code 1107 both cause a full reload from the first page.
        if (event.event == Event.PAY_SUCCESS || event.event == 1107) {
            loadOrders(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gainOrderDelete(OrderDelete orderDelete) {
        // Removal goes through the iterator so the list can change while it is being walked, and
        // every row with a matching id is removed.
        Iterator<OrderItemViewModel> iterator = orderItems.iterator();
        while (iterator.hasNext()) {
            OrderItemViewModel orderItemViewModel = iterator.next();
            OrderInfo orderInfo = orderItemViewModel.order.orderInfo;
            if (orderInfo.orderId == orderDelete.orderId) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderStatusEvent(OrderStatusEvent orderStatusEvent) {
        if (orderStatusEvent.event == 1107) {
            Iterator<OrderItemViewModel> iterator = orderItems.iterator();
            while (iterator.hasNext()) {
                OrderItemViewModel orderItemViewModel = iterator.next();
                OrderInfo orderInfo = orderItemViewModel.order.orderInfo;
                if (orderInfo.orderId == orderStatusEvent.orderId) {
                    orderInfo.adminOrderStatus = 2;
                }
            }
        } else if (orderStatusEvent.event == 1100) {
            Iterator<OrderItemViewModel> iterator = orderItems.iterator();
            while (iterator.hasNext()) {
                OrderItemViewModel orderItemViewModel = iterator.next();
                OrderInfo orderInfo = orderItemViewModel.order.orderInfo;
                if (orderInfo.orderId == orderStatusEvent.orderId) {
                    orderInfo.adminOrderStatus = 0;
                }
            }
        }
        // The fields are changed with plain assignments that send no change notice, so every row
        // is rebound.
        adapter.notifyDataSetChanged();
    }
}
