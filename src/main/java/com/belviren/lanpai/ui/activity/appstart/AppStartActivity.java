/*
 * Startup screen: it makes the window fullscreen, lets the view model choose between a splash ad
 * and the startup data chain, and reacts to the update result. When the view model's showAd flag
 * changes, the splash ad is created, and dismissing it calls navigateAfterDelay. Each update
 * result first goes through HookAndRootHelperUtils. A positive check shows a dialog that closes
 * the screen. Otherwise the result picks a forced update dialog, an optional one, or continued
 * navigation. Both update dialogs start UpdateService with the download URL, name and checksum.
 */
package com.belviren.lanpai.ui.activity.appstart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.UpdateBean;
import com.belviren.lanpai.databinding.ActivityAppStartBinding;
import com.belviren.lanpai.service.UpdateService;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.HookAndRootHelperUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 *启动页面
 */

@SuppressLint("Registered")
public class AppStartActivity extends BaseActivity<ActivityAppStartBinding,AppStartViewModel> implements SplashADListener {
    /**
     * Created at most once, by loadSplashAd.
     */
    private SplashAD splashAd;

    /**
     * Both dialogs are built on first use and then reused, so their text always comes from the
     * first UpdateBean that built them.
     */
    private AlertView updateAlert = null;
    private AlertView forceUpdateAlert = null;


    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_app_start;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;

    }

    @Override
    public void beforeSetContentView() {
        // Window features must be requested before the content view is set, which is why this runs
        // in beforeSetContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        FileUtils.init();

    }

    @Override
    public void initData() {
        viewModel.initFaceFileAsync();
        viewModel.onAppStart((Activity) this);

    }

    @Override
    public void initView() {
        super.initView();
        // When this screen is launched on top of an existing task instead of as its root, it
        // closes rather than running startup again over the running app.
        if(!this.isTaskRoot()){
            this.finish();
        }

    }

    @Override
    public void initViewObservable() {
        // The callback fires on any change of showAd. The view model only ever sets the flag to
        // true, so each change requests the ad.
        viewModel.uiChangeObservable.showAd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                loadSplashAd(ResourceUtils.getString2(R.string.gdt_appid), ResourceUtils.getString2(R.string.gdt_pos_id));
            }
        });

        viewModel.updateLiveData.observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(@Nullable UpdateBean updateBean) {
                if(HookAndRootHelperUtils.isHooked(AppStartActivity.this)){
                    showIllegalAppDialog();
                }else{
                    handleUpdateResult(updateBean);
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so that the analytics SDK sees each pause and resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
        // onAppStart runs again on every resume. Once showAd is already true, such a call goes on
        // to loadInitData.
        viewModel.onAppStart((Activity) this);
    }

    private void showUpdateDialog(UpdateBean updateBean) {
        if(updateAlert == null){
            updateAlert = new AlertView(
                    "发现新版本",
                    updateBean.androidApk.updateContent,
                    "下次再说",
                    new String[]{"立即更新"},
                    null,
                    AppStartActivity.this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // -1 is handled as the cancel button, which continues startup after
                            // the delay. 0 is the only other button and starts the update.
                            if(position == -1){
                                viewModel.navigateAfterDelay();
                            }else if(position == 0){
                                startUpdateService(updateBean);
                            }
                        }
                    },
                    false);
        }
        // The isShowing check keeps the same dialog from being shown twice when results repeat.
        if(!updateAlert.isShowing()){
            updateAlert.show();
        }
    }

    /**
     * 强制更新弹框
     */
    private void showForceUpdateDialog(UpdateBean updateBean) {
        if(forceUpdateAlert == null){
            // No cancel button is given and any click starts the update, so startup never
            // continues from this dialog.
            forceUpdateAlert = new AlertView(
                    "发现新版本",
                    updateBean.androidApk.updateContent,
                    null,
                    new String[]{"立即更新"},
                    null,
                    AppStartActivity.this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            startUpdateService(updateBean);
                        }
                    },
                    false);
        }
        if(forceUpdateAlert != null && !forceUpdateAlert.isShowing()){
            forceUpdateAlert.show();
        }
    }

    private void showIllegalAppDialog() {
        new AlertView(
                "温馨提示",
                "你所下载应用非法，请求应用市场下载合法版本！",
                null,
                new String[]{"好的"},
                null,
                AppStartActivity.this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any button closes the screen.
                        finish();
                    }
                },
                false).show();
    }

    private void startUpdateService(UpdateBean updateBean) {
        Intent updateService = new Intent(AppStartActivity.this, UpdateService.class);
        // The service gets the download URL, a name made of the app name plus the latest version,
        // and an md5 for the file.
        updateService.putExtra("downurl", updateBean.androidApk.downloadUrl);
        updateService.putExtra("app_name", getString(R.string.app_name) + updateBean.latestVer);
        updateService.putExtra("md5",updateBean.androidApk.md5);
        // From Android 8.0 a service started from the background needs startForegroundService,
        // which obliges the service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(updateService);
        } else {
            startService(updateService);
        }

    }



    private void handleUpdateResult(@Nullable UpdateBean updateBean) {
        // A null bean does nothing, so no navigation happens on this path. Example: needUpdate 1
        // with forceUpdate 1 gives the forced dialog, forceUpdate 0 gives the optional one, and
        // needUpdate 0 navigates after the delay.
        if (updateBean != null) {
            if(updateBean.needUpdate==1){//有新版本
                if(updateBean.forceUpdate==1){
                    showForceUpdateDialog(updateBean);
                }else{
                    showUpdateDialog(updateBean);
                }
            }else{
                viewModel.navigateAfterDelay();
            }

        }
    }


    private void loadSplashAd(String appId, String adId) {
        if (this.splashAd == null) {
            // The ad is placed in adShowContainer with this activity as its listener.
            this.splashAd = new SplashAD(this, binding.adShowContainer, appId, adId, this, 3000);
        }
    }


    @Override
    public void onReload(int position) {
        // A reload request reruns the startup decision, guarded against a missing view model.
        if(viewModel != null){
            viewModel.onAppStart(this);
        }
    }

    @Override
    public void onADDismissed() {
        // Closing the splash ad continues to the next screen after the one-second delay.
        viewModel.navigateAfterDelay();
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long time) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }


}
