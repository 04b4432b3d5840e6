package com.belviren.lanpai.http.base;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callbacks of OkHttpManager2.download. They run on OkHttp's worker thread, not on the main thread.
 */
public interface ResultCallbackProgress2 {

    /**
     * Bytes written so far; total is -1 when the server sends no length.
     */
    void onProgress(long total, long current);

    void onFailure(Call call, IOException e);

    /**
     * The whole body has been written to the destination file.
     */
    void onResponse(Response response);
}
