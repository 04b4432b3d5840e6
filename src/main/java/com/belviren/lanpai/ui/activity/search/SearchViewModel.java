/*
 * Fetches hot search words and keyword results for SearchActivity and publishes them through three
 * observable fields. Each successful response sets its data field first, then sets searchResult by
 * whether the data is empty. searchObserver holds the latest keyword request. A new keyword search
 * or a hot-word load disposes it, so an older result cannot arrive later and overwrite the screen.
 */
package com.belviren.lanpai.ui.activity.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class SearchViewModel extends BaseViewModel {

    // 后台获取热门搜索
    public final ObservableField<List<String>> hotSearchWords = new ObservableField<>();
    // 搜索结果
    public final ObservableField<List<Goods>> searchGoods = new ObservableField<>();
    // 当前显示的结果类型，默认none
    public final ObservableField<SearchActivity.SearchResult> searchResult = new ObservableField<>(SearchActivity.SearchResult.none);
    // 当前进行中的搜索请求
    private ImpDisposableObserver<List<Goods>> searchObserver;


    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 搜索关键字
     *
     * @param keyword 关键字
     */
    public void searchByKeyword(@NonNull String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("query_str", keyword);
        if (searchObserver != null) {
            searchObserver.dispose();
        }
        // subscribeWith returns the observer itself, which is kept so a later call can dispose it.
        searchObserver = ApiClient.getInstance().getApiService().goodsSearch(ApiClient.buildRequestBody(params))
                .concatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribeWith(new ImpDisposableObserver<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goodsBeans) {
                        // The goods are stored even when the list is empty. In that case
                        // showGoodsList returns early, and the none state hides the list.
                        searchGoods.set(goodsBeans);
                        LogUtils.logText("goodsBeans>>" + goodsBeans);
                        if (null == goodsBeans || goodsBeans.isEmpty()) {
                            searchResult.set(SearchActivity.SearchResult.none);
                        } else {
                            searchResult.set(SearchActivity.SearchResult.list);
                        }
                    }

                    // Errors only show the message. searchResult and the data fields keep their
                    // previous values.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Closes the page through the base view model.
     */
    public void reload() {
        finish();
    }

    /**
     * 加载热门搜索
     */
    public void loadHotSearch() {
        // Cancels a pending keyword search so its late result cannot replace the hot-word panel.
        // The hot-word request itself is not stored.
        if (searchObserver != null) {
            searchObserver.dispose();
        }
        ApiClient.getInstance().getApiService().hotGoodsSearch()
                .concatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        hotSearchWords.set(strings);
                        // A null or empty word list switches to none; otherwise hot is shown.
                        if (null == strings || strings.isEmpty()) {
                            searchResult.set(SearchActivity.SearchResult.none);
                        } else {
                            searchResult.set(SearchActivity.SearchResult.hot);
                        }
                    }
                });
    }

    public void openMainTab() {
        // Opens the main screen via MainActivity.startCategory with the value 3.
        MainActivity.startCategory(context, 3);
    }
}
