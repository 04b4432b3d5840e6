/*
 * Holds the state for the category goods screen and fetches it from the category goods endpoint.
 * loadGoods runs asynchronously and writes results into the observable banners, goodsList,
 * bannersEmpty, status and refreshing fields, which the activity observes. fetchGoodsPage blocks
 * the calling thread and returns a page directly to the list adapter's load-more. Both send
 * category_name and, when a cursor is known, last_goods_id.
 */
package com.belviren.lanpai.ui.activity.commonUsed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Banner;
import com.belviren.lanpai.bean.bean.Category;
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

/**
 * Description :常用证件照
 */
public class CommonUsedPhotoSizeViewModel extends BaseViewModel{
    public ObservableList<Banner> banners=new ObservableArrayList<>();
    public ObservableList<Goods> goodsList=new ObservableArrayList<>();
    public Category category;
    /**
     * Starts at loading; loadGoods moves it to success, empty or error.
     */
    public ObservableField<StatusLayout.Status> status=new ObservableField<>(StatusLayout.Status.loading);
    public ObservableBoolean refreshing=new ObservableBoolean(false);
    /**
     * Updated after the banners are filled on each load; true when the list holds no banners.
     */
    public ObservableBoolean bannersEmpty = new ObservableBoolean(false);

    private ApiService apiService= ApiClient.getInstance().getApiService();
    public CommonUsedPhotoSizeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With refresh false and goods already loaded, the last goodsId becomes the cursor. With
     * refresh true no cursor is sent, and onNext replaces both lists.
     */
    public void loadGoods(final boolean refresh){
        HashMap<String,Object> params=new HashMap<>();
        if (!refresh){
            if (!goodsList.isEmpty()){
                params.put("last_goods_id",goodsList.get(goodsList.size()-1).goodsId);
            }
        }
        // Without a category the request omits category_name.
        if (null != category){
            params.put("category_name",category.categoryName);
        }
        // The response passes through HandleRetFunction, then through IoMainScheduler, and is tied
        // to the lifecycle provider through RxUtils before the observer updates the fields.
        apiService.getCategoryGoods(ApiClient.buildRequestBody(params))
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
                        // The error status appears only when nothing is loaded yet; otherwise the
                        // existing goods stay visible and only the toast appears.
                        if (goodsList.isEmpty()) {
                            status.set(StatusLayout.Status.error);
                        }
                        refreshing.set(false);
                    }

                    @Override
                    public void onNext(GetCategoryGoods getCategoryGoods) {
                        // Clearing before adding means observers see removals first, then one
                        // insertion holding the new page.
                        if (refresh) {
                            goodsList.clear();
                            banners.clear();
                        }
                        // Banners are added before bannersEmpty is updated, so the activity's
                        // insert callback runs first.
                        banners.addAll(getCategoryGoods.banner);
                        bannersEmpty.set(banners.isEmpty());
                        goodsList.addAll(getCategoryGoods.goodsArray);
                        if (goodsList.isEmpty()) {
                            status.set(StatusLayout.Status.empty);
                        } else {
                            status.set(StatusLayout.Status.success);
                        }
                    }
                });
    }

    public GetCategoryGoods fetchGoodsPage(int lastId){
        HashMap<String,Object> params=new HashMap<>();
        // A zero or negative lastId sends no cursor, so the first page is requested.
        if (lastId > 0){
            params.put("last_goods_id",lastId);
        }
        // category must be non-null here, unlike in loadGoods.
        params.put("category_name",category.categoryName);
        // blockingFirst waits on the calling thread for the first result; the page is returned to
        // the caller and is not added to goodsList.
        GetCategoryGoods getCategoryGoods = ApiClient.getInstance().getApiService().getCategoryGoods(ApiClient.buildRequestBody(params))
                .flatMap(new HandleRetFunction<>())
                .blockingFirst();
        // Also clears refreshing, which a pull-to-refresh may have set.
        refreshing.set(false);
        return getCategoryGoods;
    }
}
