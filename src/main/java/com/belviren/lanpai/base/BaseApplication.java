/*
 * Bootstraps the app process as a Tinker application-like delegate rather than an Application
 * subclass. The constructor publishes the wrapped Application as a static context, and
 * onBaseContextAttached installs MultiDex, stops the finalizer watchdog and installs Tinker.
 * onCreate then hands the Application to the mvvmhabit library and runs initApp, which sets up the
 * crash screen, main-thread handles, share SDK, Sugar ORM, Umeng, DataManager and the stat channel
 * in that order. Static fields and getters give the rest of the app global access to the context,
 * main handler and main thread id.
 */
package com.belviren.lanpai.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Process;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.mob.MobSDK;
import com.orm.SugarContext;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.ui.activity.appstart.AppStartActivity;
import com.belviren.lanpai.utils.ChannelUtils;
import com.belviren.lanpai.utils.MiitHelper;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.stat.StatConfig;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

public class BaseApplication extends DefaultApplicationLike {
    private static final String TAG = "BaseApplication";
    /**
     * Set in the constructor from the wrapped Application, so getContext works before onCreate
     * runs.
     */
    public static Context applicationContext; // 全局实例
    private static Map<String, String> mProtocolMap = new HashMap<>();
    public static Handler mHandler;
    private static int mainThreadId;
    private MiitHelper mMiitHelper = null;
    public static Goods currentGoods;
    public Application mApplication;
    public int borderViewPosition;

    /**
     * Runs before onBaseContextAttached and onCreate. The context fields are set first so that
     * static lookups made later can use them.
     */
    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        applicationContext = application;
        mApplication = application;
        String url = ResourceUtils.getString2(R.string.sp_is_test);
        // Removes the preference whose key is read from the sp_is_test string resource, so that
        // stored value never carries over into a new process start.
        SPUtil.getInstance().remove(url);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex.install has to run during base-context attachment, before classes from
        // secondary dex files are needed.
        MultiDex.install(base);
        fixAssetManagerTimeOut();

        // 安装tinker
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mvvmhabit keeps its own static application reference, and it is set here before initApp
        // starts the other libraries.
        me.goldze.mvvmhabit.base.BaseApplication.setApplication(mApplication);
        initApp();
    }

    // 这里实现SDK初始化，appId等参数提前配置好
    private void initTinker() {
        // 设置是否为开发设备
        Bugly.setIsDevelopmentDevice(getApplication(), false); //测试的时候为true，发布的时候为false
        // 多渠道需求-bugly.setAppChannel：为app注册一个渠道号
        BuglyStrategy strategy = new BuglyStrategy();
        // The channel code is turned into a String by concatenating it with an empty string.
        strategy.setAppChannel(ChannelUtils.getChannelCode() + "");
        strategy.setAppPackageName(applicationContext.getPackageName());

        // 参数2：注册时申请的APPID；参数3：是否开启debug模式，true表示打开debug模式
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * This delegate is not itself an Application, so callback registration goes through the
     * wrapped Application.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Returns the live static map, not a copy, so any caller's change is visible to all others.
     */
    public static Map<String, String> getProtocolMap() {
        return mProtocolMap;
    }

    /**
     * 获取全局context对象
     */
    public static Context getContext() {
        return applicationContext;
    }

    /**
     * Holds 0 until initApp has run.
     */
    public static int getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Called once from onCreate on the thread that creates the app.
     */
    private void initApp() {
        Utils.init(mApplication);//初始化Utils库
        KLog.init(true);//初始化KLog库
        // Configures the crash screen to show error details and a restart button that opens
        // AppStartActivity. Crashes less than 2000 ms apart count as repeated crashes.
        CaocConfig.Builder.create().backgroundMode(0)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(Integer.valueOf(R.mipmap.ic_launche))
                .restartActivity(AppStartActivity.class)
                .apply();
        // A no-argument Handler binds to the current thread's Looper, and that thread is the one
        // running onCreate.
        mHandler = new Handler();
        mainThreadId = Process.myTid();
        MobSDK.init(applicationContext, ResourceUtils.getString2(R.string.share_sdk_id));
        SugarContext.init(applicationContext);
        initUmeng();
        //初始化数据管理
        DataManager.getInstance().init();
        // Uses the same channel string that initUmeng passes to UMConfigure.
        String channel = ChannelUtils.getChannel();
        StatConfig.setInstallChannel(applicationContext, channel);
    }
    /**
     * Page mode LEGACY_MANUAL means pages are reported by hand, which BaseFragment does in
     * onResume and onPause.
     */
    private void initUmeng() {
        UMConfigure.init(applicationContext
                , "YOUR_UMENG_APP_KEY"
                ,ChannelUtils.getChannel()
                , UMConfigure.DEVICE_TYPE_PHONE,
                null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    /**
     * 修复AssetManager FinalizerWatchdogDaemon超时问题
     */
    private static void fixAssetManagerTimeOut() {
        // Looks up the FinalizerWatchdogDaemon class by reflection and calls stop(), declared on
        // its superclass, on its static INSTANCE. Any failure, such as the class or member not
        // existing on this Android version, is printed and startup continues.
        try {
            Class clazzTemp = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method methodStop = clazzTemp.getSuperclass().getDeclaredMethod("stop");
            methodStop.setAccessible(true);
            Field fieldInstance = clazzTemp.getDeclaredField("INSTANCE");
            fieldInstance.setAccessible(true);
            methodStop.invoke(fieldInstance.get(null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getBorderViewPosition() {
        return borderViewPosition;
    }

    public void setBorderViewPosition(int borderViewPosition) {
        this.borderViewPosition = borderViewPosition;
    }
}
