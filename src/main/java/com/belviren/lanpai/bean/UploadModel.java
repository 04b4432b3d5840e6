/*
 * Requests an upload ticket from the server's ossUploadRequest endpoint and hands it, with a local
 * file path, to YunPhotoUploadRequestProtocol, which sends the file to the bucket and object key
 * named in the ticket. uploadIdPhoto runs the ticket request on the RxJava io scheduler, tied to
 * the context's lifecycle, and then starts an asynchronous upload. requestOriginalUpload and
 * requestUpload wait for the ticket with blockingFirst and return a YunPhotoUploadRequest. That
 * result's errorMsg holds the network-error text when the ticket or the upload yields nothing. All
 * three send item_type "id_photo_elec" and differ in item_sub_type, suffix and file path, and each
 * replaces the ticket's accessKey with an app string resource before uploading.
 */
package com.belviren.lanpai.bean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseActivity;
import com.belviren.lanpai.bean.bean.PhotoUploadRequest;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.protocol.YunPhotoUploadRequestProtocol;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 图片上传类
 */
public class UploadModel {

    private UploadModel() {

    }

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile UploadModel instance;

    @NonNull
    public static UploadModel getInstance() {
        // The unlocked check keeps the common path free of locking; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (UploadModel.class) {
                if (instance == null) {
                    instance = new UploadModel();
                }
            }
        }
        return instance;
    }

    /**
     * Upload of an already processed photo, always as jpg with sub-type "processed"; the loading
     * indicator is shown before the request is sent, nothing is returned, and this method hides
     * the indicator only on error.
     */
    public void uploadIdPhoto(final Context context, final String filePath) {
        showUploadingDialog(context);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("file_suffix", "jpg");
        requestMap.put("item_type", "id_photo_elec");
        requestMap.put("item_sub_type", "processed");

        ApiClient.getInstance().getApiService().ossUploadRequest(ApiClient.buildRequestBody(requestMap))
                .flatMap(new HandleRetFunction())
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.bindToLifecycle(context))
                .subscribe(new ImpDisposableObserver<PhotoUploadRequest>() {
                    @Override
                    public void onNext(PhotoUploadRequest request) {
                        // The server's accessKey is overwritten with the app's string resource
                        // before the protocol object is built, so the upload uses that key.
                        request.accessKey = context.getString(R.string.upload_access_key);
                        YunPhotoUploadRequestProtocol pp = new YunPhotoUploadRequestProtocol(request.host, request.accessKey, request.secretKey, request.callbackurl, request.callbackbody);
                        // uploadAsync is started from inside onNext, and its outcome is not
                        // reported back through this subscription.
                        pp.uploadAsync(request.bucket, request.object, filePath);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so ImpDisposableObserver's own error handling
                        // happens before the dialog is closed and the toast is shown.
                        super.onError(t);
                        // Mirrors showUploadingDialog: each of the two activity bases closes its
                        // own kind of dialog, and any other context gets only the toast.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).dismissProgress();
                        } else if (context instanceof me.goldze.mvvmhabit.base.BaseActivity) {
                            ((me.goldze.mvvmhabit.base.BaseActivity) context).dismissDialog();
                        }
                        ToastUtils.showLongToast(R.string.net_error);
                    }
                });
    }

    /**
     * Chooses the loading UI by activity base class; for a context that is neither, nothing is
     * shown and the upload still goes ahead.
     */
    private void showUploadingDialog(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).progressHud.showLoading(context.getString(R.string.pic_uploading));
        } else if (context instanceof me.goldze.mvvmhabit.base.BaseActivity) {
            ((me.goldze.mvvmhabit.base.BaseActivity) context).showDialog(R.string.pic_uploading);
        }
    }

    /**
     * Asks the server where to upload; a failed request or an error answer gives null.
     */
    private PhotoUploadRequest requestUploadTicket(HashMap<String, Object> requestMap) {
        // blockingFirst waits on the calling thread and rethrows a stream error as a
        // RuntimeException, and an empty stream throws NoSuchElementException, so these failures
        // end in null here.
        try {
            return ApiClient.getInstance().getApiService().ossUploadRequest(ApiClient.buildRequestBody(requestMap))
                    .flatMap(new HandleRetFunction<>())
                    .blockingFirst();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Synchronous upload of the file at Model.getInstance().getOriginalPath() with sub-type
     * "original"; the activity is used only to read the access-key string, and the result is never
     * null.
     */
    public YunPhotoUploadRequest requestOriginalUpload(Activity activity) {

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("file_suffix", "jpg");
        requestMap.put("item_type", "id_photo_elec");
        requestMap.put("item_sub_type", "original");

        PhotoUploadRequest request = requestUploadTicket(requestMap);

        // A ticket without a callbackurl counts as a failure, the same as no ticket at all, and no
        // upload is attempted.
        if (request == null || TextUtils.isEmpty(request.callbackurl)) {
            YunPhotoUploadRequest yunPhotoUploadRequest = new YunPhotoUploadRequest();
            yunPhotoUploadRequest.errorMsg = ResourceUtils.getString2(R.string.net_error);
            return yunPhotoUploadRequest;
        }

        request.accessKey = activity.getString(R.string.upload_access_key);
        YunPhotoUploadRequestProtocol pp = new YunPhotoUploadRequestProtocol(request.host, request.accessKey, request.secretKey, request.callbackurl, request.callbackbody);
        YunPhotoUploadRequest yunPhotoUploadRequest = pp.uploadSync(request.bucket, request.object, Model.getInstance().getOriginalPath());
        // A null upload result is turned into the same error object, so callers can check errorMsg
        // instead of testing for null.
        if (yunPhotoUploadRequest != null) {
            return yunPhotoUploadRequest;
        } else {
            yunPhotoUploadRequest = new YunPhotoUploadRequest();
            yunPhotoUploadRequest.errorMsg = ResourceUtils.getString2(R.string.net_error);
        }
        return yunPhotoUploadRequest;
    }

    /**
     * Same flow as requestOriginalUpload, but the caller picks the file, sub-type and suffix, and
     * the access key comes from ResourceUtils, so no Context is needed; for example
     * requestUpload(path, "original", "png") asks for a png ticket with sub-type "original".
     */
    public YunPhotoUploadRequest requestUpload(String filePath, String item_sub_type, String suffix) {

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("file_suffix", suffix);
        requestMap.put("item_type", "id_photo_elec");
        requestMap.put("item_sub_type", item_sub_type);

        PhotoUploadRequest request = requestUploadTicket(requestMap);

        if (request == null || TextUtils.isEmpty(request.callbackurl)) {
            YunPhotoUploadRequest yunPhotoUploadRequest = new YunPhotoUploadRequest();
            yunPhotoUploadRequest.errorMsg = ResourceUtils.getString2(R.string.net_error);
            return yunPhotoUploadRequest;
        }

        request.accessKey = ResourceUtils.getString2(R.string.upload_access_key);
        YunPhotoUploadRequestProtocol pp = new YunPhotoUploadRequestProtocol(request.host, request.accessKey, request.secretKey, request.callbackurl, request.callbackbody);
        YunPhotoUploadRequest yunPhotoUploadRequest = pp.uploadSync(request.bucket, request.object, filePath);
        if (yunPhotoUploadRequest != null) {
            return yunPhotoUploadRequest;
        } else {
            yunPhotoUploadRequest = new YunPhotoUploadRequest();
            yunPhotoUploadRequest.errorMsg = ResourceUtils.getString2(R.string.net_error);
        }
        return yunPhotoUploadRequest;
    }
}
