/*
 * Loads and holds the tracking data for ExpressQueryActivity. queryExpress posts the order id,
 * runs the reply through HandleRetFunction, and switches threads with IoMainScheduler. It ties the
 * subscription to the screen's lifecycle, marks the first entry as top, and then rebuilds items
 * with one ExpressItemViewModel per entry. Along the way it sets empty, status and queryResult,
 * which the activity and layout observe. callPhoneCommand uses the officialPhone from the last
 * stored result to offer a call through an AlertView.
 */
package com.belviren.lanpai.ui.activity.express;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.DataBean;
import com.belviren.lanpai.bean.bean.ExpressQuery;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.TelephonyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ExpressQueryViewModel extends BaseViewModel {

    public ObservableField<ExpressQuery> queryResult = new ObservableField<>();
    /**
     * Starts as loading, so the status layout begins in its loading state. queryExpress moves it
     * to success or error.
     */
    public ObservableField<StatusLayout.Status> status = new ObservableField<>(StatusLayout.Status.loading);

    //RecyclerView
    public BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<>();
    /**
     * Each list entry is inflated from item_express_info and bound to its ExpressItemViewModel.
     */
    public ItemBinding<ExpressItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_express_info);
    /**
     * Replaced on each successful query, not appended to.
     */
    public ObservableList<ExpressItemViewModel> items = new ObservableArrayList<>();

    /**
     * True only after a successful reply whose data is null or empty. An error leaves it
     * unchanged.
     */
    public ObservableBoolean empty = new ObservableBoolean(false);

    public ExpressQueryViewModel(@NonNull Application application) {
        super(application);
    }

    public void queryExpress(int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // Order matters in this chain. The top flag is set before subscribe builds the items,
        // because ExpressItemViewModel reads isTop in its constructor to pick its colour.
        ApiClient.getInstance()
                .getApiService()
                .expressQueryV2(ApiClient.buildRequestBody(map))
                .concatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .concatMap(new Function<ExpressQuery, ObservableSource<ExpressQuery>>() {
                    @Override
                    public ObservableSource<ExpressQuery> apply(ExpressQuery expressQuery) {

                        // 标记第一条物流信息为置顶
                        List<DataBean> data = expressQuery.data;
                        // A null or empty list is passed through unmarked, so onNext can still
                        // report it as empty.
                        if (data != null && !data.isEmpty()) {
                            expressQuery.data.get(0).isTop = true;
                        }
                        return Observable.just(expressQuery);
                    }
                })
                .subscribe(new ImpDisposableObserver<ExpressQuery>() {
                    @Override
                    public void onNext(ExpressQuery value) {
                        queryResult.set(value);
                        // Clears the list first, so a repeated query replaces the old rows instead
                        // of adding to them. For example, a reply with 3 entries yields exactly 3
                        // rows, the first one dark.
                        items.clear();
                        List<DataBean> data = value.data;
                        if (data != null) {
                            for (DataBean dataBean : data) {
                                items.add(new ExpressItemViewModel(ExpressQueryViewModel.this, dataBean));
                            }
                        }
                        // Status is set to success even for an empty list. The empty flag, not the
                        // status, tells the activity to show the no-info view.
                        empty.set(value.data == null || value.data.isEmpty());
                        status.set(StatusLayout.Status.success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the status changes on failure. items and queryResult keep whatever
                        // an earlier success stored.
                        status.set(StatusLayout.Status.error);
                    }
                });
    }

    public BindingCommand callPhoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Reads queryResult directly, so the command expects a query to have succeeded first.
            // The message and the dial use the same officialPhone.
            AlertView alertView = new AlertView(null,
                    "拨打客服电话：" + queryResult.get().officialPhone,
                    ResourceUtils.getString2(R.string.cancel), null,
                    new String[]{ResourceUtils.getString2(R.string.call)}, getContext(),
                    AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Cancel is passed as the separate cancel button, and the array holds only the
                    // call button. Position 0 is therefore the call choice.
                    if (position == 0) {
                        TelephonyUtils.callPhone(getContext(), queryResult.get().officialPhone);
                    }
                }
            });
            alertView.show();
        }
    });
}
