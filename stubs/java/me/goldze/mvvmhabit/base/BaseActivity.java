// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: the activity base of the MVVM screens.
package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordanor.progressbar.svprogresshud.SVProgressHUD;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * onCreate runs the hooks in this order: beforeSetContentView, then the content view with its
 * binding and view model, then initParam, initView, initViewObservable and initData.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {

    public V binding;
    public VM viewModel;
    /**
     * The loading HUD that showDialog and dismissDialog drive.
     */
    public SVProgressHUD progressHud;
    /**
     * Whether a screen may put up its loading HUD on its own; true unless a screen clears it.
     */
    public boolean progressHudEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        beforeSetContentView();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = BaseViewModel.create(this, getClass());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        viewModel.attach(this, this);
        getLifecycle().addObserver(viewModel);
        progressHud = new SVProgressHUD();
        progressHud.initialize(this);
        initParam();
        initView();
        initViewObservable();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * Runs before the content view is set, e.g. to request window features.
     */
    public void beforeSetContentView() {
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    public void initData() {
    }

    /**
     * Hook for a screen that reloads itself; empty here.
     */
    public void onReload(int position) {
    }

    public void showDialog(String title) {
        progressHud.showLoading(title);
    }

    public void dismissDialog() {
        progressHud.dismiss();
    }
}
