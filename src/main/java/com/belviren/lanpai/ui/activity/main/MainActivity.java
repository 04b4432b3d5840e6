/*
 * Hosts the main screen: a bottom navigation bar with home, category and mine tabs, whose
 * selection is mirrored in MainViewModel.currentTab. Tab requests arrive as EXTRA_TAB and
 * EXTRA_CATEGORY extras. They are read in initData on first launch and in onNewIntent when a start
 * helper reaches a running instance. Both routes select a navigation item and, for the category
 * tab, pass a page index to CategoryFragment. The item-selected listener updates the view model
 * and reapplies the status and navigation bar style. Back presses are caught and ask before every
 * activity is finished.
 */
package com.belviren.lanpai.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityMainBinding;
import com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs;
import com.belviren.lanpai.ui.activity.main.category.CategoryFragment;
import com.belviren.lanpai.ui.activity.main.mine.MineFragment;
import com.belviren.lanpai.ui.fragment.HomeFragment;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Intent extra key for a serialized Tabs value; it is read in initData, initView and
     * onNewIntent.
     */
    public static final String EXTRA_TAB = "EXTRA_TAB";
    /**
     * Intent extra key for the category page index; CategoryFragment reads the same key from its
     * arguments.
     */
    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra skips all tab handling, so a plain start() keeps the default selection.
        MainViewModel.Tabs tabExtra = (MainViewModel.Tabs) intent.getSerializableExtra(EXTRA_TAB);
        if (tabExtra != null) {
            // Selecting through the bar runs its item-selected listener when one is registered,
            // and that listener is what updates the view model and bar style.
            binding.navTabs.setSelectedItemId(getTabId(tabExtra));
            switch (tabExtra) {
                case category:
                    // A missing index defaults to 2, the third category page; onNewIntent uses the
                    // same default.
                    int category = intent.getIntExtra(EXTRA_CATEGORY, 2);
                    selectCategoryPage(category);
                    break;
                case home:
                case mine:
                    break;
            }
        }
    }

    @Override
    public void initView() {
        //状态栏颜色
        applyStatusBarStyle((Tabs) getIntent().getSerializableExtra(EXTRA_TAB));
        //底部导航栏
        if (ImmersionBar.hasNavigationBar(this) && ImmersionBar.isNavigationAtBottom(this)) {
            // The bar style is full screen, so the system navigation bar can overlap the bottom of
            // the layout. Growing the tab bar by its height keeps the items above it.
            ViewGroup.LayoutParams layoutParams = binding.navTabs.getLayoutParams();
            layoutParams.height += ImmersionBar.getNavigationBarHeight(this);
            binding.navTabs.setLayoutParams(layoutParams);
        }

        // A null tint list shows each menu icon in its own drawable colors instead of tinting it
        // by selection state.
        binding.navTabs.setItemIconTintList(null);
        binding.navTabs.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // This stays null for unknown item ids; returning false then keeps the previous
                // selection.
                Tabs tab = null;
                switch (menuItem.getItemId()) {
                    case R.id.main_nav_home:
                        tab = Tabs.home;
                        // This is checked before switchTab, so it is true only when home is tapped
                        // while already current; the first tap onto home does not scroll.
                        if (viewModel.currentTab.get() == tab) {
                            //再次点击已选中的首页tab时通知首页
                            refreshHomeFragment();
                        }
                        break;
                    case R.id.main_nav_category:
                        tab = Tabs.category;
                        break;
                    case R.id.main_nav_mine:
                        //当进入我的页面时刷新页面内容
                        refreshMineFragment();
                        tab = Tabs.mine;
                        break;
                }
                if (tab == null) {
                    return false;
                }
                // switchTab always returns true, so every recognized item is accepted and the bar
                // style follows it.
                boolean success = viewModel.switchTab(tab);
                if (success) {
                    applyStatusBarStyle(tab);
                }
                return success;
            }
        });
        //禁止底部导航栏tab长按
        FrameLayout tabs = binding.navTabs;
        // The first child holds one view per menu item; a long-click listener that returns true
        // consumes the press.
        ViewGroup tabContainer = (ViewGroup) tabs.getChildAt(0);
        if (tabContainer != null) {
            for (int i = 0, len = tabContainer.getChildCount(); i < len; i++) {
                tabContainer.getChildAt(i).setOnLongClickListener(v -> true);
            }
        }
    }

    /**
     * The mine tab gets a transparent navigation bar. Every other value, including null from an
     * intent without EXTRA_TAB, gets dark navigation icons. reset() clears the previous setup
     * before each init.
     */
    private void applyStatusBarStyle(Tabs tab) {
        if (tab == Tabs.mine) {
            ImmersionBar.with(this)
                    .reset()
                    .fullScreen(true)
                    .transparentNavigationBar()
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .fullScreen(true)
                    .navigationBarDarkIcon(true, 0.2f)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    public void refreshMineFragment() {
        // The fragment is looked up by the mine menu item id; nothing happens unless the result is
        // a MineFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_nav_mine);
        if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).refreshData();
        }
    }

    public void refreshHomeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_nav_home);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).scrollToTop();
        }
    }

    public void selectCategoryPage(int page) {
        int tabId = getTabId(Tabs.category);
        if (tabId == 0) {
            return;
        }
        // Switching the bar first goes through the item listener, so the view model and bar style
        // move to category before the page index is passed on.
        binding.navTabs.setSelectedItemId(tabId);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_nav_category);
        // If no CategoryFragment is found under the category item id, the page index is dropped.
        if (fragment instanceof CategoryFragment) {
            ((CategoryFragment) fragment).selectPage(page);
        }
    }

    /**
     * 退出app提示
     */
    private void showExitDialog() {
        AlertView alertView = new AlertView(getString(R.string.sure_exit), null, getString(R.string.cancel), null, new String[]{getString(R.string.sure_exit_yes)}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is matched to the single confirm button and closes every activity
                // held by AppManager; any other position leaves the app running.
                if (position == 0) {
                    AppManager.getAppManager().finishAllActivity();
                }

            }
        });
        alertView.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the exit dialog; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the first intent, so the tab is read from the new one passed
        // in here.
        Tabs tabs = (Tabs) intent.getSerializableExtra(EXTRA_TAB);
        if (tabs != null) {
            if (tabs == Tabs.category) {
                int category = intent.getIntExtra(EXTRA_CATEGORY, 2);
                selectCategoryPage(category);
            } else {
                int tabId = getTabId(tabs);
                binding.navTabs.setSelectedItemId(tabId);
            }
        }
        // This runs even when tabs is null, which falls into the non-mine style.
        applyStatusBarStyle(tabs);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics library can time this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private int getTabId(Tabs tab) {
        // 0 means no menu item. Switching on a null enum throws NullPointerException, so callers
        // filter null first.
        int tabId = 0;
        switch (tab) {
            case home:
                tabId = R.id.main_nav_home;
                break;
            case category:
                tabId = R.id.main_nav_category;
                break;
            case mine:
                tabId = R.id.main_nav_mine;
                break;
        }
        return tabId;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-Activity context, such as an Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, Tabs tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // CLEAR_TOP removes activities above an existing MainActivity, and SINGLE_TOP hands the
        // intent to it through onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startCategory(Context context, int category) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, Tabs.category);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Null is ignored; otherwise the bar's item listener handles the view model and bar style.
     */
    public void selectTab(Tabs tab) {
        if (tab == null) {
            return;
        }
        int tabId = getTabId(tab);
        if (tabId != 0) {
            binding.navTabs.setSelectedItemId(tabId);
        }
    }
}
