/*
 * Drives the picture-adjustment screen: the user picks a photo, and the processed result is either
 * saved to a public album folder or, when isPaid is set, sent through a paid order flow. The paid
 * flow runs payOrSubmit, which may show a payment-method dialog that records payType. It then
 * calls submitOrder, which uploads the original (imagePath) and processed (resultPath) images,
 * submits an adjustment order with the chosen size and opens the order detail screen. The
 * adjustment price stored in DataManager decides the free or paid branch, labels the save button
 * and goes into the order request. It is replaced when the server response flags a change.
 */
package com.belviren.lanpai.ui.activity.adjustPicture;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.PayModel;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.AllYunPhotoUploadRequest;
import com.belviren.lanpai.bean.bean.OrderSubmit;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.PayEvent;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.GlideEngine;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.SdCardUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class AdjustPictureViewModel extends BaseViewModel{
    public ObservableBoolean loadingEnabled = new ObservableBoolean(false);
    public ObservableBoolean isProcessing = new ObservableBoolean(false);
    public ObservableBoolean showHint = new ObservableBoolean(false);
    public ObservableBoolean showGrid = new ObservableBoolean(true);
    public ObservableBoolean usePixel = new ObservableBoolean(true);
    /**
     * Fallback sizes sent in the order when the width or height text field is empty.
     */
    public int defaultWidth = 0;
    public int defaultHeight = 0;


    public ObservableField<String> widthHint = new ObservableField<>();
    public ObservableField<String> heightHint = new ObservableField<>();
    /**
     * Width and height are entered as text and parsed with Integer.parseInt when the order is
     * built, so non-numeric text makes the upload chain fail and end in its onError toast.
     */
    public ObservableField<String> width = new ObservableField<>();
    public ObservableField<String> height = new ObservableField<>();
    public ObservableField<String> unit = new ObservableField<>("px");
    public ObservableBoolean showUnit = new ObservableBoolean(true);
    /**
     * imagePath is uploaded as the "original" image; resultPath is the processed image, which is
     * uploaded as "processed" and is also the file copied to the album.
     */
    public ObservableField<String> imagePath = new ObservableField<>();
    public ObservableField<String> resultPath = new ObservableField<>();
    public ObservableBoolean isPaid = new ObservableBoolean();//是否需要付费调整尺寸
    public ObservableField<String> saveButtonText = new ObservableField<>();

    public AdjustPictureViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand pickPhotoCommand = new BindingCommand(() -> {
        selectPhoto();
    });


    public BindingCommand emptyCommand = new BindingCommand<>(() -> {
    });


    /**
     * Payment code picked in the pay dialog (12, 1 or 0) and later mapped to an order-detail
     * action. As an int field it starts at 0, so with no dialog shown it still reads 0.
     */
    private int payType;
    /**
     * 保存到相册点击事件
     */
    public BindingCommand saveToAlbumCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(isPaid.get()){
                payOrSubmit();
            }else{
                // Free path: record the analytics event, copy the processed image into a folder
                // under the external storage root, then close the screen.
                HashMap<String,Object> map = new HashMap<>();
                String event = context.getResources().getString(R.string.order_adjustment_savetoalbum);
                map.put(event,event);
                MobclickAgent.onEventObject(context,event, map);
                File filePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"懒拍证件照");
                if (!filePath.exists()){
                    filePath.mkdir();
                }
                String path = resultPath.get();
                // Without a processed image there is nothing to copy, so the screen closes with an
                // error toast.
                if(TextUtils.isEmpty(path)){
                    ToastUtils.showLongToast("照片保存失败,请重新选择");
                    finish();
                    return;
                }
                // The substring keeps the leading slash and drops the extension. For example,
                // /data/x/img.png gives "/img", and the copy is written as img.jpg inside the
                // album folder, so a PNG source still gets a .jpg name.
                File imgFile = new File(filePath, path.substring(path.lastIndexOf("/"), path.lastIndexOf(".")) + ".jpg");
                if(FileUtils.copyFile(resultPath.get(),imgFile.getAbsolutePath())){
                    ToastUtils.showLongToast("照片保存成功");
                    SdCardUtils.scanFile(context,imgFile.getPath());
                }else{
                    ToastUtils.showLongToast("照片保存失败，请重试");
                }

                // The screen closes after both success and failure of the copy.
                finish();
            }
        }
    });

    private void payOrSubmit() {
        // A stored price of 0 skips the payment dialog and submits at once, leaving payType at
        // whatever value it already holds.
        if(DataManager.getInstance().getAdjustmentPrice() == 0){
            submitOrder();
        }else{
            // Each payment choice stores its code in payType before submitting, so that
            // navigateToOrderDetail can choose the matching action.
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


    public void selectPhoto(){
        // 0 is PackageManager.PERMISSION_GRANTED, so the album opens only when both storage
        // permissions are already granted.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            AlbumBuilder builder = EasyPhotos.createAlbum((Activity) context,false, GlideEngine .getInstance());
            builder.setPuzzleMenu(false);
            builder.setCleanMenu(false);
            // The album result comes back to the hosting activity under request code 100. The
            // puzzle and clean menus are turned off.
            builder.start(100);
        }else{
            // Otherwise both permissions are requested with code 321, and this call does not open
            // the album afterwards.
            PermissionGen perGen = PermissionGen.with((Activity) getContext());
            perGen.addRequestCode(321);
            perGen.permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            perGen.request();
        }
    }


    /**
     * 照片上传
     */
    private void uploadPhotos(){
        // zip pairs one upload of the original image with one upload of the processed image. The
        // two results are merged into an AllYunPhotoUploadRequest before the order call.
        Observable.zip(Observable.just(imagePath.get())
                .flatMap((String image) -> {
                    return Observable.just(UploadModel.getInstance().requestUpload(image, "original", "jpg"));
                }),
                Observable.create((ObservableEmitter<String> emitter) -> {
                    // The processed branch emits only while the context is an
                    // AdjustPictureActivity.
                    if(context != null && context instanceof AdjustPictureActivity){
                        emitter.onNext(resultPath.get());

                    }
                }).flatMap((String path) -> {
                    YunPhotoUploadRequest uploadResult = UploadModel.getInstance().requestUpload(path, "processed", "jpg");
                    HashMap<String,Object> map = new HashMap<>();
                    String event = this.context.getResources().getString(R.string.adjustment_page_uploadphoto);
                    map.put(event,event);
                    MobclickAgent.onEventObject(this.context,event , map);
                    return Observable.just(uploadResult);
                }),(YunPhotoUploadRequest origin, YunPhotoUploadRequest processed) -> {
                    AllYunPhotoUploadRequest uploadRequest = new AllYunPhotoUploadRequest();
                    // If either upload result is null, the merged request keeps its default
                    // fields.
                    if(origin != null && processed != null){
                        uploadRequest.retCode = processed.retCode;
                        uploadRequest.originalUrl = origin.url;
                        uploadRequest.resultUrl = processed.url;
                        uploadRequest.errorMsg = processed.errorMsg;
                    }
                    return uploadRequest;
                }).flatMap((AllYunPhotoUploadRequest uploadRequest) -> {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("original",uploadRequest.originalUrl);
                    map.put("processed",uploadRequest.resultUrl);
                    String trimWidht = width.get();
                    String trimHeight = height.get();
                    // Empty size fields fall back to defaultWidth and defaultHeight; use_pixel is
                    // sent as 1 or 0.
                    map.put("photo_width", TextUtils.isEmpty(trimWidht) ? defaultWidth : Integer.parseInt(trimWidht));
                    map.put("photo_height", TextUtils.isEmpty(trimHeight) ? defaultHeight : Integer.parseInt(trimHeight));
                    map.put("use_pixel",usePixel.get() ? 1 : 0);
                    // The locally stored price goes out with the order; a different server price
                    // comes back through the isChanged branch below.
                    map.put("client_adjustment_price",DataManager.getInstance().getAdjustmentPrice());
                    return ApiClient.getInstance().getApiService().orderSubmitAdjustment(ApiClient.buildRequestBody(map));
                })
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull OrderSubmit bean) {
                        // A flagged change stores the returned adjustmentPrice and refreshes the
                        // label, keeping the user on this screen to save again at the new price.
                        // Otherwise the order detail opens.
                        if(bean.isChanged){
                            ToastUtils.showShortToast(bean.msg);
                            DataManager.getInstance().saveAdjustmentPrice(bean.adjustmentPrice);
                            updateSaveButtonText();
                        }else{
                            navigateToOrderDetail(bean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        // The error text is shown as a toast after the base observer has handled
                        // the error.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }) ;

    }

    public void updateSaveButtonText() {
        // Example: a price of 0 gives the free label; any other value is formatted by
        // FloatUtils.formatPrice inside the label.
        int price = DataManager.getInstance().getAdjustmentPrice();
        if (price == 0) {
            saveButtonText.set("（限时免费）保存到相册");
        } else {
            saveButtonText.set("（¥" + FloatUtils.formatPrice("" + price) + "）保存到相册");
        }
    }



    public void submitOrder() {
        // The progress dialog is shown before the upload chain starts.
        showDialog(ResourceUtils.getString2(R.string.order_submiting));
        uploadPhotos();
    }

    @NonNull
    private void navigateToOrderDetail(OrderSubmit bean) {
        // Because the PayEvent is posted sticky, EventBus keeps it, so the order detail screen can
        // still receive it if it subscribes after this post.
        PayEvent paySuccessEvent = new PayEvent();
        paySuccessEvent.event = PayEvent.START_PAY;
        paySuccessEvent.orderId = bean.orderId;
        paySuccessEvent.orderType = 0;
        EventBus.getDefault().postSticky(paySuccessEvent);
        int actionType = 0;
        // Maps payType to the order-detail action: 1 gives 3, 12 gives 5, 0 gives 4, and any other
        // value gives 0.
        switch (payType){
            case 1:
                actionType = 3;
                break;
            case 12:
                actionType = 5;
                break;
            case 0:
                actionType = 4;
                break;
            default:
                break;

        }
        OrderDetailActivity.startWithAction(getContext(),bean.orderId,actionType);
        // This screen closes once the order detail has been started.
        finish();
    }
}
