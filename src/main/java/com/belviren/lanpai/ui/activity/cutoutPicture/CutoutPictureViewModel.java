/*
 * Drives the cutout-photo screen. It uploads a chosen portrait and asks the API for its segmented
 * version, lists the configured backgrounds, and turns the on-screen composite into a paid or free
 * order. Saving runs through checkPayAndSubmit, submitOrder, resizeAndSave (which resizes the
 * composite file written by CutoutPictureActivity), submitCutout (which uploads the background and
 * composite, then submits the order) and finally openOrderDetail. submitCutout reads originalUrl
 * and processedUrl, which uploadPortrait fills, so a portrait must be processed before saving.
 * Background item view models write selectedBackground, previousBackground and clickTime here, and
 * the activity is reached through the context for dialogs and for the composite file.
 */
package com.belviren.lanpai.ui.activity.cutoutPicture;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.PayModel;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.AllYunPhotoUploadRequest;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.CutoutPortraitBean;
import com.belviren.lanpai.bean.bean.OrderSubmit;
import com.belviren.lanpai.bean.bean.SysConfigBackground;
import com.belviren.lanpai.bean.bean.SysConfigSegment;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.GlideEngine;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class CutoutPictureViewModel extends BaseViewModel {

    /**
     * Maps each aspect ratio offered through ratio to an output pixel size written as
     * width*height. resizeAndSave splits the value on '*', so "2:3" gives 800 wide by 1200 high.
     */
    public HashMap<String, String> ratioSizes = new HashMap<String, String>();

    /**
     * Must hold one of the keys of ratioSizes, because resizeAndSave looks up the pixel size
     * there.
     */
    public ObservableField<String> ratio =  new ObservableField<>("2:3");

    public ObservableInt portraitWidth = new ObservableInt();
    public ObservableInt portraitHeight = new ObservableInt();
    public ObservableInt cropWidth = new ObservableInt();
    public ObservableInt cropHeight = new ObservableInt();

    //正在加工中
    public ObservableBoolean processing = new ObservableBoolean(false);
    public ObservableBoolean uploading = new ObservableBoolean(false);

    public ObservableBoolean visible = new ObservableBoolean(true);

    //原始图片url
    public ObservableField<String> originalUrl = new ObservableField<>();

    //原始的抠好图的url
    public ObservableField<String> processedUrl = new ObservableField<>();

    //前端展示的调整过的预览图片
    public ObservableField<Drawable> preview = new ObservableField<>();

    //用户自定义背景图路径
    public ObservableField<String> backgroundPath = new ObservableField<>();

    /**
     * Holds the photo request code last passed to choosePhoto, for example 100 from the pick-photo
     * button.
     */
    public ObservableField<Integer> requestCode = new ObservableField<>();

    //背景列表
    public ObservableList<BackgroundItemViewModel> backgrounds = new ObservableArrayList<>();
    public ItemBinding<BackgroundItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_cutout_background);
    public BindingRecyclerViewAdapter<BackgroundItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    /**
     * Set by loadBackgrounds and by BackgroundItemViewModel clicks. resizeAndSave and submitCutout
     * read it, so a background must be selected before saving.
     */
    public ObservableField<SysConfigBackground> selectedBackground = new ObservableField<>();
    /**
     * Holds the value that selectedBackground had just before the latest item click.
     */
    public ObservableField<SysConfigBackground> previousBackground = new ObservableField<>();
    /**
     * Millisecond timestamp of the latest background click, renewed on every click.
     */
    public ObservableField<Long> clickTime = new ObservableField<>();

    public ObservableBoolean generating = new ObservableBoolean();

    //是否展开原图，还是展开抠图
    public ObservableBoolean showOriginal = new ObservableBoolean(true);

    //是否是用户自定义背景
    public ObservableBoolean customBackground = new ObservableBoolean();

    /**
     * Starts true and is set to false when the resize fails, the order call fails, or the server
     * reports a changed price.
     */
    public ObservableBoolean canSave = new ObservableBoolean(true);

    public ObservableField<String> saveButtonText = new ObservableField<>();

    //是否显示抠图操作提示
    public ObservableBoolean showHint = new ObservableBoolean();

    //支付方式
    private int payType;

    /**
     * Fills the ratio table; the default ratio "2:3" is one of its keys.
     */
    public CutoutPictureViewModel(@NonNull Application application) {
        super(application);

        ratioSizes.put("1:1", "1200*1200");
        ratioSizes.put("2:3", "800*1200");
        ratioSizes.put("3:4", "900*1200");
        ratioSizes.put("9:16", "675*1200");
        ratioSizes.put("4:3","1200*900");
    }

    //返回按钮单击事件
    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //从相册中重新选照片
    public BindingCommand onPickPhotoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 100 becomes the album request code and 321 the permission request code.
            choosePhoto(100, 321);
        }
    });

    //裁剪事件
    public BindingCommand onCropClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    //保存到相册
    public BindingCommand onSaveClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The save button only opens the activity's tip dialog; the order path itself starts
            // from onConfirmClick.
            if (context != null && context instanceof CutoutPictureActivity) {
                ((CutoutPictureActivity) context).showTipDialog();
            }
        }
    });

    //确定事件
    public BindingCommand onConfirmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkPayAndSubmit();
        }
    });

    /**
     * A zero price submits at once. Otherwise each pay-dialog callback stores payType before
     * calling submitOrder, and openOrderDetail later maps that value to a detail-page action. With
     * a zero price, payType keeps its current value, which is 0 unless a method was picked
     * earlier.
     */
    private void checkPayAndSubmit() {
        int price = DataManager.getInstance().getSegmentPrice();
        if (price == 0) {
            submitOrder();
        } else {
            // 弹出选择支付方式的dialog
            PayModel.getInstance().showPayDialog(getContext(), new PayModel.PayTypeCallback() {
                @Override
                public void onCmbPay() {
                    payType = 12;
                    submitOrder();
                }

                @Override
                public void onAlipayPay() {
                    payType = 1;
                    submitOrder();
                }

                @Override
                public void onWechatPay() {
                    payType = 0;
                    submitOrder();
                }
            });
        }
    }

    //按所选比例缩放合成图并保存，然后提交
    private void resizeAndSave() {
        // Looks up the pixel size for the chosen ratio; for example, "3:4" gives "900*1200", which
        // is split below into width 900 and height 1200.
        String imgSize = ratioSizes.get(ratio.get());
        // Its transparent flag later picks the upload file type and decides whether a background
        // url is sent.
        final boolean transparent = selectedBackground.get().isTransparent;

        String[] sizes = imgSize.split("\\*");
        final int width = Integer.parseInt(sizes[0]);
        final int height = Integer.parseInt(sizes[1]);

        if(context != null && context instanceof CutoutPictureActivity){
            // The activity writes the current composite to a file and returns its path; the
            // resized bitmap is later written back over that same path.
            final String composite = ((CutoutPictureActivity)context).saveComposite();

            RequestBuilder<Bitmap> requestBuilder = Glide.with(BaseApplication.applicationContext).asBitmap();
            requestBuilder.load(Uri.fromFile(new File(composite)));
            // Glide decodes the file at the requested width and height and hands the bitmap to the
            // callback, so the order submission starts only after the resize is ready.
            requestBuilder.apply(new RequestOptions().override(width, height)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Writes the resized bitmap over the composite path, so submitCutout uploads
                    // the resized file rather than the original-size one.
                    ImageUtils.saveBitmapFormat(bitmap, composite, 100, transparent);

                    //开始提交信息，保存到自己后台
                    submitCutout(transparent, width, height, composite);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // No order is submitted on this path.
                    super.onLoadFailed(errorDrawable);

                    //保存失败
                    canSave.set(false);
                }
            });
        }
    }

    //刷新保存到相册文本
    public void refreshSaveText() {
        // A nonzero price is shown through FloatUtils.formatPrice, while zero switches the button
        // to the free label.
        int price = DataManager.getInstance().getSegmentPrice();
        if (price == 0) {
            saveButtonText.set("（限时免费）保存到相册");
        } else {
            String priceShow = FloatUtils.formatPrice(price+"");
            saveButtonText.set("（¥" + priceShow + "）保存到相册");
        }
    }

    //执行保存
    public void submitOrder() {
        // The loading dialog opens here, before the resize and upload chain starts.
        showDialog(ResourceUtils.getString2(R.string.order_submiting));
        resizeAndSave();
    }


    /**
     * Uploads the portrait at path, then requests a segmented image for the uploaded url. The
     * chain runs once: upload, store originalUrl, log an analytics event, call genSegmentImgOss,
     * unwrap the response with HandleRetFunction, then store processedUrl. The activity's loading
     * dialog is hidden on both success and error.
     */
    public void uploadPortrait(final String path) {

        Observable.just(path).flatMap(new Function<String, ObservableSource<YunPhotoUploadRequest>>() {
            @Override
            public ObservableSource<YunPhotoUploadRequest> apply(String path) {
                YunPhotoUploadRequest request = UploadModel.getInstance().requestUpload(path, "original", "jpg");
                return Observable.just(request);
            }
        }).flatMap(new Function<YunPhotoUploadRequest, ObservableSource<BaseResponse<CutoutPortraitBean>>>() {
            @Override
            public ObservableSource<BaseResponse<CutoutPortraitBean>> apply(YunPhotoUploadRequest request) {
                HashMap<String, Object> cutoutParams = new HashMap<>();
                cutoutParams.put("original", request.url);

                // Stored for submitCutout, which sends it as the order's original image.
                originalUrl.set(request.url);

                //操作行为统计
                HashMap<String, Object> map = new HashMap<>();
                String action = context.getResources().getString(R.string.portrait_page_uploadportrait);
                map.put(action, action);
                MobclickAgent.onEventObject(context, action, map);

                // The request body carries a single key, original, set to the uploaded url.
                return ApiClient.getInstance().getApiService().genSegmentImgOss(ApiClient.buildRequestBody(cutoutParams));
            }
        }).flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<CutoutPortraitBean>(this) {
            @Override
            public void onNext(CutoutPortraitBean cutout) {

                // A null result leaves processedUrl unchanged.
                if (cutout != null) {
                    processedUrl.set(cutout.processed);
                }

                //请求完毕，关闭加载框
                if (context != null && context instanceof CutoutPictureActivity) {
                    ((CutoutPictureActivity)context).hideLoadingDialog(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                ToastUtils.showShortToast(e.getMessage());

                //请求失败，关闭加载框
                if (context != null && context instanceof CutoutPictureActivity) {
                    ((CutoutPictureActivity)context).hideLoadingDialog(false);
                }
            }
        });
    }


    //从配置中加载背景图列表
    public void loadBackgrounds() {
        // The list is rebuilt only when the config has backgrounds. Otherwise the existing items
        // stay, and the custom item is still added on top.
        SysConfigSegment segment =  DataManager.getInstance().getSegment();
        if (segment != null && segment.backgroundList != null && !segment.backgroundList.isEmpty()) {
            List<SysConfigBackground> items = segment.backgroundList;
            backgrounds.clear();

            for(SysConfigBackground item : items) {
                // If several items are transparent, the last one in config order becomes the
                // selected background.
                if (item.isTransparent) {
                    selectedBackground.set(item);
                }
                // The row highlight depends on the name "无背景", not on isTransparent. Example:
                // config [A, 无背景 (transparent), B] yields rows [上传背景图, A, 无背景, B], with 无背景 both
                // highlighted and selected.
                backgrounds.add(new BackgroundItemViewModel(this, item, "无背景".equals(item.name)));
            }
        }

        //加上自定义item
        SysConfigBackground customerBackground = new SysConfigBackground();
        customerBackground.name = "上传背景图";
        // Inserted at index 0 so the upload-your-own entry comes first; only its name is set.
        backgrounds.add(0, new BackgroundItemViewModel(this, customerBackground, false));
    }



    //从相册中重新选照片
    public void choosePhoto(int photoCode, int ruquestCode) {
        // photoCode is stored and later used as the album request code, while ruquestCode goes
        // only to the permission request.
        requestCode.set(photoCode);
        //没有权限时申请权限
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            PermissionGen permissionGen = PermissionGen.with((Activity)getContext());
            permissionGen.addRequestCode(ruquestCode);
            permissionGen.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionGen.request();

        } else if (context instanceof Activity) {
            // The picker result returns to the activity under photoCode.
            AlbumBuilder builder = EasyPhotos.createAlbum((Activity)context, false, GlideEngine.getInstance());
            builder.setPuzzleMenu(false);
            builder.setCleanMenu(false);
            builder.start(photoCode);
        }
    }

    //开始提交到api接口
    private void submitCutout(final boolean transparent, final int width, final int height, final String composite) {

        // Builds one emission carrying the background url. A custom background is uploaded from
        // backgroundPath; otherwise the selected background's configured url is wrapped without
        // any upload. customBackground is read once, when submitCutout is called.
        Observable<YunPhotoUploadRequest> background2 = Observable.just(customBackground.get())
                .flatMap(new Function<Boolean, ObservableSource<YunPhotoUploadRequest>>() {
                    @Override
                    public ObservableSource<YunPhotoUploadRequest> apply(Boolean customBackground) {
                        YunPhotoUploadRequest request2;

                        //用户自定义上传背景
                        if (customBackground) {
                            String path = backgroundPath.get();
                            request2 = UploadModel.getInstance().requestUpload(path, "original", "jpg");

                            //操作行为统计
                            HashMap<String, Object> map = new HashMap<>();
                            String action = context.getResources().getString(R.string.portrait_page_uploadbackground);
                            map.put(action, action);
                            MobclickAgent.onEventObject(context, action, map);
                        } else {
                            request2 = new YunPhotoUploadRequest();
                            request2.url = selectedBackground.get().url;
                        }
                        return Observable.just(request2);
                    }
                });

        // Uploads the resized composite as type processed: png when transparent, jpg otherwise.
        Observable<YunPhotoUploadRequest> processed = Observable.just(composite)
                .flatMap(new Function<String, ObservableSource<YunPhotoUploadRequest>>() {
                    @Override
                    public ObservableSource<YunPhotoUploadRequest> apply(String composite) {
                        YunPhotoUploadRequest request = UploadModel.getInstance().requestUpload(composite, "processed", transparent?"png":"jpg");
                        return Observable.just(request);
                    }
                });

        // zip pairs the single emission of each stream, so the order call waits until both urls
        // exist.
        Observable.zip(background2, processed, new BiFunction<YunPhotoUploadRequest, YunPhotoUploadRequest, AllYunPhotoUploadRequest>() {
                    @Override
                    public AllYunPhotoUploadRequest apply(YunPhotoUploadRequest request2, YunPhotoUploadRequest request) {
                        AllYunPhotoUploadRequest all = new AllYunPhotoUploadRequest();
                        // If either upload returns null, the combined object keeps its default
                        // fields.
                        if (request2 != null && request != null) {
                            all.retCode = request.retCode;
                            all.originalUrl = request2.url;
                            all.resultUrl = request.url;
                            all.errorMsg = request.errorMsg;
                        }
                        return all;
                    }
                }).flatMap(new Function<AllYunPhotoUploadRequest, ObservableSource<BaseResponse<OrderSubmit>>>() {
            @Override
            public ObservableSource<BaseResponse<OrderSubmit>> apply(AllYunPhotoUploadRequest receivedMsg) {
                HashMap<String, Object> submitParams = new HashMap<>();

                // original and segment come from the earlier uploadPortrait run, not from this
                // chain.
                submitParams.put("original", originalUrl.get());
                submitParams.put("segment", processedUrl.get());
                // A transparent result sends an empty background instead of the uploaded url.
                submitParams.put("background", transparent?"":receivedMsg.originalUrl);
                submitParams.put("processed", receivedMsg.resultUrl);
                // Height and width are the pixel size taken from ratioSizes, for example 1200 and
                // 800 for "2:3".
                submitParams.put("photo_height", height);
                submitParams.put("photo_width", width);
                submitParams.put("use_pixel", 1); // 表示用像素标识，如1200*1200

                // Sends the price this client currently knows; the response's isChanged flag is
                // handled below.
                submitParams.put("client_segment_price", DataManager.getInstance().getSegmentPrice());

                return ApiClient.getInstance().getApiService().orderSubmitSegment(ApiClient.buildRequestBody(submitParams));
            }
        }).flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {
                    @Override
                    public void onNext(OrderSubmit orderSubmit) {

                        // On a price change no order page opens: the new price is stored, the
                        // button text is refreshed and saving is disabled.
                        if (orderSubmit.isChanged) {

                            // 价格变化提示
                            ToastUtils.showShortToast(orderSubmit.msg);
                            DataManager.getInstance().saveSegmentPrice(orderSubmit.segmentPrice);
                            refreshSaveText();
                            canSave.set(false);
                        } else {
                            openOrderDetail(orderSubmit);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any upload or order failure lands here and disables saving.
                        ToastUtils.showShortToast(e.getMessage());
                        canSave.set(false);
                    }
                });

    }

    @NonNull
    private void openOrderDetail(OrderSubmit orderSubmit) {
        // The event is posted sticky, so a subscriber that registers after this call still
        // receives it.
        PayEvent payEvent = new PayEvent();
        payEvent.event = PayEvent.START_PAY;
        payEvent.orderId = orderSubmit.orderId;
        payEvent.orderType = 0;
        EventBus.getDefault().postSticky(payEvent);

        // 根据支付方式决定订单详情页的动作
        int action = 0;

        // Maps the stored pay type to the detail-page action: WeChat (0) gives 4, Alipay (1) gives
        // 3, the onCmbPay choice (12) gives 5, and any other value leaves 0.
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
                break;
        }

        OrderDetailActivity.startWithAction(getContext(), orderSubmit.orderId, action);
        // This screen closes once the detail page has been started.
        finish();
    }
}
