/*
 * Runs the check and preparation pipeline behind the photo page, chaining uploads, server checks,
 * downloads and local segmentation. checkPhoto checks the local file on an io thread, uploads it,
 * asks the server to check the uploaded photo and, on a pass, downloads the original and posts
 * PhotoEvent(2) through EventBus. allIsOk picks that event up and requests and downloads a matting
 * image. loadCompressedPhoto then hands a sampled bitmap to PreProcessingTask, which renders the
 * final photo and opens OptimizePhotoActivity. Failures travel as exceptions whose message is a
 * numeric code, and handleErrorCode turns them into alerts; uploadRequest, originalCheck and goods
 * are shared between the steps.
 */
package com.belviren.lanpai.ui.activity.photoShow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.photoseg.PhotoSeg;
import com.example.photoseg.utils.AssertUtils;
import com.example.photoseg.utils.PhotoSegUtils;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.MattingPath;
import com.belviren.lanpai.bean.bean.OriginalCheck;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.PhotoEvent;
import com.belviren.lanpai.bean.event.PhotoUploadSuccessEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.http.base.ResultCallbackProgress2;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoActivity;
import com.belviren.lanpai.ui.dialog.PictureCheckingDialog;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.Md5;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoShowViewModel extends BaseViewModel{
    /**
     * Copied from the activity's TYPE extra in initParam.
     */
    public int photoType;
    /**
     * At most one task is kept: startPreProcessing cancels the previous one before replacing it.
     */
    private PreProcessingTask preProcessingTask;
    /**
     * Set by uploadFunction. Its url feeds the server check, the original download and the matting
     * request, and allIsOk does nothing while it is null.
     */
    private YunPhotoUploadRequest uploadRequest;
    /**
     * Set in checkFunction before handleOriginalCheck runs, which posts this field rather than its
     * argument, so that order matters. PreProcessingTask and downloadOriginal read its face data.
     */
    private OriginalCheck originalCheck;
    private List<String> qualityCheckResult;
    private Goods goods;

    private PictureCheckingDialog checkingDialog;
    //重新拍摄
    public BindingCommand confirmCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //重新检测
    public BindingCommand retryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkPhoto();
        }
    });

    public PhotoShowViewModel(@NonNull Application application) {
        super(application);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @NonNull
    private Function<Integer, ObservableSource<BaseResponse<OriginalCheck>>> uploadFunction() {
        return new Function<Integer, ObservableSource<BaseResponse<OriginalCheck>>>() {
            @Override
            public ObservableSource<BaseResponse<OriginalCheck>> apply(Integer integer) throws Exception {
                //上传原始照片
                uploadRequest = UploadModel.getInstance().requestOriginalUpload((Activity) getContext());
                //数据异常时抛出异常
                validateUpload(uploadRequest);
                //Event 结果传出
                postUploadSuccess(uploadRequest);
                //request 检测照片
                ObservableSource<BaseResponse<OriginalCheck>> checkObservable = requestOriginalCheck(uploadRequest);
                return checkObservable;
            }
        };
    }

    @NonNull
    private Function<OriginalCheck, ObservableSource<Integer>> checkFunction() {
        return new Function<OriginalCheck, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(OriginalCheck originalCheck) throws Exception {
                PhotoShowViewModel.this.originalCheck = originalCheck;
                // 检测原始照片,将结果 post,不通过时抛出异常
                handleOriginalCheck(originalCheck);
                return Observable.just(8);
            }
        };
    }

    /**
     * Throws code 0 when the result or its face data is missing. A non-empty faceCheck always
     * fails, with the first matching code in this order: CF 2, CM 5, _ud 3, _ld 4, D 9. Because
     * contains compares whole list elements, a list such as ["X"] matches none of them and fails
     * with 0, which is shown as a server error. Quality results are posted only when faceCheck is
     * null or empty, and they do not stop the chain.
     */
    private void handleOriginalCheck(OriginalCheck check) throws Exception {
        if (check == null || check.faceppResult == null) {
            ToastUtils.showLongToast(R.string.net_error);
            throw new Exception("0");
        }
        // Sticky, so subscribers that register later still receive the latest check result.
        EventBus.getDefault().postSticky(originalCheck);
        List<String> faceCheck = check.faceCheck;
        if (!(faceCheck == null || faceCheck.isEmpty())) {//脸部检测结果
            int errorCode = 0;
            if (check.faceCheck.contains("CF")) {//无有效人脸
                errorCode = 2;
            } else if (check.faceCheck.contains("CM")) {
                errorCode = 5;
            } else if (check.faceCheck.contains("_ud")) {//人脸距离上边界距离太小
                errorCode = 3;
            } else if (check.faceCheck.contains("_ld")) {//人脸距离下边界距离太小
                errorCode = 4;
            } else if (check.faceCheck.contains("D")) {//照片离镜头太远
                errorCode = 9;
            }
            throw new Exception("" + errorCode);
        }

        List<String> imgCheck = check.imgCheck;
        if (!(imgCheck == null || imgCheck.isEmpty())) {
            qualityCheckResult = check.imgCheck;//质量检测结果
            postQualityResult();
        }
    }

    /**
     * Closes the progress dialog first so the alert is not covered. The alert has only its cancel
     * button, and a click reported at position -1 closes the page.
     */
    private void showAlert(String msg) {
        dismissChecking();
        new AlertView(msg, null, ResourceUtils.getString2(R.string.i_know), null, null,getContext(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if(position == -1) {
                    finish();
                }
            }
        }).show();
    }

    /**
     * Maps codes from checkPhoto's onError: 0 and 1 come from the local and upload checks, and 2
     * to 5 and 9 come from handleOriginalCheck. Only code 2 also posts PhotoEvent(1). Code 7 posts
     * the stored quality results without an alert, and unlisted codes do nothing.
     */
    private void handleErrorCode(String errorCode) {
        switch (Integer.valueOf(errorCode)) {
            case 9:
                showAlert(ResourceUtils.getString2(R.string.error_photo_too_far));
                break;
            case 2://未识别到人脸
                EventBus.getDefault().post(new PhotoEvent(1));
                showAlert(ResourceUtils.getString2(R.string.warming_no_face));
                break;
            case 1:
                showAlert(ResourceUtils.getString2(R.string.warming_size_to_small));
                break;
            case 3:
                showAlert(ResourceUtils.getString2(R.string.warming_face_top));
                break;
            case 4:
                showAlert(ResourceUtils.getString2(R.string.warming_face_btm));
                break;
            case 5:
                showAlert(ResourceUtils.getString2(R.string.warming_more_header));
                break;
            case 7://质量检测
                postQualityResult();
                break;
            case 0://服务器错误
                showAlert(ResourceUtils.getString2(R.string.server_work_error));
                break;
            default:
                break;
        }
    }

    /**
     * Posted sticky with event 100 and carries whatever quality list was last stored, which is
     * null if none was.
     */
    private void postQualityResult() {
        PhotoEvent event = new PhotoEvent(100);
        event.qualityCheckResult = qualityCheckResult;
        EventBus.getDefault().postSticky(event);
    }

    private void postUploadSuccess(YunPhotoUploadRequest uploadRequest) {
        PhotoUploadSuccessEvent event = new PhotoUploadSuccessEvent();
        event.yunPhotoUploadRequest = uploadRequest;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * The pattern allows zero digits, so an empty string matches; checkPhoto's onError tests for
     * emptiness before calling this.
     */
    public static boolean isDigits(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Decodes only the bounds, not the pixels, and both sides must be at least 500: 500x499 fails
     * and 500x500 passes. A file that cannot be decoded leaves both sizes at -1, so it also fails.
     */
    private boolean isImageLargeEnough(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (path == null || options.outHeight < 500 || options.outWidth < 500) {
            return false;
        } else {
            return true;
        }
    }

    private void startPreProcessing(Bitmap bitmap) {
        cancelPreProcessing();
        preProcessingTask = new PreProcessingTask(bitmap);
        preProcessingTask.execute();
    }

    private void cancelPreProcessing() {
        if (preProcessingTask != null) {
            preProcessingTask.cancel(true);
        }
    }

    private void loadCompressedPhoto() {
        // Decoding and AsyncTask.execute both happen on the main thread, which is where that class
        // expects to be started. Nothing happens when no current goods is set.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                goods = Model.getInstance().getCurrentGoods();
                if (goods != null) {
                    String originalPath = Model.getInstance().getOriginalPath();
                    Bitmap bitmap = ImageUtils.decodeSampledBitmap(originalPath, 1280, 1280);

                    startPreProcessing(bitmap);
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private class PreProcessingTask extends AsyncTask<Void, Void, Bitmap> {

        private Bitmap bitmap;

        PreProcessingTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // The size defaults to the goods size. For px goods with both user sizes present,
            // those strings replace it after their last three characters are dropped; for example,
            // a six-character value starting with "600" gives 600. parseInt throws if what remains
            // is not a number.
            int photoWidth = goods.photoWidth, photoHeight = goods.photoHeight;
            boolean px = "px".equals(goods.unit);
            if (px && (!TextUtils.isEmpty(goods.showHeightForUser) && !TextUtils.isEmpty(goods.showWidthForUser))) {
                String showHeight = goods.showHeightForUser, showWidth = goods.showWidthForUser;
                photoWidth = Integer.parseInt(showWidth.substring(0, showWidth.length() - 3));
                photoHeight = Integer.parseInt(showHeight.substring(0, showHeight.length() - 3));
            }

            // Goods whose content is blue, and goods with no colors, get color 0. Otherwise the
            // first listed color is used, and both renders below use the chosen color.
            if (Goods.isContentBlue(goods.bgClrJson) || goods.bgClrJson.isEmpty()) {
                goods.currentBgColor = 0x00000000;
            } else {
                goods.currentBgColor = goods.bgClrJson.get(0);
            }

            PhotoSeg photoSeg = PhotoSegUtils.getInstance().getPhotoSeg();
            // Checked after the size and color work, so currentBgColor is already set on goods
            // even when this returns null.
            if (originalCheck == null || originalCheck.faceppResult == null) {
                return null;
            }
            int[] size = originalCheck.faceImageSize();
            // Model.tag holds the path of the matting file written in downloadMatting. A result of
            // 0 is treated as failure.
            int type = photoSeg.pipelineProcess(bitmap, Model.getInstance().tag, 0, photoHeight, photoWidth, goods.topMargin, goods.btmMargin, px, originalCheck.faceppResult.toString(), size[0], size[1]);
            if (type == 0) {
                return null;
            }
            Model.getInstance().setOriginalPhoto(bitmap, originalCheck);
            String pinkPath = AssertUtils.copyAssetToFile(getContext(), "pink.png");
            String whitePath = AssertUtils.copyAssetToFile(getContext(), "whitening.png");
            // Rendered twice with the same arguments. The first result is stored as the edited
            // bitmap, and the second is saved and returned for the preview.
            Bitmap bitmapO = PhotoSegUtils.getInstance().getPhotoSeg().getFinalResult(pinkPath, whitePath, 0, 0, goods.currentBgColor);
            if (bitmapO == null) {
                return null;
            }

            Model.getInstance().setEditedBitmap(ImageUtils.convertBitmap(bitmapO));

            bitmapO = PhotoSegUtils.getInstance().getPhotoSeg().getFinalResult(pinkPath, whitePath, 0, 0, goods.currentBgColor);
            if (bitmapO == null) {
                return null;
            } else {
                // Saved as temp.jpg like every later render: the editor copies that file as the photo to upload.
                Bitmap show = ImageUtils.saveToTemp(ImageUtils.convertBitmap(bitmapO));
                return show;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The dialog is dismissed before the null check, so it is closed on both success and
            // failure.
            dismissChecking();

            // A missing dialog also counts as failure, since progress is reported on it next. Both
            // cases show the no-face text and close the page after 1000 ms.
            if (bitmap == null || checkingDialog == null) {
                ToastUtils.showLongToast(ResourceUtils.getString2(R.string.no_face_find));
                finishDelayed(1000L);
                return;
            }
            //处理完成显示结果
            checkingDialog.updateProgress(100);
            Model.getInstance().setPreviewBitmap(bitmap);

            OptimizePhotoActivity.startActivity(getContext());
            finish();
        }
    }

    /**
     * Sends the uploaded url under the key original, and uploadFunction returns this source to the
     * flatMap chain.
     */
    private ObservableSource<BaseResponse<OriginalCheck>> requestOriginalCheck(YunPhotoUploadRequest uploadRequest) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("original", uploadRequest.url);
        ObservableSource<BaseResponse<OriginalCheck>> observableSource = ApiClient.getInstance().getApiService().faceppImgCheck(ApiClient.buildRequestBody(params));
        return observableSource;
    }

    /**
     * A missing result and a failed one (retCode -1 or no url) both become code 0 after a
     * network-error toast, so onError then shows the server-error alert as well.
     */
    private void validateUpload(YunPhotoUploadRequest uploadRequest) throws Exception {
        if (uploadRequest == null) {
            ToastUtils.showLongToast(R.string.net_error);
            throw new Exception("0");
        }
        if (uploadRequest.retCode == -1 || TextUtils.isEmpty(uploadRequest.url)) {
            ToastUtils.showLongToast(R.string.net_error);
            throw new Exception("0");
        }
    }

    /**
     * The file name is a fixed 10-character prefix of a hash of the package name, so each download
     * writes the same cache file. On success, that path becomes Model's original path, the face
     * data from originalCheck is loaded into the shared PhotoSeg, and PhotoEvent(2) starts the
     * matting step. Failures show a toast on the main thread.
     */
    private void downloadOriginal(String url) {
        final String cacheDir = FileUtils.getCacheDir2();
        final File file = new File(cacheDir, Md5.md5Hex("com.belviren.lanpai".toString()).substring(0, 10) + ".jpg");
        OkHttpManager2.download(url, file, new ResultCallbackProgress2() {
            @Override
            public void onProgress(long total, long current) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnMainThread(() -> {
                    ToastUtils.showLongToast(R.string.net_error);
                    dismissChecking();
                });
            }

            @Override
            public void onResponse(Response response) {
                //保存在disk cache
                Model.getInstance().setOriginalPath(file.getAbsolutePath());

                Bitmap originBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                if (originBitmap != null) {
                    //将 faceppResult 和 resize 传给 parseFaceInfoFromJson
                    int[] size = originalCheck.faceImageSize();
                    PhotoSegUtils.getInstance().getPhotoSeg().parseFaceInfoFromJson(originBitmap, originalCheck.faceppResult.toString(), size[0], size[1]);
                    EventBus.getDefault().post(new PhotoEvent(2));
                } else {
                    ThreadUtils.runOnMainThread(() -> {
                        ToastUtils.showLongToast(R.string.net_error);
                        dismissChecking();
                    });
                }
            }
        });
    }

    //照片检测全部通过
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void allIsOk(PhotoEvent event) {
        // Runs on an EventBus background thread. It needs uploadRequest, so a PhotoEvent(2) from
        // FORCE_UPLOAD before any upload is ignored. An empty matting url ends the step without a
        // message.
        if (2 == event.event && uploadRequest != null) {
            requestMatting(uploadRequest.url)
                    .flatMap(new HandleRetFunction())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(getContext()))
                    .subscribe(new ImpDisposableObserver<MattingPath>() {
                        @Override
                        public void onNext(MattingPath mattingPath) {
                            //获取抠图结果，下载，解析
                            if (mattingPath != null && !TextUtils.isEmpty(mattingPath.url)) {
                                downloadMatting(mattingPath.url);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showLongToast(R.string.net_error);
                            dismissChecking();
                        }
                    });
        }
    }

    /**
     * The cache name comes from the first 10 characters of the url's hash, so each url gets its
     * own file. On success the path goes to Model.tag for the segmentation pipeline, and
     * loadCompressedPhoto then starts it.
     */
    private void downloadMatting(String url) {
        final String cacheDir = FileUtils.getCacheDir2();
        final File file = new File(cacheDir, Md5.md5Hex(url).substring(0, 10) + ".jpg");
        OkHttpManager2.download(url, file, new ResultCallbackProgress2() {
            @Override
            public void onProgress(long total, long current) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnMainThread(() -> {
                    ToastUtils.showLongToast(R.string.net_error);
                    dismissChecking();
                });
            }

            @Override
            public void onResponse(Response response) {
                //保存在disk cache
                Model.getInstance().tag = file.getAbsolutePath();
                loadCompressedPhoto();
            }
        });
    }

    private Observable<BaseResponse<MattingPath>> requestMatting(final String cacheUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("original", cacheUrl);
        Observable<BaseResponse<MattingPath>> observable
                = ApiClient.getInstance().getApiService().getFaceppImage(ApiClient.buildRequestBody(params));
        return observable;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRePhotoEvent(Event event) {
        switch (event.event) {
            case Event.RE_PHOTO:
                finish();
                break;
            case Event.FORCE_UPLOAD:
                EventBus.getDefault().post(new PhotoEvent(2));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPreProcessing();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void dismissChecking() {
        // Skipped once the activity is finishing, which is why the activity's finish calls this
        // before super.finish.
        if (checkingDialog != null && context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            checkingDialog.dismiss();
            checkingDialog.stopProgress();
        }
    }

    public void showChecking() {
        // Each call creates a new dialog and replaces the field, so only the latest one can be
        // dismissed. Its progress is started with 3000 ms.
        if (context != null && context instanceof PhotoShowActivity && !((PhotoShowActivity) context).isFinishing()) {
            checkingDialog = new PictureCheckingDialog(context);
            checkingDialog.show();
            checkingDialog.startProgress(3000L);
        }
    }

    public void checkPhoto() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Emits code 0 for a missing path and 1 for a file under 500 on a side. Otherwise
                // it emits -1, which starts the upload chain.
                if (TextUtils.isEmpty(Model.getInstance().getOriginalPath())) {
                    emitter.onError(new Exception("0"));
                } else if (!isImageLargeEnough(Model.getInstance().getOriginalPath())) {
                    emitter.onError(new Exception("1"));
                } else {
                    emitter.onNext(-1);
                }
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(PhotoShowViewModel.this.uploadFunction())
                .flatMap(new HandleRetFunction())
                .flatMap(PhotoShowViewModel.this.checkFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<Integer>() {
                    @Override
                    protected void onStart() {
                        // Shows the dialog as soon as the chain is subscribed, before any work
                        // runs.
                        showChecking();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissChecking();
                        String message = e.getMessage();
                        // Numeric messages are codes for handleErrorCode. Any other message, such
                        // as one from a network error, is shown as a toast.
                        if (TextUtils.isEmpty(message) || !isDigits(message)) {
                            ToastUtils.showLongToast(e.getMessage());
                        } else {
                            handleErrorCode(message);
                        }
                    }

                    @Override
                    public void onNext(Integer aBoolean) {
                        // Only the 8 from checkFunction moves on, to the original download using
                        // the upload url.
                        if (aBoolean == 8) {
                            downloadOriginal(uploadRequest.url);
                        }
                    }
                });
    }
}
