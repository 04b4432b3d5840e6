/*
 * Startup logic for the launch screen. onAppStart either raises the showAd flag so the activity
 * shows a splash ad, or runs loadInitData. loadInitData chains four requests (price, goods, system
 * config, update check) strictly in order and stores each result in DataManager or Model as it
 * arrives. The final UpdateBean reaches the activity through updateLiveData. The error path and
 * navigateAfterDelay both end in navigateNext, which opens the guide when IS_FIRST is unset or
 * true and the main screen otherwise. initFaceFileAsync copies cascade files on an IO thread,
 * apart from this flow.
 */
package com.belviren.lanpai.ui.activity.appstart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.example.photoseg.utils.ExtraFaceFileUtils;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.GetGoodsBean;
import com.belviren.lanpai.bean.bean.GetPrice;
import com.belviren.lanpai.bean.bean.SysConfig;
import com.belviren.lanpai.bean.bean.UpdateBean;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.guide.GuideActivity;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.utils.HookAndRootHelperUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class AppStartViewModel extends BaseViewModel{

    public AppStartViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the flags the activity observes. showAd also records that the ad has already been
     * requested.
     */
    public class UiChangeObservable{
        public ObservableBoolean showAd = new ObservableBoolean();
    }

    public UiChangeObservable uiChangeObservable = new UiChangeObservable();
    public MutableLiveData<UpdateBean> updateLiveData = new MutableLiveData<>();
    public MutableLiveData<SysConfig> sysConfigLiveData = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void onAppStart(Activity activity) {
        if(shouldShowSplashAd()){
            uiChangeObservable.showAd.set(true);
        }else{
            loadInitData();
        }
    }

    /**
     * 判断是否先展示开屏广告
     * @return 开启了广告且尚未展示时返回true
     */
    private boolean shouldShowSplashAd(){
        // Example: an advertise id of 1 with showAd false returns true. After showAd is set, the
        // same check returns false, so the next onAppStart loads data instead.
        boolean adEnabled = DataManager.getInstance().getAdvertiseId() == 1;
        boolean adShown = uiChangeObservable.showAd.get();
        return adEnabled && !adShown;
    }

    private void navigateNext(){
        // IS_FIRST defaults to true, so when no value is stored the guide is opened.
        boolean isFirst = SPUtil.getInstance().getBoolean("IS_FIRST",true);
        if(isFirst){
            startActivity(GuideActivity.class);
        }else{
            startActivity(MainActivity.class);
        }
    }

    /**
     * 初始化网络接口
     */
    @SuppressLint("CheckResult")
    private void loadInitData() {
        // concatMap waits for each request to finish before starting the next, and
        // HandleRetFunction turns each BaseResponse into its payload. Each doOnNext therefore
        // stores its data before the next request starts, and any failure skips the remaining
        // steps and goes to onError.
        ApiClient.getInstance().getApiService().getPrice()
                .concatMap(new HandleRetFunction<>())
                .doOnNext(saveGetPrice())
                .concatMap(fetchGoods())
                .concatMap(new HandleRetFunction<>())
                //保存本地商品信息
                .doOnNext(saveGoodsBean())
                .concatMap(fetchSysConfig())
                .concatMap(new HandleRetFunction<>())
                .doOnNext(saveSysConfig())
                .concatMap(fetchUpdate())
                .concatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<UpdateBean>() {
                    @Override
                    public void onNext(@NonNull UpdateBean updateBean) {
                        LogUtils.logText(""+updateBean);
                        // Bugly is set up only after the whole chain succeeds. The update result
                        // then goes to the activity's observer on the main thread.
                        initBugly();
                        updateLiveData.setValue(updateBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure anywhere in the chain still moves on to the next screen, at
                        // once and without the update check.
                        e.printStackTrace();
                        ToastUtils.showShortToast(R.string.net_error);
                        navigateNext();
                    }
                });

    }

    @NonNull
    private Function<SysConfig, ObservableSource<BaseResponse<UpdateBean>>> fetchUpdate() {
        return new Function<SysConfig, ObservableSource<BaseResponse<UpdateBean>>>() {
            @Override
            public ObservableSource<BaseResponse<UpdateBean>> apply(SysConfig sysConfig) throws Exception {
                return ApiClient.getInstance().getApiService().queryUpdate();
            }
        };
    }

    @NonNull
    private Consumer<GetGoodsBean> saveGoodsBean() {
        return new Consumer<GetGoodsBean>() {
            @Override
            public void accept(GetGoodsBean goodsBean) {
                // Goods data goes to Model and to three DataManager entries before the config
                // request starts.
                Model.getInstance().setGoodsBean(goodsBean);
                DataManager.getInstance().saveCustomGoodsId(goodsBean);
                DataManager.getInstance().saveLoanInfo(goodsBean);
                DataManager.getInstance().saveNotice(goodsBean);
            }
        };
    }

    @NonNull
    private Function<GetGoodsBean, ObservableSource<BaseResponse<SysConfig>>> fetchSysConfig() {
        return new Function<GetGoodsBean, ObservableSource<BaseResponse<SysConfig>>>() {
            @Override
            public ObservableSource<BaseResponse<SysConfig>> apply(GetGoodsBean getGoodsBean) throws Exception {
                return ApiClient.getInstance().getApiService().sysConfigGet();
            }
        };
    }

    private Consumer<SysConfig> saveSysConfig() {
        return new Consumer<SysConfig>() {

            @Override
            public void accept(SysConfig sysConfig) {
                DataManager.getInstance().saveSysConfig(sysConfig);
            }
        };
    }

    @NonNull
    private Function<GetPrice, ObservableSource<BaseResponse<GetGoodsBean>>> fetchGoods() {
        return new Function<GetPrice, ObservableSource<BaseResponse<GetGoodsBean>>>() {
            @Override
            public ObservableSource<BaseResponse<GetGoodsBean>> apply(GetPrice getPrice) throws Exception {
                return ApiClient.getInstance().getApiService().getGoods();
            }
        };
    }

    /**
     * 保存价格信息
     */
    @NonNull
    private Consumer<GetPrice> saveGetPrice() {
        return new Consumer<GetPrice>() {

            @Override
            public void accept(@NonNull GetPrice bean) {
                DataManager.getInstance().savePrice(bean);
            }
        };
    }




    /**
     * 初始化腾讯bugly统计，仅在同时检测到Hook和Root时不初始化。
     */
    private void initBugly() {
        if(!HookAndRootHelperUtils.isHooked(this.getApplication()) || !HookAndRootHelperUtils.isRooted()){
            Bugly.init(this.getApplication(), "YOUR_BUGLY_APP_ID", false);
            // Passes a semicolon-separated list of exception class names as the crash filter.
            CrashReport.setCrashRegularFilter("android.os.DeadSystemException;android.os.RemoteException;java.lang.ClassNotFoundException;retrofit2.adapter.rxjava2.HttpException;android.view.WindowManager$BadTokenException;java.lang.NoSuchFieldError;android.content.ActivityNotFoundException;java.lang.NoClassDefFoundError.");
        }
    }

    public void navigateAfterDelay(){
        // delay runs on RxJava's computation scheduler by default, so observeOn moves navigation
        // back to the main thread. The lifecycle binding drops the navigation if the view model's
        // lifecycle ends within that second.
        Observable.just("")
                .delay(1000L,TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImpDisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        navigateNext();
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void initFaceFileAsync(){
        // The copy runs on the IO scheduler. Unlike the other streams here, this one is not bound
        // to the lifecycle.
        Observable.just("initFaceFile")
                .observeOn(Schedulers.io(), false, 100)
                .subscribe(new ImpDisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        ExtraFaceFileUtils.copyCascadeFiles(getApplication());
                    }
                });

    }
}
