/*
 * Holds the state that a category goods page observes and fetches goods from the category
 * endpoint. loadGoods subscribes through IoMainScheduler, is bound to the lifecycle, and writes
 * banners, goods, status and refreshing, which the fragment observes. requestGoodsPage fetches one
 * page synchronously for the list's load-more and returns it without touching goods or banners.
 */
package com.belviren.lanpai.ui.fragment.category;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Banner;
import com.belviren.lanpai.bean.bean.GetCategoryGoods;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.ApiService;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class GoodsListFragmentViewModel extends BaseViewModel {
    public ObservableList<Banner> banners = new ObservableArrayList<>();
    public ObservableList<Goods> goods = new ObservableArrayList<>();
    /**
     * Starts as loading. After each response it becomes empty or success, and a failure sets error
     * only when goods is still empty.
     */
    public ObservableField<StatusLayout.Status> status = new ObservableField<>(StatusLayout.Status.loading);
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * True when the latest response left banners empty; the fragment rebuilds, and thereby hides,
     * the banners only on true.
     */
    public ObservableBoolean noBanner = new ObservableBoolean(false);

    public String categoryName;

    private ApiService apiService = ApiClient.getInstance().getApiService();

    public GoodsListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGoods(boolean firstPage) {
        HashMap<String, Object> map = new HashMap<>();
        // When firstPage is false, the last loaded goodsId becomes the cursor; an empty list falls
        // back to a first-page request.
        if (!firstPage && !goods.isEmpty()) {
            map.put("last_goods_id", goods.get(goods.size() - 1).goodsId);
        }
        // The name is omitted when null; the fragment sets it in initParam.
        if (categoryName != null) {
            map.put("category_name", categoryName);
        }
        apiService.getCategoryGoods(ApiClient.buildRequestBody(map))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<GetCategoryGoods>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshing.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShortToast(R.string.net_error);
                        // Goods already loaded stay on screen after a failed request; only an
                        // empty list switches to the error layout.
                        if (goods.isEmpty()) {
                            status.set(StatusLayout.Status.error);
                        }
                        refreshing.set(false);
                    }

                    @Override
                    public void onNext(GetCategoryGoods value) {
                        // Clearing first means the later addAll fires a single insertion with the
                        // whole new list, which is the event the fragment observes.
                        if (firstPage) {
                            goods.clear();
                            banners.clear();
                        }
                        banners.addAll(value.banner);
                        // noBanner callbacks fire only when the value changes, so a second empty
                        // response in a row does not rebuild the banners again.
                        noBanner.set(banners.isEmpty());
                        goods.addAll(value.goodsArray);
                        if (goods.isEmpty()) {
                            status.set(StatusLayout.Status.empty);
                        } else {
                            status.set(StatusLayout.Status.success);
                        }
                    }
                });
    }

    // Blocking request for the next page, used by the list's load-more
    public GetCategoryGoods requestGoodsPage(int lastGoodsId) {
        HashMap<String, Object> map = new HashMap<>();
        // A non-positive id omits the cursor, which requests the first page.
        if (lastGoodsId > 0) {
            map.put("last_goods_id", lastGoodsId);
        }
        map.put("category_name", categoryName);
        // Blocks the calling thread until the first item arrives and rethrows any error there,
        // with no scheduler switch or lifecycle binding.
        GetCategoryGoods page = (GetCategoryGoods) ApiClient.getInstance().getApiService()
                        .getCategoryGoods(ApiClient.buildRequestBody(map))
                        .flatMap(new HandleRetFunction())
                        .blockingFirst();
        // Clears the flag from the calling thread; the fragment's callback posts the spinner
        // change to the main thread.
        refreshing.set(false);
        return page;
    }
}
