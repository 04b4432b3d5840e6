/*
 * Builds, once per process, the Retrofit-backed ApiService that HTTP calls go through. The lazily
 * created singleton constructs an OkHttp client with a disk cache, an offline-cache interceptor, a
 * header interceptor and 30-second timeouts. It then builds a Retrofit instance on the domain from
 * HttpDnsUtils.getDefaultUrl, with Gson conversion and RxJava 2 call adapters. The base URL is
 * read only in the constructor, so a later change of domain does not reach the existing service.
 * buildRequestBody turns a nested map into the JSON body that the service's POST methods take.
 */
package com.belviren.lanpai.http.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.http.HttpDnsUtils;
import com.belviren.lanpai.utils.ChannelUtils;
import com.belviren.lanpai.utils.NetUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built client to
     * other threads.
     */
    private static volatile ApiClient instance;

    private ApiService apiService;

    private ApiClient() {
        initApiService();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // Values are read from DataManager on every request, so a new token or sign is
                // sent without rebuilding the client. Empty or null values become "" because
                // OkHttp's addHeader does not accept a null value.
                String appver = DataManager.getInstance().getAppVersion();
                String noncestr = DataManager.getInstance().getNonceStr();
                int platform = DataManager.getInstance().getPlatform();
                String sign = DataManager.getInstance().getSign();
                String uuid = DataManager.getInstance().getUuid();
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("appver", TextUtils.isEmpty(appver) ? "" : appver)
                        .addHeader("noncestr", TextUtils.isEmpty(noncestr) ? "" : noncestr)
                        .addHeader("platform", String.valueOf(platform))
                        .addHeader("uuid", TextUtils.isEmpty(uuid) ? "" : uuid)
                        .addHeader("sign", TextUtils.isEmpty(sign) ? "" : sign)
                        .addHeader("channel", String.valueOf(ChannelUtils.getChannel()))
                        .addHeader("token", TextUtils.isEmpty(DataManager.getInstance().getToken()) ? "" : DataManager.getInstance().getToken())
                        .build();
                return chain.proceed(request);
            }
        };
    }

    @NonNull
    private OkHttpClient createOkHttpClient() {
        // 指定缓存路径,缓存大小50Mb
        File cacheFile = new File(BaseApplication.getContext().getCacheDir(), "cache");
        // 1024 * 1024 * 50 = 52,428,800 bytes, stored in a "cache" folder under the app cache
        // directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor=new HttpLoggingInterceptor();
        // Level NONE logs nothing, so the interceptor is installed but silent until the level is
        // raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addNetworkInterceptor(httpLoggingInterceptor);

        // Application interceptors run in the order added. CacheInterceptor therefore wraps the
        // header interceptor, and its offline FORCE_CACHE rewrite happens before the headers are
        // attached.
        builder.addInterceptor(new CacheInterceptor());
        builder.addInterceptor(createHeaderInterceptor());
        builder.cache(cache);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    private void initApiService() {
        apiService = createRetrofit(createOkHttpClient()).create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    @NonNull
    private Retrofit createRetrofit(OkHttpClient client) {
        // 忽略未处理的 Rx 异常，避免app崩溃
        RxJavaPlugins.setErrorHandler(throwable -> {});

        Retrofit.Builder mRetrofit = new Retrofit.Builder();
        mRetrofit.baseUrl(HttpDnsUtils.getDefaultUrl());

        // Json应答数据类型的解析
        mRetrofit.addConverterFactory(GsonConverterFactory.create());
        mRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        mRetrofit.client(client);
        Retrofit mRet = mRetrofit.build();
        return mRet;
    }

    @NonNull
    private static JSONObject toJsonObject(HashMap<String, Object> data) {
        JSONObject json = new JSONObject();
        try {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof ArrayList<?>) {
                    JSONArray jsonArray = new JSONArray();
                    for (Object iterable_element : (ArrayList<?>) value)
                        if (iterable_element instanceof HashMap<?, ?>)
                            jsonArray.put(toJsonObject((HashMap<String, Object>) iterable_element));
                        else
                            jsonArray.put(iterable_element);
                    json.put(key, jsonArray);
                } else if (value instanceof HashMap<?, ?>) {
                    json.put(key, toJsonObject((HashMap<String, Object>) value));
                } else {
                    // org.json drops a key whose value is null, so null map entries do not appear
                    // in the body.
                    json.put(key, data.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static RequestBody buildRequestBody(HashMap<String, Object> hashMap) {
        // A null map gives the body "{}".
        JSONObject json = hashMap==null ? new JSONObject() : toJsonObject(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        return requestBody;
    }

    /**
     * Serves requests from the disk cache while offline and strips a header from every response.
     */
    class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // 获取request
            Request request = chain.request();

            // 判断网络状况，若没有网络，则设置缓存控制
            if (!NetUtils.isNetworkAvailable(BaseApplication.getContext())) {
                // FORCE_CACHE lets OkHttp answer only from the cache. With nothing cached it
                // returns a 504 response instead of reaching the network.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response originalResponse = chain.proceed(request);
            // Network state is checked again after the call. OkHttp matches header names without
            // regard to case, so both branches remove the same header.
            if (NetUtils.isNetworkAvailable(BaseApplication.getContext())) {
                originalResponse = originalResponse.newBuilder()
                        .removeHeader("Retrofit")
                        .build();
            } else {
                originalResponse = originalResponse.newBuilder()
                        .removeHeader("retrofit")
                        .build();
            }

            return originalResponse;
        }
    }
}
