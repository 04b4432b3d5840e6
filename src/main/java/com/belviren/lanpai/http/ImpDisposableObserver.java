/*
 * Rx observer base that hides the loading dialog of an optional BaseViewModel when the stream
 * completes or errors. onNext is left to subclasses, and with the no-argument constructor
 * finishViewModel does nothing.
 */
package com.belviren.lanpai.http;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ImpDisposableObserver<T> extends DisposableObserver<T> {

    private BaseViewModel viewModel;

    public ImpDisposableObserver() {
    }

    public ImpDisposableObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    protected void finishViewModel() {
        if (viewModel != null) {
            viewModel.dismissDialog();
        }
    }

    @Override
    public void onComplete() {
        finishViewModel();
    }

    @Override
    public void onError(Throwable e) {
        finishViewModel();
    }
}
