package com.belviren.lanpai.utils;

import android.content.Context;
import android.content.Intent;

import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.main.MainViewModel;

/**
 * Navigation that leaves the current screens from anywhere, through the application context.
 */
public class AppManagerHelper {

    private AppManagerHelper() {
    }

    /**
     * Back to the main screen on its home tab; the screens above it are closed.
     */
    public static void backToMain() {
        goToMainTab(MainViewModel.Tabs.home);
    }

    /**
     * Brings the main screen to the front on the given tab, closing the screens above it.
     */
    public static void goToMainTab(MainViewModel.Tabs tab) {
        Context context = BaseApplication.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts the app again from its launcher screen in a fresh task.
     */
    public static void restartApp() {
        Context context = BaseApplication.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
