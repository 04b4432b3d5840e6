/*
 * Backs an order confirmation screen. It keeps the delivery address and the selected photo goods
 * in observable fields bound to the UI, and it reacts to EventBus events for addresses, uploads,
 * payment and size picks. When the size picker returns, it reads face data once, renders each
 * selected goods item on an io thread with PhotoSeg, and stores the results in the cache
 * directory. Submitting uploads the images, posts the order, then either opens payment or offers
 * to merge with other orders to the same address. parseFaceInfo fills sourceBitmap, processedFile,
 * originalCheck and the beauty settings, which processGoods then reads, so it must run first.
 */
package com.belviren.lanpai.ui.activity.confirmOrder;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.example.photoseg.PhotoSeg;
import com.example.photoseg.utils.AssertUtils;
import com.example.photoseg.utils.PhotoSegUtils;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.PayModel;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.AddAddr;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.ClothesOption;
import com.belviren.lanpai.bean.bean.GenBeautyImgOSSBean;
import com.belviren.lanpai.bean.bean.GetAddrOrder;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.MattingPath;
import com.belviren.lanpai.bean.bean.MergeOrder;
import com.belviren.lanpai.bean.bean.OrderSubmit;
import com.belviren.lanpai.bean.bean.OriginalCheck;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.bean.event.AddrEvent;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.MorePhotoSizeEvent;
import com.belviren.lanpai.bean.event.NetError;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.bean.event.PhotoUploadSuccessEvent;
import com.belviren.lanpai.bean.event.RequestError;
import com.belviren.lanpai.bean.param.AddAddrParam;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.http.base.RetException;
import com.belviren.lanpai.ui.activity.addr.AddAddrActivity;
import com.belviren.lanpai.ui.activity.main.MainViewModel;
import com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeActivity;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.ui.dialog.MergeOrderDialog;
import com.belviren.lanpai.utils.AppManagerHelper;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.Md5;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderViewModel extends BaseViewModel {

    /**
     * When true, the photo is fetched from originalUrl and checked on the server instead of being
     * taken from the model's picture bundle; it also turns clothes replacement off in
     * parseFaceInfo.
     */
    public boolean isFromUrl = false;
    public int orderType;
    public String remark = "";

    /**
     * Source image URL used only when isFromUrl is set; if it is null or empty, downloadImages
     * does nothing and the size picker opens with no new images.
     */
    public String originalUrl;
    public YunPhotoUploadRequest uploadRequest;
    /**
     * Passed unchanged into Model.buildOrderParams when the order is submitted.
     */
    public int couponType = 0;

    /**
     * Its data is sent to the size picker and copied into the model's more-goods list before
     * submitting; every use checks for null first.
     */
    public ConfirmOrderActivity.MoreSizeAdapter moreSizeAdapter;

    /**
     * Photo URL sent with the order when isFromUrl is set; submitOrder turns a null here into an
     * empty string.
     */
    public String processedUrl;

    /**
     * Holds the observable address and goods list that the screen binds to; replace values through
     * it so bound views are notified.
     */
    public final UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Prepares images if needed, then opens the size picker, whose result comes back through
     * getMoreSizeResultCallback.
     */
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            prepareImages();
        }
    });

    public BindingCommand addAddrCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openAddAddr();
        }
    });

    /**
     * Submits the order for direct payment; the server's list of other orders to the same address
     * decides whether the merge dialog is shown.
     */
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pay();
        }
    });

    /**
     * Asks for confirmation first, then submits without the address-order lookup and returns to
     * the home tab.
     */
    public BindingCommand mergePayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mergePay();
        }
    });

    /**
     * Set by ConfirmOrderPayTypeCallback right before openOrderDetail maps it to an action code.
     */
    private int payType;
    /**
     * Read by the 200 ms timer; if processing ends before the timer fires, the progress dialog is
     * never shown.
     */
    private boolean isProcessing = false;
    /**
     * Written by createOrderSubmitFunction on the io thread and read later in onNext on the main
     * thread; it is only set on the non-merge path, which is also the only path that reaches
     * onNext.
     */
    private int orderId;

    /**
     * Face-processing state: parseFaceInfo writes these fields and processGoods reads them for
     * every goods item.
     */
    private Bitmap sourceBitmap;
    private File processedFile;
    private OriginalCheck originalCheck;
    private boolean clothesEnabled;
    private boolean mietuBeautyEnabled;
    private int beautyLevel;
    private int smoothLevel;
    private ClothesOption clothesOption;

    /**
     * The isRegistered check keeps register from being called twice on the same instance, which
     * EventBus rejects.
     */
    public ConfirmOrderViewModel(@NonNull Application application) {
        super(application);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Edits the current address if one is set, otherwise opens an empty form; the result comes
     * back as an AddrEvent.
     */
    private void openAddAddr() {
        if (uiObservable.address.get() != null) {
            AddAddrActivity.startWithAddr(getContext(), uiObservable.address.get());
        } else {
            AddAddrActivity.start(getContext());
        }
    }

    /**
     * Stops with a toast if no address is set, because submitOrder reads addrId from it.
     */
    private void pay() {
        if (uiObservable.address.get() == null) {
            ToastUtils.showLongToast(R.string.please_add_addr);
            return;
        }

        ResourceUtils.getString2(R.string.pay_now_pager);
        if (uiObservable.address.get() == null) {
            ToastUtils.showLongToast(R.string.please_add_addr);
            return;
        }
        if (moreSizeAdapter != null) {
            // Copies the adapter's goods into the model because submitOrder reads and uploads the
            // model's list, not the adapter's.
            Model.getInstance().setMoreGoodsList(moreSizeAdapter.getData());
        }
        // false means the server is asked for other orders to the same address after the order is
        // created.
        submitOrder(remark, false);
    }

    /**
     * Needs an address for the same reason as pay.
     */
    private void mergePay() {
        if (uiObservable.address.get() == null) {
            ToastUtils.showLongToast(R.string.please_add_addr);
            return;
        }

        new AlertView("合并支付省邮费", ResourceUtils.getString2(R.string.take_more_photo_marked_words), null, null, new String[]{ResourceUtils.getString2(R.string.cancel), ResourceUtils.getString2(R.string.take_photo_more)}, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Button index 1 is the second entry of the button array; index 0 only closes the
                // dialog.
                if (position == 1) {
                    if (moreSizeAdapter != null) {
                        Model.getInstance().setMoreGoodsList(moreSizeAdapter.getData());
                    }
                    // true makes createOrderSubmitFunction return an empty stream, so onNext never
                    // runs and onComplete goes back to the home tab.
                    submitOrder(remark, true);
                }
            }
        }, false).show();
    }

    /**
     * Runs blocking network calls, so it must stay off the main thread; prepareImages calls it
     * inside Observable.defer on IoMainScheduler.
     */
    private void downloadImages() throws IOException {
        String generalUrl = originalUrl;

        if (!TextUtils.isEmpty(generalUrl)) {
            showDialog();

            Model model = Model.getInstance();
            String imageCacheDir = FileUtils.getCacheDir2();

            {
                // Cache file names are the first 10 hex characters of the URL's MD5 plus ".jpg",
                // so downloading the same URL again overwrites the same file.
                File previewFile = new File(imageCacheDir, Md5.md5Hex(generalUrl).substring(0, 10) + ".jpg");
                OkHttpManager2.downloadBlocking(generalUrl, previewFile);
                String previewFilePath = previewFile.getAbsolutePath();
                // The downloaded original becomes the model's preview path, which processGoods and
                // submitOrder later use.
                model.setPreviewPath(previewFilePath);
            }

            {
                HashMap<String, Object> param = new HashMap<>();
                param.put("original", generalUrl);
                // Asks the server for a matting image of the original; HandleRetFunction unwraps
                // the response and blockingFirst waits for it on this thread.
                String pinkMattingUrl = ((MattingPath) ApiClient.getInstance().getApiService().getFaceppImage(ApiClient.buildRequestBody(param)).flatMap(new HandleRetFunction()).blockingFirst()).url;

                File tagFile = new File(imageCacheDir, Md5.md5Hex(pinkMattingUrl).substring(0, 10) + ".jpg");
                OkHttpManager2.downloadBlocking(pinkMattingUrl, tagFile);
                String pinkMattingPath = tagFile.getAbsolutePath();
                // The matting image's local path is kept in the model's tag field.
                model.tag = pinkMattingPath;
            }
        }
    }

    /**
     * For a URL source, the cached bitmaps are cleared and released first so images from an
     * earlier photo are not reused; a local source opens the picker directly.
     */
    private void prepareImages() {
        if (isFromUrl) {
            Model model = Model.getInstance();
            model.clearPreviewBitmap(true);
            model.clearOriginalBitmap(true);
            model.releaseOriginalBitmap();
            model.releaseEditedBitmap();

            // defer postpones the blocking downloads until subscription, so they run on the
            // scheduler that IoMainScheduler applies.
            Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
                downloadImages();
                return Observable.just(true);
            })
                    .compose(new IoMainScheduler<>())
                    .subscribe(aBoolean -> {
                        dismissDialog();
                        openMorePhotoSize();
                    }, throwable -> {
                        dismissDialog();
                        // Server errors arrive as RetException and show the server's message; any
                        // other failure shows a generic download error.
                        if (throwable instanceof RetException) {
                            ToastUtils.showLongToast(throwable.getMessage());
                        } else {
                            ToastUtils.showLongToast(R.string.download_pic_error);
                        }
                    }, () -> {
                        dismissDialog();
                    });
        } else {
            openMorePhotoSize();
        }
    }

    /**
     * Called from doOnSubscribe in getMoreSizeResultCallback, so it runs on the io thread once
     * before any goods item is processed; anything it throws ends up in that observer's onError.
     */
    private void parseFaceInfo() {
        PhotoSeg photoSeg = PhotoSegUtils.getInstance().getPhotoSeg();
        {
            Model model2 = Model.getInstance();
            clothesOption = model2.getClothesOption();
            Goods currentGoods = model2.getCurrentGoods();
            beautyLevel = currentGoods.currentBeauty;
            smoothLevel = currentGoods.currentSmooth;
            mietuBeautyEnabled = currentGoods.currentUseMietuBeauty;
            // Clothes replacement needs a local photo, the goods item's clothes flag and a
            // non-null option.
            clothesEnabled = !isFromUrl && currentGoods.currentUseClothes && clothesOption != null;
            if (isFromUrl) {
                // url used for the face check and matting, replaced by the beautified one if enabled
                String originalUrl2 = originalUrl;
                {
                    // The original is downloaded and cached locally; the local bitmap is decoded
                    // from this file even when a beautified URL is used below.
                    byte[] originalUrlBytes = DownLoadManager.getInstance().download(originalUrl);
                    File file = new File(FileUtils.getCacheDir2(), Md5.md5Hex(originalUrl).substring(0, 10) + ".jpg");
                    FileUtils.writeBytesToFile(originalUrlBytes, file.getAbsolutePath(), false);

                    // With beautify on, the server returns a processed URL that replaces
                    // originalUrl2 for the face check and matting calls.
                    if (mietuBeautyEnabled) {
                        {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("processed", originalUrl);
                            originalUrl2 = ((GenBeautyImgOSSBean) ApiClient.getInstance().getApiService().genBeautifyImgOss(ApiClient.buildRequestBody(param)).flatMap(new HandleRetFunction()).blockingFirst()).processed;
                        }
                    }

                    {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("original", originalUrl2);
                        // The face check result supplies the JSON and image size that PhotoSeg
                        // needs.
                        originalCheck = (OriginalCheck) ApiClient.getInstance().getApiService().faceppImgCheck(ApiClient.buildRequestBody(param)).flatMap(new HandleRetFunction()).blockingFirst();
                    }
                    sourceBitmap = ImageUtils.decodeRotatedFile(file.getAbsolutePath(), 1280, 1280);
                }
                {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("original", originalUrl2);
                    // Matting is requested for the same URL as the face check, and its image is
                    // saved as processedFile for pipelineProcess.
                    MattingPath mattingPath = (MattingPath) ApiClient.getInstance().getApiService().getFaceppImage(ApiClient.buildRequestBody(param)).flatMap(new HandleRetFunction()).blockingFirst();
                    byte[] furtherUrlBytes = DownLoadManager.getInstance().download(mattingPath.url);
                    processedFile = new File(FileUtils.getCacheDir2(), Md5.md5Hex(mattingPath.url).substring(0, 10) + ".jpg");
                    FileUtils.writeBytesToFile(furtherUrlBytes, processedFile.getAbsolutePath(), false);
                }
            } else {
                // A local photo brings its bitmap, matting file and face check from the earlier
                // optimize step through the model.
                OptimizePhotoViewModel.PictureBundle bundle = model2.getPictureBundle();
                sourceBitmap = bundle.bitmap;
                processedFile = new File(bundle.filePath);
                originalCheck = bundle.faceCheck;
            }
            // The face image size reported by the check is passed with the JSON so PhotoSeg can
            // place the face data onto sourceBitmap.
            int[] size = originalCheck.faceImageSize();
            photoSeg.parseFaceInfoFromJson(sourceBitmap, originalCheck.faceppResult.toString(), size[0], size[1]);
        }
    }

    /**
     * Sends code 101 with the current goods, or null when the adapter is missing or empty, as a
     * sticky event so the picker still gets it if it registers after the post.
     */
    private void openMorePhotoSize() {
        MorePhotoSizeEvent morePhotoSizeEvent = new MorePhotoSizeEvent();
        morePhotoSizeEvent.event = 101;
        {
            if (moreSizeAdapter == null || moreSizeAdapter.getData() == null || moreSizeAdapter.getData().isEmpty()) {
                morePhotoSizeEvent.mGoodsBeanList = null;
                EventBus.getDefault().postSticky(morePhotoSizeEvent);
            } else {
                morePhotoSizeEvent.mGoodsBeanList = moreSizeAdapter.getData();
                EventBus.getDefault().postSticky(morePhotoSizeEvent);
            }
        }
        MorePhotoSizeActivity.start(getContext());
    }

    /**
     * Sticky, so an upload result posted before this view model existed is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true)
    public void gainPhotoUploadSuccessEvent(final PhotoUploadSuccessEvent event) {
        uploadRequest = event.yunPhotoUploadRequest;
    }

    /**
     * A PAY event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event event) {
        if (event.event == Event.PAY) {
            finish();
        }
    }

    /**
     * Sticky with the default posting thread, so the latest address posted earlier fills the field
     * at registration time.
     */
    @Subscribe(sticky = true)
    public void getLastAddress(GetLatestAddr bean) {
        uiObservable.address.set(bean);
    }

    //获取MorePhotoSizeActivity结果队列
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreSizeResultCallback(MorePhotoSizeEvent event) {
        if (event.event == 100) {
            List<Goods> goodsList = collectSelectedGoods(event.goodsBeanListMap);
            // With nothing selected, the shown list is cleared and no processing starts.
            if (goodsList.isEmpty()) {
                setGoodsList(goodsList);
            } else {
                isProcessing = true;
                // The progress dialog waits 200 ms so a short run finishes without a dialog
                // flashing on screen.
                Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (isProcessing) {
                                showDialog(); // 处理过程中为显示mProgressDialog
                            }
                        });

                // Each goods item is processed in order on the io thread; only completion matters,
                // so onNext does nothing.
                Observable.fromIterable(goodsList)
                        .doOnNext(goods -> {
                            processGoods(goods);
                        })
                        .doOnSubscribe(subscription -> {
                            parseFaceInfo();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ImpDisposableObserver<Goods>() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                isProcessing = false;
                                // The list is shown only after every item has been processed; on
                                // error the previous list stays as it was.
                                setGoodsList(goodsList);
                                ConfirmOrderViewModel.this.dismissDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                isProcessing = false;
                                ConfirmOrderViewModel.this.dismissDialog();
                                LogUtils.logInfo("信息错误>" + e.getMessage());
                            }

                            @Override
                            public void onNext(Goods goods) {
                                // do nothing
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNetError(NetError error) {
        dismissDialog();

        // Every network error closes the progress dialog, but only an upload failure shows a
        // toast.
        if (error.error == NetError.YUN_ELEC_UPLOAD_REQUEST_NET_ERROR) {
            ToastUtils.showShortToast(ResourceUtils.getString2(R.string.upload_orig_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestError(RequestError error) {
        dismissDialog();
        if (error.error == RequestError.YUN_ELEC_UPLOAD_REQUEST_REQUEST_ERROR) {
            ToastUtils.showShortToast(ResourceUtils.getString2(R.string.upload_orig_error));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAddrEvent(AddrEvent event) {
        // Code 100 means the address form was saved: the id comes from the server response and
        // every other field from the submitted form.
        if (event.event == 100) {
            AddAddrParam param = event.mAddAddrParam;
            AddAddr back = event.mAddAddrBean;
            GetLatestAddr bean = new GetLatestAddr();
            bean.addrId = back.addrId;
            bean.addrDetail = param.addr_detail;
            bean.cityCode = param.city_code;
            bean.consigneeName = param.consignee_name;
            bean.consigneeTelephone = param.consignee_telephone;
            bean.provinceCode = param.province_code;
            bean.countyCode = param.county_code;
            uiObservable.address.set(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeGetLatestAddrBean(GetLatestAddr bean) {
        // Setting null first forces a change notification, because ObservableField only notifies
        // when the new value is a different instance.
        uiObservable.address.set(null);
        uiObservable.address.set(bean);
    }

    /**
     * Renders one goods item into a cached image path and marks it done; it blocks on native work
     * and on Glide, so it must run off the main thread.
     */
    private void processGoods(Goods g) throws InterruptedException, java.util.concurrent.ExecutionException {
        PhotoSeg photoSeg = PhotoSegUtils.getInstance().getPhotoSeg();

        Model model = Model.getInstance();

        int unitHopePixelWidth = g.photoWidth;
        int unitHopePixelHeight = g.photoHeight;
        boolean isPixelUnit = false;

        // For pixel units, the target size comes from the user-facing strings: the last three
        // characters are dropped and the rest is parsed as an integer, so the strings must end
        // with exactly three non-digit characters.
        if (getContext().getString(R.string.px).equals(g.unit)) {
            isPixelUnit = true;
            if (!TextUtils.isEmpty(g.showHeightForUser) && !TextUtils.isEmpty(g.showWidthForUser)) {
                String heightForUser = g.showHeightForUser;
                String widthForUser = g.showWidthForUser;
                unitHopePixelWidth = Integer.parseInt(widthForUser.substring(0, widthForUser.length() - 3));
                unitHopePixelHeight = Integer.parseInt(heightForUser.substring(0, heightForUser.length() - 3));
            }
        }
        int[] size = originalCheck.faceImageSize();
        // The numeric 0 argument is passed through as-is. A return code of 0 reuses the model's
        // preview image, and any other code renders a final image from the parsed face data.
        int errorCode = photoSeg.pipelineProcess(sourceBitmap, processedFile.getAbsolutePath(), 0, unitHopePixelHeight, unitHopePixelWidth, g.topMargin, g.btmMargin, isPixelUnit, originalCheck.faceppResult.toString(), size[0], size[1]);
        if (errorCode == 0) {
            g.isChangeOk = true;
            g.bitmapPath = model.getPreviewPath();
        } else {
            // The native calls take file paths, so the two image assets are copied out of the APK
            // first.
            String assetPink = AssertUtils.copyAssetToFile(context, "pink.png");
            String assetWhiten = AssertUtils.copyAssetToFile(context, "whitening.png");
            Bitmap resultBmp;
            if (clothesEnabled) {
                // Glide's get() blocks until the clothes image is downloaded, and the original
                // size is kept.
                File file = Glide.with(context)
                        .load(clothesOption.url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                // The code string is split on spaces with empty tokens dropped, so "10  20 30 40"
                // becomes [10, 20, 30, 40]; at least four numbers are needed for the call below.
                List<Integer> rgb = Observable.fromArray(clothesOption.code.split(" "))
                        .filter(s -> !TextUtils.isEmpty(s))
                        .map(s -> Integer.parseInt(s))
                        .toList()
                        .blockingGet();
                resultBmp = photoSeg.getFinalResultCloth(assetPink, assetWhiten,
                        beautyLevel, smoothLevel, g.currentBgColor,
                        file.getAbsolutePath(), rgb.get(0), rgb.get(1), rgb.get(2), rgb.get(3));
            } else {
                resultBmp = photoSeg.getFinalResult(assetPink, assetWhiten, beautyLevel, smoothLevel, g.currentBgColor);
            }
            if (resultBmp != null) {
                // The key joins the settings without separators: goodsId 5, colour 2, size
                // 295x413, margins 10 and 20 give "522954131020", whose MD5 prefix names the file,
                // so the same settings reuse the same path.
                String key = "" + g.goodsId + g.currentBgColor + g.photoWidth + g.photoHeight + g.topMargin + g.btmMargin;
                String picDir = FileUtils.getCacheDir2();
                String filename = Md5.md5Hex(key).substring(0, 10);
                final String picPath = new File(picDir, filename).getAbsolutePath() + ".jpg";
                ImageUtils.saveBitmap(resultBmp, picPath, 100);
                g.isChangeOk = true;
                g.bitmapPath = picPath;
            } else {
                // A null render still marks the item done, falling back to the preview image.
                g.isChangeOk = true;
                g.bitmapPath = model.getPreviewPath();
            }
        }
    }

    /**
     * Shows a progress dialog, uploads images, submits the order, then shows payment or the merge
     * dialog; binding to the lifecycle drops results after the screen is destroyed.
     */
    private void submitOrder(final String remark, final boolean isFromMorePhotoSize) {
        showDialog(ResourceUtils.getString2(R.string.order_submiting));
        final Model model = Model.getInstance();
        // Uploads happen in defer, so they block an io thread at subscription instead of the
        // caller.
        Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() throws Exception {
                String originalUrl = "";
                if (isFromUrl) {
                    // A URL source sends processedUrl as is; a local source uploads the preview
                    // file to get a URL.
                    originalUrl = processedUrl;
                    if (originalUrl == null) {
                        originalUrl = "";
                    }
                } else {
                    String picPath = model.getPreviewPath();
                    originalUrl = UploadModel.getInstance().requestUpload(picPath, "processed", "jpg").url;
                }

                List<Goods> goods = model.getMoreGoodsList();
                // Each goods image is uploaded one by one and its URL is stored on the item before
                // the order parameters are built.
                for (Goods g : goods) {
                    g.cacheProcessedUrl = UploadModel.getInstance().requestUpload(g.bitmapPath, "processed", "jpg").url;
                }
                return Observable.just(originalUrl);
            }
        })
                .flatMap(new Function<String, ObservableSource<List<GetAddrOrder>>>() {
                    @Override
                    public ObservableSource<List<GetAddrOrder>> apply(String photoUrl) {
                        // The address is read on the io thread; pay and mergePay already checked
                        // that it was set.
                        int addrId = uiObservable.address.get().addrId;

                        HashMap<String, Object> params = model.buildOrderParams(orderType, addrId, couponType, remark, photoUrl);
                        return ApiClient.getInstance().getApiService().orderSubmit(ApiClient.buildRequestBody(params))
                                .flatMap(new HandleRetFunction())
                                //获取订单号
                                .flatMap(createOrderSubmitFunction(isFromMorePhotoSize))
                                .flatMap(new HandleRetFunction());
                    }
                })
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<List<GetAddrOrder>>() {
                    @Override
                    public void onNext(List<GetAddrOrder> orderBeanList) {
                        // No other orders to merge with opens payment for this order directly;
                        // otherwise the merge dialog lists them.
                        if (orderBeanList == null || orderBeanList.isEmpty()) {
                            PayModel.getInstance().showPayDialogInThread(ConfirmOrderViewModel.this.getContext(), new ConfirmOrderPayTypeCallback(orderId), orderId);
                        } else {
                            showMergeOrderDialog(orderId, orderBeanList);
                        }
                        // Every delivered result resets the stored can_use_discount flag to 0.
                        SPUtil.getInstance().putInt("can_use_discount", 0);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ConfirmOrderViewModel.this.dismissDialog();
                        // Only the merge path returns to the home tab, because its stream
                        // completes without any onNext.
                        if (isFromMorePhotoSize) {
                            AppManagerHelper.goToMainTab(MainViewModel.Tabs.home);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ConfirmOrderViewModel.this.dismissDialog();
                        // The progress dialog is closed and the error message is shown; the order
                        // may or may not have been created on the server by then.
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
    }

    @NonNull
    private Function<OrderSubmit, ObservableSource<BaseResponse<List<GetAddrOrder>>>> createOrderSubmitFunction(final boolean isFromMorePhotoSize) {
        return new Function<OrderSubmit, ObservableSource<BaseResponse<List<GetAddrOrder>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<GetAddrOrder>>> apply(OrderSubmit orderSubmit) {
                if (isFromMorePhotoSize) {
                    return Observable.empty();
                } else {
                    HashMap<String, Object> addrOrderParams = new HashMap<>();
                    addrOrderParams.put("order_id", orderSubmit.orderId);
                    orderId = orderSubmit.orderId;
                    return ApiClient.getInstance().getApiService().getAddrOrders(ApiClient.buildRequestBody(addrOrderParams));
                }
            }
        };
    }

    /**
     * Maps the chosen pay type to an order detail action (0 to 4, 1 to 3, 12 to 5, anything else
     * to 0), opens the detail screen and closes this one.
     */
    private void openOrderDetail(final int orderId, final int payType) {
        int action;
        switch (payType) {
            case 0:
                action = 4;
                break;
            case 1:
                action = 3;
                break;
            case 12:
                action = 5;
                break;
            default:
                action = 0;
                break;
        }

        OrderDetailActivity.startWithAction(getContext(), orderId, action);
        finish();
    }

    /**
     * Keeps its own order id, so a merged order is paid under the merged id rather than the field
     * orderId.
     */
    private class ConfirmOrderPayTypeCallback implements PayModel.PayTypeCallback {
        private int orderId;

        ConfirmOrderPayTypeCallback(int orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onCmbPay() {
            {
                // CMB and WeChat post a sticky START_PAY event with order type 1 before opening
                // details; Alipay goes straight to details.
                PayEvent payEvent = new PayEvent();
                payEvent.event = PayEvent.START_PAY;
                payEvent.orderId = orderId;
                payEvent.orderType = 1;
                EventBus.getDefault().postSticky(payEvent);
            }
            payType = 12;
            openOrderDetail(orderId, payType);
        }

        @Override
        public void onAlipayPay() {
            payType = 1;
            openOrderDetail(orderId, payType);
        }

        @Override
        public void onWechatPay() {
            {
                PayEvent payEvent = new PayEvent();
                payEvent.event = PayEvent.START_PAY;
                payEvent.orderId = orderId;
                payEvent.orderType = 1;
                EventBus.getDefault().postSticky(payEvent);
            }
            payType = 0;
            openOrderDetail(orderId, payType);
        }
    }

    /**
     * Merge pay sends the chosen ids to mergeOrders; declining closes the dialog and pays only the
     * new order.
     */
    private void showMergeOrderDialog(int orderId, List<GetAddrOrder> orderBeanList) {
        MergeOrderDialog dialog = new MergeOrderDialog(getContext());
        dialog.setRequestCallback(new MergeOrderDialog.MergeOrderRequestCallback2() {
            @Override
            public void onMergePay(MergeOrderDialog dialog, List<Integer> orderIds) {
                mergeOrders(dialog, orderIds);
            }

            @Override
            public void onNoMerge(MergeOrderDialog dialog) {
                dialog.dismiss();
                PayModel.getInstance().showPayDialogInThread(ConfirmOrderViewModel.this.getContext(), new ConfirmOrderPayTypeCallback(orderId), orderId);
            }
        });
        dialog.setOrders(orderBeanList, orderId);
        dialog.show();
    }

    //合并发货的网络请求
    private void mergeOrders(final MergeOrderDialog dialog, final List<Integer> orderIdList) {
        HashMap<String, Object> mergeOrderParams = new HashMap<>();
        mergeOrderParams.put("order_array", orderIdList);
        if (orderIdList == null || orderIdList.size() <= 1) {
            ToastUtils.showShortToast("请勾选需要合并发货的订单");
            return;
        }
        showDialog();
        ApiClient.getInstance().getApiService().mergeOrders(ApiClient.buildRequestBody(mergeOrderParams))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<MergeOrder>() {
                    @Override
                    public void onNext(MergeOrder mergeOrder) {
                        ConfirmOrderViewModel.this.dismissDialog();
                        dialog.dismiss();
                        PayModel.getInstance().showPayDialogInThread(ConfirmOrderViewModel.this.getContext(), new ConfirmOrderPayTypeCallback(mergeOrder.orderId), mergeOrder.orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ConfirmOrderViewModel.this.dismissDialog();
                        // Any failure closes only the progress dialog and leaves the merge dialog
                        // open for another try.
                        ToastUtils.showShortToast(R.string.net_error);
                    }
                });
    }

    /**
     * Clears and then refills the same list instance, so bound views see the whole content
     * replaced.
     */
    private void setGoodsList(List<Goods> goodsList) {
        uiObservable.goodsList.clear();
        uiObservable.goodsList.addAll(goodsList);
    }

    /**
     * Flattens the picker's map and keeps only items with a count above zero, skipping null lists;
     * the kept items are reset to be shown and reprocessed, with isChangeOk false until
     * processGoods sets it.
     */
    private List<Goods> collectSelectedGoods(Map<String, List<Goods>> srcMap) {
        List<Goods> goodsList = new ArrayList<>();
        for (Map.Entry<String, List<Goods>> entry : srcMap.entrySet()) {
            List<Goods> tempList = entry.getValue();
            if (tempList != null) {
                for (int i = 0; i < tempList.size(); i++) {
                    Goods bean = tempList.get(i);
                    if (bean.currentCount > 0) {
                        bean.editStatus = 3;
                        bean.isShowImage = true;
                        bean.isNeedChangeImage = true;
                        bean.isChangeOk = false;
                        goodsList.add(bean);
                    }
                }
            }
        }
        return goodsList;
    }

    /**
     * Bound by the screen; address is null until one is loaded or added, and goodsList is only
     * replaced through setGoodsList.
     */
    public static class UIChangeObservable {
        public final ObservableField<GetLatestAddr> address = new ObservableField<GetLatestAddr>();
        public final ObservableArrayList<Goods> goodsList = new ObservableArrayList<Goods>();
    }
}
