// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: the fragment base of the MVVM pages.
package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * The view is inflated in onCreateView; onViewCreated then makes the view model (initViewModel,
 * or a new one of the declared type), binds it, and runs initParam, initView, initViewObservable
 * and initData, in that order.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    public V binding;
    public VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = BaseViewModel.create(this, getClass());
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.attach(requireActivity(), this);
        getLifecycle().addObserver(viewModel);
        initParam();
        initView();
        initViewObservable();
        initData();
    }


    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * Returns the page's view model, or null to have one of the declared type made.
     */
    public VM initViewModel() {
        return null;
    }

    public void initParam() {
    }

    protected void initView() {
    }

    public void initViewObservable() {
    }

    public void initData() {
    }
}
