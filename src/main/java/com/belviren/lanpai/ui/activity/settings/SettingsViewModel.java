/*
 * Backs the settings screen. checkUpdate queries the update endpoint, and handleUpdateResult then
 * chooses between a toast, an optional-update dialog and a forced-update dialog. The update button
 * in either dialog starts UpdateService with the download URL, a display name and the MD5. The
 * three open methods each show a fixed web page in WebViewActivity under a localized title.
 * versionName is an observable for the layout and starts at 1.0.0.
 */
package com.belviren.lanpai.ui.activity.settings;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.UpdateBean;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.service.UpdateService;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class SettingsViewModel extends BaseViewModel {

    public final ObservableField<String> versionName = new ObservableField<>("1.0.0");

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 强制升级
     */
    private void showForceUpdateDialog(UpdateBean bean) {
        // The cancel argument is null, so this dialog offers only the update-now entry; the
        // listener ignores position, so any click starts the download.
        AlertView alert = new AlertView(ResourceUtils.getString2(R.string.find_new), bean.androidApk.updateContent,
                null, new String[]{
                ResourceUtils.getString2(R.string.update_now),}, null, getContext(),
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Intent downIntent = new Intent(getContext(), UpdateService.class);
                downIntent.putExtra("downurl", bean.androidApk.downloadUrl);
                // The display name is the app name with latestVer appended directly, with no
                // separator: a name X and version 2.1 give X2.1.
                downIntent.putExtra("app_name", ResourceUtils.getString2(R.string.app_name) + bean.latestVer);
                downIntent.putExtra("md5", bean.androidApk.md5);
                // From API 26 a background app must use startForegroundService, and the started
                // service is then expected to call startForeground promptly; older releases use
                // startService.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    getContext().startForegroundService(downIntent);
                } else {
                    getContext().startService(downIntent);
                }
            }
        }, false);
        alert.show();
    }

    /**
     * 选择升级
     */
    private void showOptionalUpdateDialog(UpdateBean bean) {
        // Unlike the forced dialog, a cancel entry labelled next_update is passed here, which lets
        // the user defer the update.
        AlertView alert = new AlertView(ResourceUtils.getString2(R.string.find_new), bean.androidApk.updateContent,
                ResourceUtils.getString2(R.string.next_update),
                new String[]{ResourceUtils.getString2(R.string.update_now),}, null,
                getContext(), AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        //可选更新
                        switch (position) {
                            // Position 0 is the single update-now entry; any other position, such
                            // as the defer entry, matches no case and starts nothing.
                            case 0:
                                Intent downIntent = new Intent(getContext(), UpdateService.class);
                                downIntent.putExtra("downurl", bean.androidApk.downloadUrl);
                                downIntent.putExtra("app_name", ResourceUtils.getString2(R.string.app_name) + bean.latestVer);
                                downIntent.putExtra("md5", bean.androidApk.md5);
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    getContext().startForegroundService(downIntent);
                                } else {
                                    getContext().startService(downIntent);
                                }
                                break;
                        }
                    }
                }, false);
        alert.show();
    }


    public void checkUpdate() {
        // The response passes through HandleRetFunction and IoMainScheduler before it reaches
        // onNext. It is also bound to the view model's lifecycle provider, which ties the
        // subscription to the screen's lifecycle. Only onNext is overridden, so any other
        // callbacks are left to ImpDisposableObserver.
        ApiClient.getInstance().getApiService().queryUpdate()
                .concatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        handleUpdateResult(updateBean);
                    }
                });
    }


    /**
     * Opens a fixed page in WebViewActivity titled with the about-us string; the privacy and terms
     * methods below follow the same pattern with their own page and title.
     */
    public void openAboutUs() {
        //关于我们
        WebViewActivity.start(getContext(), "https://about.example", getContext().getString(R.string.settings_item_title_about_us));

    }

    public void openPrivacyPolicy() {
        //隐私政策
        WebViewActivity.start(getContext(), "https://policy.example/privacy-policy-terms-of-use/privacy-policy.html?brand=6&company=2", getContext().getString(R.string.settings_item_title_privacy));
    }

    public void openTermsOfUse() {
        //服务协议
        WebViewActivity.start(getContext(), "https://policy.example/privacy-policy-terms-of-use/term-of-use.html?brand=6&company=2", getContext().getString(R.string.settings_item_title_term_of_use));
    }

    private void handleUpdateResult(UpdateBean updateBean) {
        // Only the value 1 counts. needUpdate 1 with forceUpdate 1 gives the forced dialog, and
        // needUpdate 1 with any other forceUpdate gives the optional one. Any needUpdate other
        // than 1 shows the latest-version toast.
        if (updateBean.needUpdate == 1) {
            if (updateBean.forceUpdate == 1) {
                //强制升级
                showForceUpdateDialog(updateBean);
            } else {
                //选择升级
                showOptionalUpdateDialog(updateBean);
            }
        } else {
            ToastUtils.showShortToast(ResourceUtils.getString2(R.string.lastest_version));
        }
    }
}
