/*
 * Backs the home screen by exposing LiveData and observable flags for the view to bind to, plus
 * click commands that log analytics events and open search, a picture guide dialog, a web page or
 * another app. loadData is the only data path. It requests hot goods and the homepage in parallel,
 * pairs the two results with Observable.zip, and publishes both, while isLoading and isError drive
 * the loading and error states. The refresh command calls the same loadData with forced flags, so
 * any change to its early-return rule also changes refreshing.
 */
package com.belviren.lanpai.ui.fragment.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.GetGoodsBean;
import com.belviren.lanpai.bean.bean.HomePageAndHotBean;
import com.belviren.lanpai.bean.bean.HomePageBean;
import com.belviren.lanpai.bean.bean.HotGoodsBean;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.search.SearchActivity;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.belviren.lanpai.ui.dialog.TakePictureGuideDialog;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class HomeFragViewModel extends BaseViewModel {

    public MutableLiveData<GetGoodsBean> goodsData = new MutableLiveData<>();
    public MutableLiveData<HomePageBean> homePageData = new MutableLiveData<>();
    public MutableLiveData<HotGoodsBean> hotGoodsData = new MutableLiveData<>();
    /**
     * Set to false on both success and failure, so an observer can treat any emission as "the
     * request finished".
     */
    public MutableLiveData<Boolean> loadingResult = new MutableLiveData<>();

    /**
     * Starts true so the view shows a loading state before the first request completes.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(true);
    public ObservableBoolean isError = new ObservableBoolean(false);

    public BindingCommand searchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The same resource string serves as the Umeng event id and as the key and value of
            // its single map entry.
            String eventId = context.getResources().getString(R.string.home_page_search);
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put(eventId, eventId);
            MobclickAgent.onEventObject(context, eventId, eventMap);
            SearchActivity.startSearchActivity(getContext());
        }
    });

    public BindingCommand takePictureGuideCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            TakePictureGuideDialog.create(getContext())
                    .showDialog();
        }
    });

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passes no cached bean with both flags true, so the early-return branch in loadData
            // is skipped and a network request always runs.
            loadData(null, true, true);
        }
    });


    public BindingCommand loanCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            WebViewActivity.start(getContext(), ResourceUtils.getString2(R.string.loan_url), "");
        }
    });

    public BindingCommand visaCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the installed app by its package name when it is present; otherwise it falls
            // back to the web page, titled from a string resource.
            if (ApkUtils.isAppInstalled(getContext(), ResourceUtils.getString2(R.string.pdv_pakage_name))) {
                ApkUtils.openApp(getContext(), ResourceUtils.getString2(R.string.pdv_pakage_name));
            } else {
                WebViewActivity.start(getContext(), ResourceUtils.getString2(R.string.visa_url), ResourceUtils.getString2(R.string.handle_visa_now));
            }
        }
    });

    public HomeFragViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * bean is a cached homepage that is used only when the call is neither visible nor a refresh;
     * isVisibleToUser decides whether the loading indicator shows during the fetch.
     */
    public void loadData(HomePageBean bean, boolean isVisibleToUser, boolean isForRefresh) {
        isLoading.set(isVisibleToUser);
        isError.set(false);
        // Example: loadData(cached, false, false) publishes the cached bean and returns without a
        // request, while loadData(null, false, false) sets loading to true and falls through to
        // the fetch.
        if (!isVisibleToUser && !isForRefresh) {
            if (bean != null) {
                homePageData.setValue(bean);
                return;
            } else {
                isLoading.set(true);
            }
        }
        // zip emits only after both requests have emitted, so a failure in either one sends the
        // whole load to onError and neither LiveData is updated.
        Observable.zip(ApiClient.getInstance().getApiService().getHotGoods().concatMap(new HandleRetFunction<>()),
                ApiClient.getInstance().getApiService().getHomepage().concatMap(new HandleRetFunction<>()), (hotGoodsBean, homePageBean) -> {
                    HomePageAndHotBean hb = new HomePageAndHotBean();
                    hb.hotGoodsBean = hotGoodsBean;
                    hb.homePageBean = homePageBean;
                    return hb;
                })
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<HomePageAndHotBean>() {
                    // On success it clears both flags before publishing the new beans, hot goods
                    // first and then the homepage.
                    @Override
                    public void onNext(HomePageAndHotBean o) {
                        LogUtils.logText("----------------请求结束");
                        isLoading.set(false);
                        isError.set(false);
                        hotGoodsData.setValue(o.hotGoodsBean);
                        homePageData.setValue(o.homePageBean);
                        loadingResult.setValue(false);
                    }

                    // On failure only the flags change, so previously published LiveData values
                    // remain and the view can still show old content under the error state.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isLoading.set(false);
                        isError.set(true);
                        loadingResult.setValue(false);
                    }
                });
    }
}
