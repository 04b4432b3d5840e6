/*
 * Passes BaseScheduler a fixed pair: Schedulers.io() first, the Android main thread second.
 */
package com.belviren.lanpai.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程转换器，统一线程处理
 */
public class IoMainScheduler <T> extends BaseScheduler<T> {
    public IoMainScheduler() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
