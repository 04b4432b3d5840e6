/*
 * Screen state and logic for a photo-adjustment page: beauty levels, background colour, optional
 * clothes overlay and an optional printable paper layout, followed by order submission. loadGoods
 * copies the current goods, photos and face check from the Model singleton into observable fields
 * and bundles. Each user change writes the settings back to Model through saveSettings, then runs
 * one background job through runProcess; a newer job disposes the older one, and results replace
 * the preview and paper bitmaps. Submitting either fetches an address and opens the confirm page,
 * or picks a pay channel, uploads the preview, submits the order when an upload event arrives and
 * opens the order detail page.
 */
package com.belviren.lanpai.ui.activity.optimizephoto;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.example.photoseg.PhotoSeg;
import com.example.photoseg.utils.AssertUtils;
import com.example.photoseg.utils.PhotoSegUtils;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.PayModel;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.ClothesOption;
import com.belviren.lanpai.bean.bean.GenBeautyImgOSSBean;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.MattingPath;
import com.belviren.lanpai.bean.bean.OrderSubmit;
import com.belviren.lanpai.bean.bean.OriginalCheck;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.dm.PriceManager;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.bean.event.PhotoUploadSuccessEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.RetException;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderActivity;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.Md5;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ShareUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptimizePhotoViewModel extends BaseViewModel {

    /**
     * Pay type chosen in payForPhoto (-1, 0, 1 or 12); onOrderSubmitted later maps it to the
     * action code for the detail page.
     */
    private int payChannel;

    public OptimizePhotoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // sticky events such as PhotoUploadSuccessEvent are delivered as soon as this call
        // returns.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters first so no event handler touches bitmaps after they are recycled, then frees
     * both bundle bitmaps and the current preview and paper bitmaps.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (originalBundle != null) {
            ImageUtils.recycleBitmap(originalBundle.bitmap);
        }
        if (processedBundle != null) {
            ImageUtils.recycleBitmap(processedBundle.bitmap);
        }
        recycleBitmaps();
        super.onDestroy();
    }

    /**
     * Goods snapshot taken in loadGoods; its size, margins, unit and colour list drive rendering,
     * layout and prices.
     */
    private Goods goods;

    public final Goods getGoods() {
        return goods;
    }

    /**
     * Image URLs from the original face check, or an empty list when the check has none.
     */
    public final ObservableField<List<String>> imageUrls = new ObservableField<>();

    public final ObservableInt tabIndex = new ObservableInt(0);

    /**
     * Colour flags built from the goods colour list; backgroundColor holds the chosen colour code
     * and starts at the first list entry.
     */
    public final ObservableField<SupportedBackgroundColors> backgroundColors = new ObservableField<>();
    public final ObservableInt backgroundColor = new ObservableInt(0);

    /**
     * beautyOn is the user's toggle; refreshPrices and saveSettings treat beauty as active only
     * when beautyAllowed is also true.
     */
    public final ObservableBoolean beautyAllowed = new ObservableBoolean(false);
    public final ObservableBoolean beautyOn = new ObservableBoolean(false);
    public final ObservableInt whiteningLevel = new ObservableInt(0);
    public final ObservableInt pinkLevel = new ObservableInt(0);

    /**
     * clothesItems is rebuilt in loadGoods from DataManager's clothes list, one item view model
     * per option, each holding a reference back to this view model.
     */
    public final ObservableBoolean clothesSupported = new ObservableBoolean(false);
    public final ObservableField<ClothesOption> selectedClothes = new ObservableField<>();
    public final ObservableList<ClothesOptionItemViewModel> clothesItems = new ObservableArrayList<>();
    public final ItemBinding<ClothesOptionItemViewModel> clothesItemBinding =
            ItemBinding.of(2, R.layout.layout_optimize_photo_clothes_item);
    public final BindingRecyclerViewAdapter<ClothesOptionItemViewModel> clothesAdapter =
            new BindingRecyclerViewAdapter<>();

    /**
     * Prices come from Model in refreshPrices and are recomputed whenever beauty, clothes or
     * orderMode change.
     */
    public final ObservableBoolean printable = new ObservableBoolean();
    public final ObservableInt listPrice = new ObservableInt();
    public final ObservableInt totalPrice = new ObservableInt();

    /**
     * Prompt shown beside the submit button, set by refreshActionState and reset to 0 after
     * onSubmitClick.
     */
    public final ObservableInt actionType = new ObservableInt(0);
    //0-不显示；1-应用市场好评；2-分享

    public final ObservableInt rewardAmount = new ObservableInt();

    public final ObservableInt orderMode = new ObservableInt(0); // 预览调整页面调用时的模式 打印 or 电子照

    /**
     * True from the start of runProcess until the job completes or fails; submitOrder refuses to
     * proceed while it is set.
     */
    public final ObservableBoolean processing = new ObservableBoolean(false);
    /**
     * Set while a clothes change is being rendered and cleared by the completion callback of that
     * job.
     */
    public final ObservableBoolean resultPending = new ObservableBoolean(false);
    public final ObservableField<Bitmap> beforeBitmap = new ObservableField<>();
    public final ObservableField<Bitmap> afterBitmap = new ObservableField<>();

    /**
     * Immutable triple of a decoded photo, the file path passed to the segmentation pipeline and
     * its face-check result; one holds the original photo, the other the beautified one.
     */
    public static final class PictureBundle {
        public final Bitmap bitmap;
        public final String filePath;
        public final OriginalCheck faceCheck;

        public PictureBundle(@NonNull Bitmap bitmap, String filePath, @NonNull OriginalCheck faceCheck) {
            this.bitmap = bitmap;
            this.filePath = filePath;
            this.faceCheck = faceCheck;
        }
    }

    /**
     * Built in loadGoods from the Model's original bitmap, its tag as file path and its face
     * check.
     */
    private PictureBundle originalBundle;

    /**
     * Filled lazily by loadProcessedBundle the first time beauty is switched on, and reused
     * afterwards.
     */
    private PictureBundle processedBundle;

    /**
     * Flags telling which of the colour codes 0 to 3 the goods allows, plus whether exactly one
     * code is offered.
     */
    public static final class SupportedBackgroundColors {
        public final boolean supportsColor0;
        public final boolean supportsColor1;
        public final boolean supportsColor2;
        public final boolean supportsColor3;
        public final boolean singleColor;
        public final int singleColorValue;

        /**
         * The list must not be empty; loadGoods adds code 0 to an empty list before calling this,
         * so it never throws from there.
         */
        private SupportedBackgroundColors(List<Integer> colors) {
            if (colors.isEmpty()) {
                throw new AssertionError("colors must be not empty");
            }
            this.supportsColor0 = colors.contains(0);
            this.supportsColor2 = colors.contains(2);
            this.supportsColor1 = colors.contains(1);
            this.supportsColor3 = colors.contains(3);
            // Size, not distinct values, decides: [2] gives singleColor true and value 2, [0, 1]
            // gives false and -1, and [1, 1] also gives false and -1.
            singleColor = colors.size() == 1;
            singleColorValue = singleColor ? colors.get(0) : -1;
        }
    }

    /**
     * The running process job; runProcess disposes it before starting a new one so only the latest
     * settings produce a result.
     */
    private Disposable processDisposable;

    /**
     * The preview bitmap handed over by Model; recycleBitmaps never frees it so it can be shown
     * again for comparison.
     */
    private Bitmap sourceBitmap;
    public Bitmap getSourceBitmap(){
        return sourceBitmap;
    }

    /**
     * Resets the page from Model; if no goods is current it returns before touching any state,
     * leaving earlier values in place.
     */
    public void loadGoods() {
        Model model = Model.getInstance();
        goods = model.getCurrentGoods();
        if (goods == null) {
            return;
        }
        // A goods name contained in the literal marks the photo as not printable, which disables
        // the paper layout and print path.
        boolean printable = !"自定义证件照".contains(goods.goodsName);
        recycleBitmaps();
        // Bitmaps from a previous load are freed before the new bundle and preview replace them.
        originalBundle = new PictureBundle(model.getOriginalBitmap(), model.tag, model.getOriginalCheck());
        sourceBitmap = model.getPreviewBitmap();
        beforeBitmap.set(model.getPreviewBitmap());
        PriceManager priceManager = DataManager.getInstance().getPriceManager();
        this.printable.set(printable);
        // Only the paper layout is rendered here; the preview itself is returned unchanged, so the
        // first result keeps sourceBitmap as the preview.
        if (printable) {
            runProcess(() -> {
                Bitmap afterbitmap = createPaperLayout(beforeBitmap.get());
                return new PhotoProcessResult(beforeBitmap.get(), afterbitmap);
            }, null, null);
        }
        List<String> imgCheck = originalBundle.faceCheck.imgCheck;
        if (imgCheck == null) {
            imageUrls.set(Collections.emptyList());
        } else {
            imageUrls.set(imgCheck);
        }
        // The goods list itself is modified: an empty list gets code 0 added, so every later read
        // of it, here and elsewhere, sees at least one colour.
        List<Integer> bgClrJson = goods.bgClrJson;
        if (bgClrJson.isEmpty()) {
            bgClrJson.add(0);
        }
        backgroundColors.set(new SupportedBackgroundColors(bgClrJson));
        backgroundColor.set(bgClrJson.get(0));
        beautyAllowed.set(priceManager.isSupportBeautify());
        beautyOn.set(false);
        clothesSupported.set(priceManager.isSupportClothes());
        // Options are wrapped in a fresh list of item view models each load; clear runs first so
        // repeated loads do not duplicate entries.
        List<ClothesOption> clothesOptionList = DataManager.getInstance().getClothes();
        clothesItems.clear();
        for (ClothesOption clothesOption : clothesOptionList) {
            ClothesOptionItemViewModel viewModel = new ClothesOptionItemViewModel(this, clothesOption);
            clothesItems.add(viewModel);
        }
        // Prompt state is set before prices; refreshPrices reads the beauty and clothes flags set
        // just above.
        refreshActionState();
        refreshPrices();
    }

    /**
     * Called before each new result is shown and on destroy; the paper bitmap is always freed, the
     * preview only when it differs from sourceBitmap.
     */
    private void recycleBitmaps() {
        // The source photo stays: it is shown again for comparison, and the first result shows it.
        if (beforeBitmap.get() != sourceBitmap) {
            ImageUtils.recycleBitmap(beforeBitmap.get());
        }
        ImageUtils.recycleBitmap(afterBitmap.get());
    }

    /**
     * Output of one process job: the rendered preview and its paper layout, which is null when not
     * printable or when the layout fails.
     */
    public static final class PhotoProcessResult {
        public final Bitmap previewBitmap;
        public final Bitmap paperBitmap;

        public PhotoProcessResult(Bitmap previewBitmap, Bitmap paperBitmap) {
            this.previewBitmap = previewBitmap;
            this.paperBitmap = paperBitmap;
        }
    }

    /**
     * Reached after a review or a completed share; mode 1 makes refreshPrices count paper, so
     * prices change on the next read.
     */
    private void switchToPrintMode() {
        orderMode.set(1);
        refreshPrices();
    }

    /**
     * For example, with beauty allowed and on, no clothes and orderMode 0, both prices are
     * computed with beauty true, clothes false and paper false; listPrice uses Model's paper price
     * and totalPrice its electronic price.
     */
    private void refreshPrices() {
        boolean beauty = beautyAllowed.get() && beautyOn.get();
        boolean clothes = clothesSupported.get() && selectedClothes.get() != null;
        boolean paper = orderMode.get() != 0;
        Model model = Model.getInstance();
        int listPrice = model.calculatePaperPrice(goods, beauty, clothes, paper);
        int totalPrice = model.calculateElecPrice(goods, beauty, clothes, paper);
        this.listPrice.set(listPrice);
        this.totalPrice.set(totalPrice);
    }

    /**
     * Chooses the prompt: with discounts disabled it is always 0, otherwise review (1) or share
     * (2) depending on installed apps and server flags.
     */
    private void refreshActionState() {
        PriceManager priceManager = DataManager.getInstance().getPriceManager();
        boolean canUseDiscount = priceManager.getCanUseDiscount() == 1;
        if (!canUseDiscount) {
            this.actionType.set(0);
            return;
        }
        // Example: discount allowed, review price 3, Weibo installed and a non-Huawei device gives
        // actionType 1 with rewardAmount set to the share discount.
        boolean reviewSubmitted = priceManager.getShareEviewPrice() > 0;
        boolean weiboInstalled = ApkUtils.isWeiboInstalled(context);
        int discountAmount = priceManager.getShareDiscount();
        boolean wechatInstalled = ApkUtils.isWechatInstalled(context);
        boolean promotionActive = !TextUtils.equals(DataManager.getInstance().getSharePromotion(), "none");
        // On a Huawei device with the Huawei share flag at 0 the review prompt is hidden instead
        // of falling back to the share prompt.
        if (reviewSubmitted && weiboInstalled) {
            boolean noQqPermission = "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                    && DataManager.getInstance().getHuaweiShare() == 0;
            if (noQqPermission) {
                this.actionType.set(0);
            } else {
                this.actionType.set(1);
                this.rewardAmount.set(discountAmount);
            }
        } else {
            // Sharing needs a positive discount, WeChat installed and a promotion value other than
            // "none".
            if (discountAmount > 0 && wechatInstalled && promotionActive) {
                this.actionType.set(2);
                this.rewardAmount.set(discountAmount);
            } else {
                this.actionType.set(0);
            }
        }
    }

    /**
     * Stores the channel for onOrderSubmitted and starts the upload of the current preview file
     * from Model.
     */
    private void submitWithPayType(int payType) {
        payChannel = payType;
        String previewPath = Model.getInstance().getPreviewPath();
        UploadModel.getInstance().uploadIdPhoto(getContext(), previewPath);
    }

    private void payForPhoto() {
        // A zero or negative total skips the pay dialog and uses channel -1; the callbacks map the
        // chosen method to 12, 1 or 0.
        if (totalPrice.get() <= 0) {
            submitWithPayType(-1);
        } else {
            PayModel.getInstance().showPayDialog(getContext(), new PayModel.PayTypeCallback() {
                @Override
                public void onCmbPay() {
                    submitWithPayType(12);
                }

                @Override
                public void onAlipayPay() {
                    submitWithPayType(1);
                }

                @Override
                public void onWechatPay() {
                    submitWithPayType(0);
                }
            });
        }
    }

    /**
     * Writes the current settings and preview into Model so later steps such as upload and order
     * parameters read the edited state.
     */
    private void saveSettings() {
        boolean beauty = beautyAllowed.get() && beautyOn.get();
        Model model = Model.getInstance();
        model.setPreviewBitmap(beforeBitmap.get());
        model.cacheAdjustedPhoto(beforeBitmap.get());
        model.setCurrentBeauty(pinkLevel.get());
        model.setCurrentSmooth(whiteningLevel.get());
        model.setCurrentBgColor(backgroundColor.get());
        model.setCurrentUseMietuBeauty(beauty);
        model.setCurrentUseClothes(selectedClothes.get() != null);
        // The edit state gets the beautified bundle only when beauty is allowed and on, otherwise
        // the original bundle.
        model.setEditState(beauty ? processedBundle : originalBundle, selectedClothes.get());
    }

    /**
     * Blocking network chain, so it must run off the main thread; it runs inside a runProcess
     * worker. Synchronized with an early return, so concurrent or repeated calls do the work at
     * most once while processedBundle is set.
     */
    private synchronized void loadProcessedBundle() throws RetException {
        if (processedBundle != null) {
            return;
        }
        // 上传原始图片
        String path = Model.getInstance().getOriginalPath();
        // A non-zero retCode or an empty URL aborts with a RetException carrying the network error
        // text, which runProcess shows as a toast.
        YunPhotoUploadRequest response = UploadModel.getInstance().requestUpload(path, "original", "jpg");
        if (response.retCode != 0 || TextUtils.isEmpty(response.url)) {
            throw new RetException(-1, context.getString(R.string.net_error));
        }
        LogUtils.logDebug("[PHOTO]", "original : " + response.url);
        // 美图
        HashMap<String, Object> map = new HashMap<>();
        map.put("processed", response.url);
        // blockingFirst waits for the first item, so an error in any of these API chains is thrown
        // out of this method and ends the job.
        GenBeautyImgOSSBean genBeautyImgOSSBean =
                ApiClient.getInstance().getApiService().genBeautifyImgOss(ApiClient.buildRequestBody(map))
                        .flatMap(new HandleRetFunction<>()).blockingFirst();

        LogUtils.logDebug("[PHOTO]", "genBeautifyImgOSS : " + genBeautyImgOSSBean.processed);
        // 获取 resize | faceppResult | imgCheck
        map.clear();
        map.put("original", genBeautyImgOSSBean.processed);
        // The face check runs on the beautified URL, so its face data matches the downloaded
        // beautified image, not the original.
        OriginalCheck OriginalCheck =
                ApiClient.getInstance().getApiService().faceppImgCheck(ApiClient.buildRequestBody(map))
                        .flatMap(new HandleRetFunction<>()).blockingFirst();
        LogUtils.logDebug("[PHOTO]", "faceppImgCheck : " + OriginalCheck);
        // 下载美图结果
        byte[] data = DownLoadManager.getInstance().download(genBeautyImgOSSBean.processed);
        File to = new File(FileUtils.getCacheDir2(), Md5.md5Hex(genBeautyImgOSSBean.processed).substring(0, 10) + ".jpg");
        FileUtils.writeBytesToFile(data, to.getAbsolutePath(), false);
        Bitmap resultBitmap = ImageUtils.decodeRotatedFile(to.getAbsolutePath(), 1280, 1280);
        // resize must hold at least two entries; the 1280 x 1280 fallback matches the decode bound
        // used above.
        int[] size = OriginalCheck.faceImageSize();
        // Face data from the check is handed to the shared PhotoSeg instance together with the
        // decoded bitmap and the image size.
        PhotoSegUtils.getInstance().getPhotoSeg().parseFaceInfoFromJson(resultBitmap, OriginalCheck.faceppResult.toString(), size[0], size[1]);
        // 获取faceppImage
        map.clear();
        map.put("original", genBeautyImgOSSBean.processed);
        // A second image is fetched for the same beautified URL; its downloaded file path, not the
        // beautified file, becomes the bundle's file path.
        MattingPath mattingPath = ApiClient.getInstance().getApiService().getFaceppImage(ApiClient.buildRequestBody(map))
                .flatMap(new HandleRetFunction<>()).blockingFirst();
        LogUtils.logDebug("[PHOTO]", "getFaceppImage : " + mattingPath.url);
        data = DownLoadManager.getInstance().download(mattingPath.url);
        File from = new File(FileUtils.getCacheDir2(), Md5.md5Hex(mattingPath.url).substring(0, 10) + ".jpg");
        FileUtils.writeBytesToFile(data, from.getAbsolutePath(), false);
        // Set only after every step succeeds, so a failure leaves processedBundle null and the
        // next call retries the whole chain.
        processedBundle = new PictureBundle(resultBitmap, from.getAbsolutePath(), OriginalCheck);
    }

    /**
     * Shows a loading dialog, fetches saved addresses and then opens the confirm page in the
     * current orderMode; a failure shows a network error toast.
     */
    private void loadAddressThenConfirm() {
        showDialog(ResourceUtils.getString2(R.string.loading));
        ApiClient.getInstance().getApiService().getAddr()
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<List<GetLatestAddr>>(this) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onNext(List<GetLatestAddr> list) {
                        // The first address is posted as a sticky event so the confirm page can
                        // read it after it registers; with no address nothing is posted.
                        if (!list.isEmpty()) {
                            EventBus.getDefault().postSticky(list.get(0));
                        }
                        // The 200 ms timer runs on RxJava's computation scheduler and is not tied
                        // to the lifecycle; the null check avoids starting the page without a
                        // context.
                        Observable.timer(200L, TimeUnit.MILLISECONDS)
                                .subscribe(l -> {
                                    if (OptimizePhotoViewModel.this.context != null) {
                                        ConfirmOrderActivity.start(OptimizePhotoViewModel.this.context, orderMode.get());
                                    }
                                });
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLongToast(R.string.net_error);
                    }
                });

    }

    private OrderPlatformActionListener shareListener;

    /**
     * Created lazily and kept, so repeated shares reuse one listener.
     */
    private PlatformActionListener getShareListener() {
        if (shareListener == null) {
            shareListener = new OrderPlatformActionListener();
        }
        return shareListener;
    }

    /**
     * Handles a tap on the prompt; the prompt is cleared afterwards whatever the type, so it
     * cannot be used twice on this page.
     */
    public void onSubmitClick() {
        int actionType = this.actionType.get();
        // Opens the store page for this app's package; one second later, on the main thread, the
        // page switches to print mode without checking that a review was left.
        if (actionType == 1) { // 好评
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            intent.setData(uri);
            getContext().startActivity(intent);
            Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            switchToPrintMode();
                        }
                    });
        } else if (actionType == 2) { // 朋友圈分享
            // The share result arrives in OrderPlatformActionListener, which switches to print
            // mode only on completion.
            ShareUtils.shareWithSinaOrImage(
                    ShareUtils.buildShareParam(),
                    getContext(),
                    ShareUtils.wechatMomentsName,
                    getShareListener()
            );
        }
        this.actionType.set(0);
    }


    /**
     * Changes the whitening level, recomputes prices and re-renders from the current settings
     * without rerunning the pipeline.
     */
    public void setWhitening(int value) {
        if (beautyAllowed.get()) {
            return;
        }
        whiteningLevel.set(value);
        refreshPrices();
        runProcess(
                () -> {
                    return processPhoto();
                }
                , null, null);
    }

    public void setPinkLevel(int level) {
        if (beautyAllowed.get()) {
            return;
        }
        pinkLevel.set(level);
        refreshPrices();
        runProcess(
                () -> {
                    return processPhoto();
                }
                , null, null);
    }

    public void setTabIndex(int value) {
        tabIndex.set(value);
    }

    /**
     * Turning beauty on or off logs an analytics event, resets both levels to 0 and reprocesses
     * from the matching bundle; calling it with the current state does nothing.
     */
    public void setBeautyEnabled(boolean enabled, Runnable updateSeekbars) {
        if (beautyOn.get() == enabled) {
            return;
        }
        String string = ResourceUtils.getString2(enabled ? R.string.umeng_turn_on_beauty : R.string.umeng_close_the_beauty);
        HashMap<String, Object> map = new HashMap<>();
        map.put(string, string);
        MobclickAgent.onEventObject(context, string, map);
        beautyOn.set(enabled);
        pinkLevel.set(0);
        whiteningLevel.set(0);
        refreshPrices();
        runProcess(
                () -> {
                    PictureBundle targetBundle;
                    // Enabling may block on loadProcessedBundle's network chain the first time;
                    // later toggles reuse the cached bundle.
                    if (enabled) {
                        loadProcessedBundle();
                        targetBundle = processedBundle;
                    } else {
                        targetBundle = originalBundle;
                    }
                    runPipeline(targetBundle);
                    return processPhoto();
                }
                , updateSeekbars, null);
    }

    /**
     * Removes the clothes overlay and rebuilds the photo from the bundle matching the current
     * beauty state; does nothing when no clothes are selected.
     */
    public void cancelClothes() {
        if (selectedClothes.get() == null) {
            return;
        }
        String string = ResourceUtils.getString2(R.string.umeng_cancel_the_dress_up);
        HashMap<String, Object> map = new HashMap<>();
        map.put(string, string);
        MobclickAgent.onEventObject(context, string, map);
        selectedClothes.set(null);
        refreshPrices();
        clothesAdapter.notifyDataSetChanged();
        // resultPending stays true until the job's completion callback clears it.
        resultPending.set(true);
        runProcess(
                () -> {
                    PictureBundle targetBundle;
                    if (beautyAllowed.get() && beautyOn.get()) {
                        targetBundle = processedBundle;
                    } else {
                        targetBundle = originalBundle;
                    }
                    runPipeline(targetBundle);
                    return processPhoto();
                }
                , null, () -> resultPending.set(false));
    }

    /**
     * Selecting the instance already selected does nothing, since the check compares references;
     * otherwise the adapter is refreshed and the photo is re-rendered with the overlay.
     */
    public void selectClothes(@NonNull ClothesOption clothesOption) {
        if (selectedClothes.get() == clothesOption) {
            return;
        }
        String string = ResourceUtils.getString2(R.string.umeng_use_a_make_up_change);
        HashMap<String, Object> map = new HashMap<>();
        map.put(string, string);
        MobclickAgent.onEventObject(context, string, map);
        selectedClothes.set(clothesOption);
        refreshPrices();
        clothesAdapter.notifyDataSetChanged();
        resultPending.set(true);
        runProcess(
                this::processPhoto
                , null, () -> resultPending.set(false));
    }

    /**
     * Only re-renders with the new colour; prices are not recomputed because they do not depend on
     * colour.
     */
    public void setBackgroundColor(int color) {
        backgroundColor.set(color);
        runProcess(
                this::processPhoto
                , null, null);
    }

    /**
     * Background work unit for runProcess; it may block and may throw, and any exception ends the
     * job with a toast.
     */
    public interface PhotoProcessWorker {
        PhotoProcessResult process() throws RetException, InterruptedException, ExecutionException;
    }

    /**
     * updateSeekbars runs after a result is applied and updateState after successful completion,
     * both through the subscriber; on error neither runs.
     */
    private void runProcess(PhotoProcessWorker worker, Runnable updateSeekbars, Runnable updateState) {
        processing.set(true);
        // Settings are written to Model before the work starts, so the worker and later submission
        // see the same values.
        saveSettings();
        if (processDisposable != null) {
            processDisposable.dispose();
        }
        // defer delays worker.process() until subscription, so the work runs on the scheduler
        // chosen by IoMainScheduler instead of the calling thread.
        processDisposable = Observable
                .defer((Callable<ObservableSource<PhotoProcessResult>>) () -> Observable.just(worker.process()))
                .compose(new IoMainScheduler<>())
                .subscribe(result -> {
                    // Old preview and paper bitmaps are freed just before the new ones are set, so
                    // the views never hold a recycled bitmap.
                    recycleBitmaps();
                    beforeBitmap.set(result.previewBitmap);
                    afterBitmap.set(result.paperBitmap);
                    if (updateSeekbars != null) {
                        updateSeekbars.run();
                    }
                }, e -> {
                    // Errors show the exception message; processing is cleared here because the
                    // completion callback does not run after an error.
                    processing.set(false);
                    ToastUtils.showLongToast(e.getMessage());
                }, () -> {
                    processing.set(false);
                    if (updateState != null) {
                        updateState.run();
                    }
                });
    }

    /**
     * Builds the printable layout from a copy of the input so PhotoSeg works on its own mutable
     * bitmap. goods.photoWidth and photoHeight give the layout size, and the asset general.png is
     * the paper background. Returns null for null input, a non-printable goods or an IOException.
     */
    private Bitmap createPaperLayout(Bitmap in) {
        if (in == null || !printable.get()) {
            return null;
        }
        Goods goods = this.goods;
        int paperWidth = goods.photoWidth;
        int paperHeight = goods.photoHeight;
        try {
            Bitmap bkg = in.copy(in.getConfig(), true);
            Bitmap paper;
            try (InputStream paperStream = context.getResources().getAssets().open("general.png")) {
                paper = BitmapFactory.decodeStream(paperStream);
            }
            // The created layout is saved as paper_temp.jpg, and the bitmap returned by
            // saveToStorage becomes the result, overwriting the same file on every call.
            Bitmap paperResult = PhotoSegUtils.getInstance().getPhotoSeg().createLayoutImage(bkg, paper, paperWidth, paperHeight, "");
            return ImageUtils.saveToStorage(paperResult, "paper_temp.jpg");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the observable fields on the worker thread, renders with or without clothes, then adds
     * the paper layout.
     */
    private PhotoProcessResult processPhoto() throws InterruptedException, ExecutionException {
        int bg = backgroundColor.get();
        boolean hasBeauty = beautyAllowed.get();
        beautyOn.get();
        int pinkLevel = hasBeauty ? 0 : this.pinkLevel.get();
        int whiteningLevel = hasBeauty ? 0 : this.whiteningLevel.get();
        ClothesOption option = this.selectedClothes.get();
        Bitmap result;
        // A selected clothes option switches to the clothes renderer; otherwise only beauty levels
        // and background are applied.
        if (option == null) {
            result = renderBeauty(pinkLevel, whiteningLevel, bg);
        } else {
            result = renderWithClothes(pinkLevel, whiteningLevel, bg, option);
        }
        Bitmap paper = createPaperLayout(result);
        return new PhotoProcessResult(result, paper);
    }

    /**
     * Runs PhotoSeg's segmentation pipeline on a bundle; a result of 0 is treated as failure and
     * raised as a system-error RetException.
     */
    private void runPipeline(@NonNull PictureBundle bundle) throws RetException {
        PhotoSeg photoSeg = PhotoSegUtils.getInstance().getPhotoSeg();
        Goods goods = this.goods;
        int standardWidth = goods.photoWidth;
        int standardHeight = goods.photoHeight;
        // When the goods unit equals the px string and both display sizes are set, the pixel size
        // comes from those strings instead of photoWidth and photoHeight.
        boolean pxUnit = getContext().getString(R.string.px).equals(goods.unit);
        if (pxUnit && !TextUtils.isEmpty(goods.showHeightForUser) && !TextUtils.isEmpty(goods.showWidthForUser)) {
            String h = goods.showHeightForUser;
            String w = goods.showWidthForUser;
            // The last three characters are dropped before parsing, so a value of 295 followed by
            // a three-character suffix gives 295; any other remainder makes parseInt throw
            // NumberFormatException.
            standardWidth = Integer.parseInt(w.substring(0, w.length() - 3));
            standardHeight = Integer.parseInt(h.substring(0, h.length() - 3));
        }
        Bitmap bitmap = bundle.bitmap;
        OriginalCheck OriginalCheck = bundle.faceCheck;
        String filePath = bundle.filePath;
        int[] size = OriginalCheck.faceImageSize();
        // Height is passed before width here, and the face data with its image size comes from the
        // bundle's own face check.
        int processResult = photoSeg.pipelineProcess(bitmap, filePath, 0, standardHeight,
                standardWidth, goods.topMargin, goods.btmMargin,
                pxUnit, OriginalCheck.faceppResult.toString(),
                size[0], size[1]
        );
        if (processResult == 0) {
            throw new RetException(-1, context.getString(R.string.error_system));
        }
    }

    /**
     * The pink and whitening assets are copied to files on each call and their paths passed with
     * the levels and colour; the result is saved to a temp file and that returned bitmap used.
     */
    private Bitmap renderBeauty(int pinkLevel, int whiteningLevel, int bg) {
        String pinkPath = AssertUtils.copyAssetToFile(context, "pink.png");
        String whiteningPath = AssertUtils.copyAssetToFile(context, "whitening.png");
        Bitmap result = PhotoSegUtils.getInstance().getPhotoSeg()
                .getFinalResult(
                        pinkPath,
                        whiteningPath,
                        pinkLevel, whiteningLevel, bg);
        return ImageUtils.saveToTemp(result);
    }

    /**
     * Renders with the clothes overlay; blocks while Glide downloads the clothes image, hence the
     * checked exceptions.
     */
    private Bitmap renderWithClothes(int pinkLevel, int whiteningLevel, int bg,
                                     ClothesOption option) throws InterruptedException, ExecutionException {
        // The code string is split on single spaces and blanks dropped, so "10 20  30 40" gives
        // [10, 20, 30, 40]; fewer than four numbers makes the get calls below throw, and
        // non-digits make parseInt throw.
        List<Integer> value = Observable.fromArray(option.code.split(" "))
                .filter((Predicate<String>) o -> !TextUtils.isEmpty(o))
                .map(Integer::parseInt)
                .toList()
                .blockingGet();
        String pinkPath = AssertUtils.copyAssetToFile(context, "pink.png");
        String whiteningPath = AssertUtils.copyAssetToFile(context, "whitening.png");
        // Integer.MIN_VALUE is Glide's original-size value, so the file is fetched at full size;
        // get() blocks until the download finishes or fails.
        File f = Glide.with(context)
                .load(option.url)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
        Bitmap result = PhotoSegUtils.getInstance().getPhotoSeg()
                .getFinalResultCloth(
                        pinkPath,
                        whiteningPath,
                        pinkLevel, whiteningLevel, bg, f.getAbsolutePath(),
                        value.get(0), value.get(1), value.get(2), value.get(3)
                );
        return ImageUtils.saveToTemp(result);
    }

    /**
     * Closes the page when an Event.PAY event arrives on the main thread; other event codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event msg) {
        switch (msg.event) {
            case Event.PAY:
                finish();
                break;
        }
    }

    /**
     * URL data from the sticky upload event; onProcessPhotoUploadSuccess reads its url when
     * building the order.
     */
    private YunPhotoUploadRequest uploadRequest;

    /**
     * 获取到上传成功的回调
     */
    @Subscribe(sticky = true)
    public void onGainPhotoUploadSuccessEvent(PhotoUploadSuccessEvent event) {
        // Sticky with the default thread mode, so it runs on the posting thread, or during
        // register in onCreate if the event was posted earlier.
        this.uploadRequest = event.yunPhotoUploadRequest;
    }


    /**
     * 监听照片处理结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessPhotoUploadSuccess(YunPhotoUploadRequest yunPhotoUploadRequest) {
        // Builds the order from orderMode, the stored upload URL and this event's URL;
        // uploadRequest must already be set, otherwise reading its url throws
        // NullPointerException.
        showDialog(ResourceUtils.getString2(R.string.order_submiting));
        ApiClient.getInstance().getApiService()
                .orderSubmit(ApiClient.buildRequestBody(
                        Model.getInstance().buildSimpleOrderParams(
                                orderMode.get(),
                                this.uploadRequest.url,
                                yunPhotoUploadRequest.url)
                ))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {
                    @Override
                    public void onNext(OrderSubmit orderSubmit) {
                        onOrderSubmitted(orderSubmit);
                        // After a successful order the saved discount flag is set to 0, so the
                        // stored preference shows discounts off from then on.
                        SPUtil.getInstance().putInt("can_use_discount", 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });

    }

    /**
     * Share callbacks: completion switches to print mode and recomputes prices, while errors and
     * cancels only show a toast.
     */
    private class OrderPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            switchToPrintMode();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_share_result_fail);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showLongToast(R.string.toast_share_result_cancel);
        }
    }

    /**
     * Maps the pay channel to a detail-page action: no payment gives 6, channel 1 gives 3, 0 gives
     * 4, 12 gives 5 and anything else gives 0.
     */
    private void onOrderSubmitted(OrderSubmit orderSubmit) {
        // The sticky PayEvent.START_PAY is posted before the detail page opens, so a page that registers
        // later can still read the order id.
        PayEvent payEvent = new PayEvent();
        payEvent.event = PayEvent.START_PAY;
        payEvent.orderId = orderSubmit.orderId;
        payEvent.orderType = 0;
        EventBus.getDefault().postSticky(payEvent);
        int action;
        // A zero or negative total opens the detail page with action 6 regardless of the stored
        // channel.
        if (totalPrice.get() <= 0) {
            //无需支付
            OrderDetailActivity.startWithAction(getContext(), orderSubmit.orderId, 6);
        } else {
            switch (payChannel) {
                case 1:
                    action = 3;
                    break;

                case 0:
                    action = 4;
                    break;

                case 12:
                    action = 5;
                    break;

                default:
                    action = 0;
            }
            //需要支付
            OrderDetailActivity.startWithAction(getContext(), orderSubmit.orderId, action);
        }
    }

    /**
     * Entry point for both buttons; it is refused while a process job runs, so the order never
     * uses a half-finished result.
     */
    public void submitOrder(boolean hasPrint) {
        if (processing.get()) {
            ToastUtils.showLongToast(R.string.optimize_photo_tip_processing);
            return;
        }
        // The latest settings are saved before either path so the upload and order read the
        // current edit state.
        saveSettings();
        if (hasPrint) {
            //需要支付-打印
            if (!printable.get()) {
                return;
            }
            loadAddressThenConfirm();

            String string = getContext().getString(R.string.confirm_print);
            HashMap<String, Object> map = new HashMap<>();
            map.put(string, string);
            MobclickAgent.onEventObject(getContext(), string, map);
        } else {
            //电子保存
            payForPhoto();

            String string = getContext().getString(R.string.confirm_electronic);
            HashMap<String, Object> map = new HashMap<>();
            map.put(string, string);
            MobclickAgent.onEventObject(getContext(), string, map);
        }
    }
}
