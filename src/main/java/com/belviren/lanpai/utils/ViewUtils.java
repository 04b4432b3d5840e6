/*
 * Detaches views from their parents and sets up an immersive, full-screen status and navigation
 * bar for an activity through ImmersionBar. The immersive setup first sizes optional placeholder
 * views in the layout to the real bar heights, so the layout leaves room for the bars drawn over
 * it.
 */
package com.belviren.lanpai.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.lanpai.R;

/**
 * view操作帮助方法类
 * 
 */
public class ViewUtils {

    /**
     * 将View从它父View中移除
     * 
     * @param view
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left where it is.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        }
    }

    /**
     * 应用沉浸式状态栏
     * 
     * @param activity
     */
    public static void applyImmersiveBar(Activity activity) {
        View systemStatusIsAddView = activity.findViewById(R.id.system_status_bar_fix);
        if (systemStatusIsAddView != null) {
            ViewGroup.LayoutParams layoutparams = systemStatusIsAddView.getLayoutParams();
            layoutparams.height = ImmersionBar.getStatusBarHeight(activity);
            systemStatusIsAddView.setLayoutParams(layoutparams);
        }
        // The navigation placeholder is resized only when a navigation bar exists and sits at the
        // bottom; otherwise it keeps its layout height.
        if (ImmersionBar.hasNavigationBar(activity) && ImmersionBar.isNavigationAtBottom(activity)) {
            View systemNaviIsAddView = activity.findViewById(R.id.system_navi_bar_fix);
            if (systemNaviIsAddView != null) {
                ViewGroup.LayoutParams layoutparams = systemNaviIsAddView.getLayoutParams();
                layoutparams.height = ImmersionBar.getNavigationBarHeight(activity);
                systemNaviIsAddView.setLayoutParams(layoutparams);
            }
        }
        ImmersionBar immersiveBar = ImmersionBar.with(activity);
        // reset clears earlier settings on this activity's bar before the common options are
        // applied, and init at the end applies them.
        immersiveBar.reset();
        immersiveBar.fullScreen(true); // 共通
        immersiveBar.navigationBarDarkIcon(true, 0.2f); // 共通
        immersiveBar.navigationBarColor(R.color.white); // 共通
        immersiveBar.statusBarDarkFont(true, 0.2f);
        immersiveBar.init();
    }
}
