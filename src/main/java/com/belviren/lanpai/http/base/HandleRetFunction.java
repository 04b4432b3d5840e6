/*
 * Unwraps a BaseResponse in a flatMap step: any ret other than 0 becomes a RetException carrying
 * ret and msg, and ret 0 emits data.
 */
package com.belviren.lanpai.http.base;

import com.belviren.lanpai.bean.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 处理失败状态码
 */
public class HandleRetFunction<T> implements Function<BaseResponse<T>, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
        if (tBaseResponse.ret != 0) {
            throw new RetException(tBaseResponse.ret, tBaseResponse.msg);
        }
        // RxJava 2 rejects null in just, so a ret 0 response with null data throws here.
        return Observable.just(tBaseResponse.data);
    }

}
