/*
 * Lets the user pick a photo from the album, or load an order's processed image, then resize it to
 * a typed width and height in pixels or millimetres, choose one of five JPEG quality levels and
 * crop it in a CropImageView. handleEasyPhotosResult and loadOrderImage read the image size and
 * ratio on a background thread, then onImageReady and loadPreview show a fitted preview on the
 * main thread. Size edits arrive through the observable callbacks, the keyboard-hidden listener
 * and the quality slider, and all of them end in applyInputSize, which calls compressAndDisplay
 * only when pendingModel differs from appliedModel. compressAndDisplay decodes with Glide, updates
 * the crop shadow and writes a JPEG into the cache compress folder off the main thread, then
 * publishes its path and size through the view model. Each heavy step is wrapped by showLoading
 * and hideLoading.
 */
package com.belviren.lanpai.ui.activity.adjustPicture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.Observable;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.AdjustPhotoModel;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.databinding.ActivityAdjustPictureBinding;
import com.belviren.lanpai.ui.dialog.LoadingDialog;
import com.belviren.lanpai.ui.view.CropImageView;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.SoftKeyboardStateHelper;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.belviren.lanpai.utils.ViewUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AdjustPictureActivity extends BaseActivity<ActivityAdjustPictureBinding, AdjustPictureViewModel> {
    private static final String TAG = "AdjustPictureActivity";

    /**
     * True when no order_detail extra arrived. It selects Compressor output over a direct bitmap
     * save in compressAndDisplay, and it makes the delete button ask for confirmation instead of
     * reloading the order image.
     */
    private boolean isCreateMode = true; //是否新建 默认创建
    private GetOrderDetailBean orderDetail;//订单详情数据

    /**
     * Width divided by height of the working image, e.g. 3000x2000 gives 1.5. Every width/height
     * sync and every shadow calculation multiplies or divides by it.
     */
    private float aspectRatio = 1.0f;
    /**
     * Input limits in the current unit, pixels or millimetres. updateRatioLabels recomputes them
     * and a confirmed delete sets the maximums to zero.
     */
    int maxWidth;
    int minWidth;
    int maxHeight;
    int minHeight;
    private Uri originalUri;          // 原图 Uri（裁剪时作为底图重新加载）
    private Uri currentUri;           // 当前图 Uri（用于加载到 CropImageView）
    /**
     * File behind the chosen photo. It is replaced by the downscaled copy when a side exceeds 4000
     * px, and its path becomes viewModel.imagePath, which is the file Compressor reads.
     */
    private File pickedFile;
    private File resultFile;

    private int quality = 5;          // 质量等级 1~5，默认5
    private int lastQuality = 5; //上次进行的画质等级
    /**
     * isInitialLoad makes the next loadPreview lay out the view and run the first compression.
     * needsReload makes it recompress at full size after a field was left empty. Each flag is
     * cleared once it has been used.
     */
    private boolean isInitialLoad = false;
    private boolean needsReload = false;

    /**
     * Compressor results keyed by source path, target size and JPEG quality. Repeating a
     * combination reuses the stored file instead of compressing again.
     */
    private HashMap<String, File> compressCache = new HashMap<>();

    /**
     * The brightness, contrast and saturation slots hold width, height and quality level.
     * appliedModel has the values last sent to compressAndDisplay and pendingModel has the newly
     * requested ones; applyInputSize does nothing while the two are equal.
     */
    private AdjustPhotoModel appliedModel = new AdjustPhotoModel();
    private AdjustPhotoModel pendingModel = new AdjustPhotoModel();

    /**
     * Pixel size of the working image, after any 4000 px cap.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Size of the fitted preview, set by the first loadPreview. updateCropShadow scales the shadow
     * against it.
     */
    private int displayWidth;
    private int displayHeight;

    /**
     * Space left for the preview inside flPicture once 56 dp of horizontal and 32 dp of vertical
     * margin are taken off. It is measured once, in initData.
     */
    private int cropAreaWidth;
    private int cropAreaHeight;
    private AlertView deleteDialog;

    public LoadingDialog loadingDialog = null;
    public Handler handler = new Handler();
    /**
     * False while a delayed dismiss is pending, so a second hideLoading(true) cannot post another
     * one.
     */
    private boolean canDismiss = true;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_adjust_picture;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        //状态栏处理
        ViewUtils.applyImmersiveBar(this);

        Intent intent = this.getIntent();
        // A Serializable order_detail extra, as sent by startWithOrder, switches the screen to
        // editing that order. start sends no extra, so the screen begins empty.
        Serializable orderDetail = intent.getSerializableExtra("order_detail");

        if (orderDetail != null) {
            this.isCreateMode = false;
            this.orderDetail = (GetOrderDetailBean) orderDetail;
        } else {
            this.isCreateMode = true;
        }

        // isPaid receives the create-mode flag, so a false value below means an order is being
        // edited.
        viewModel.isPaid.set(isCreateMode);

        // After the bottom bar's first layout, the mask is sized to cover it exactly. The listener
        // then removes itself, so this runs only once.
        binding.llBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = binding.layoutMask.getLayoutParams();
                layoutParams.width = binding.llBottom.getWidth();
                layoutParams.height = binding.llBottom.getHeight();
                binding.layoutMask.setLayoutParams(layoutParams);
                binding.llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //裁剪区域可用宽高 = 容器宽高减去边距
        binding.flPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cropAreaWidth = binding.flPicture.getWidth() - ScreenUtil.dpToPx(56.0f);
                cropAreaHeight = binding.flPicture.getHeight() - ScreenUtil.dpToPx(32.0f);

                //不是编辑则加载图片
                if (!viewModel.isPaid.get()) {
                    // Loading waits for this layout pass because loadPreview fits the image into
                    // cropAreaWidth and cropAreaHeight, which are still zero before it.
                    loadOrderImage();
                }
                binding.flPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //初始化重置按钮和保存按钮
        if (orderDetail == null) {
            viewModel.updateSaveButtonText();
            // The delete button's alpha of 0.3 is the state bindClickListeners checks to ignore
            // taps until an image is loaded. loadPreview sets the alpha back to 1.0.
            binding.tvDelete.setAlpha(0.3f);
            binding.tvTitle.setText("图片调整");
        } else {
            binding.tvDelete.setText("重置");
            binding.tvDelete.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_adjust_picture_reset), null, null, null);
            viewModel.saveButtonText.set("保存到相册");
            binding.tvTitle.setText("调整大小");
        }
        bindClickListeners();
    }

    @Override
    public void initViewObservable() {
        viewModel.usePixel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Switching units changes the limits, so the hint ranges are rebuilt in the new
                // unit.
                updateRatioLabels();
            }
        });
        viewModel.showGrid.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
            }
        });
        viewModel.width.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Only edits in the focused field are handled. When syncHeightFromWidth writes the
                // height from here, the height callback fires with its own field unfocused and
                // does nothing, so the two fields cannot keep feeding each other.
                if (binding.widthInput.isFocused()) {
                    Boolean showGrid = viewModel.showGrid.get();
                    String widthText = viewModel.width.get();
                    // With the ratio locked (showGrid) the height follows the width. Otherwise the
                    // width is only capped at maxWidth.
                    if (showGrid) {
                        syncHeightFromWidth(widthText);
                    } else {
                        if (!TextUtils.isEmpty(widthText)) {
                            int widthValue = Integer.parseInt(widthText);
                            if (widthValue > maxWidth) {
                                viewModel.width.set(maxWidth + "");
                                ToastUtils.showShortToast("超出最大范围");
                                return;
                            }
                        }
                    }
                }
            }
        });
        viewModel.height.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Mirror of the width callback for the height field. The height is capped at
                // maxHeight when the ratio is free.
                if (binding.heightInput.isFocused()) {
                    Boolean showGrid = viewModel.showGrid.get();
                    String heightText = viewModel.height.get();
                    if (showGrid) {
                        syncWidthFromHeight(heightText);
                    } else {
                        if (!TextUtils.isEmpty(heightText)) {
                            int HeightValue = Integer.parseInt(heightText);
                            if (HeightValue > maxHeight) {
                                viewModel.height.set(maxHeight + "");
                                ToastUtils.showShortToast("超出最大范围");
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initParam() {

    }

    protected void bindClickListeners() {
        // 返回按钮
        binding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // 重置按钮
        binding.tvDelete.setOnClickListener(v -> {
            // In create mode the button deletes the picture, but only after loadPreview has
            // restored its alpha to 1.0. In edit mode it reloads the order image, which drops all
            // edits.
            if (isCreateMode) {
                if (binding.tvDelete.getAlpha() == 1.0f) {
                    showDeleteConfirm();

                }
            } else {
                //拉取的图片，重置为拉下来的图片
                if (orderDetail != null) {
                    loadOrderImage();
                }
            }
        });

        // 显示网格 Switch
        binding.showGridCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is stored before the fields are read, so calculateOutputSize and
            // updateCropShadow see the new lock state when compressAndDisplay runs below.
            viewModel.showGrid.set(isChecked);
            String widthText = viewModel.width.get();
            String HeightText = viewModel.height.get();
            // 网格按钮监听
            if (isChecked) {
                // For a 3000x2000 image (ratio 1.5), a width of 600 with an empty height fills in
                // a height of 400.
                if (!TextUtils.isEmpty(widthText) && TextUtils.isEmpty(HeightText)) {
                    // 只有宽有值，高按比例填入
                    int heightInt = Math.round(Integer.parseInt(widthText) / aspectRatio);
                    viewModel.height.set(heightInt + "");
                } else if (TextUtils.isEmpty(widthText) && !TextUtils.isEmpty(HeightText)) {
                    // 只有高有值，宽按比例填入
                    int widthInt = Math.round(Integer.parseInt(HeightText) * aspectRatio);
                    viewModel.width.set(widthInt + "");
                } else if (!TextUtils.isEmpty(widthText) && !TextUtils.isEmpty(HeightText)) {
                    //宽高都有数值，调整至原图比例
                    int widthInt = Integer.parseInt(widthText);
                    int heightInt = Integer.parseInt(HeightText);

                    // Exact float comparison: only a typed ratio that equals aspectRatio to the
                    // last bit skips the correction.
                    if (((1.0f * widthInt) / heightInt) == this.aspectRatio) {
                        return; //比例相当则不进行操作
                    }

                    // 用户输入宽高比例与原图比例不相等时按原图比例修正
                    if (((1.0f * widthInt) / heightInt) > this.aspectRatio) {
                        //用户输入宽过于大，按宽调整高
                        heightInt = Math.round(widthInt / this.aspectRatio);
                        viewModel.height.set(heightInt + "");
                    } else {
                        //用户输入宽过于小，按高调整宽
                        widthInt = Math.round(heightInt * this.aspectRatio);
                        viewModel.width.set(widthInt + "");
                    }


                    //重新绘制
                    if (!viewModel.usePixel.get()) {
                        heightInt = ScreenUtil.mmToPx(heightInt);
                        widthInt = ScreenUtil.mmToPx(widthInt);
                    }
                    //调整显示
                    compressAndDisplay(originalUri, widthInt, heightInt, false);
                }
            }
        });

        // 单位切换（像素/毫米）
        binding.usePixelCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Setting usePixel first fires updateRatioLabels, so the limits are already in the new
            // unit while the values below are converted.
            viewModel.usePixel.set(isChecked);
            String widthText = viewModel.width.get();
            String heightText = viewModel.height.get();
            if (!TextUtils.isEmpty(widthText)) {
                int widthInt = Integer.parseInt(widthText);
                if (isChecked) {
                    // A millimetre value converted to pixels is capped at the image's pixel size.
                    // Converting back to millimetres applies no cap.
                    widthInt = ScreenUtil.mmToPx(widthInt);
                    if (widthInt > this.imageWidth) {
                        widthInt = imageWidth;
                    }
                    viewModel.width.set(widthInt + "");
                } else {
                    viewModel.width.set(ScreenUtil.pxToMm(widthInt) + "");
                }
            }


            if (!TextUtils.isEmpty(heightText)) {
                int HeightInt = Integer.parseInt(heightText);
                if (isChecked) {
                    HeightInt = ScreenUtil.mmToPx(HeightInt);
                    if (HeightInt > this.imageHeight) {
                        HeightInt = imageHeight;
                    }
                    viewModel.height.set(HeightInt + "");
                } else {
                    viewModel.height.set(ScreenUtil.pxToMm(HeightInt) + "");
                }
            }
        });

        binding.widthInput.setOnFocusChangeListener((view, isFocused) -> {
            viewModel.loadingEnabled.set(isFocused);
            viewModel.isProcessing.set(!isFocused);
        });
        binding.heightInput.setOnFocusChangeListener((view, isFocused) -> {
            viewModel.isProcessing.set(isFocused);
            viewModel.loadingEnabled.set(!isFocused);
        });

        //画质调整点击
        binding.dsb.setOnDegreeListener(degree -> {
            // The slider's degree becomes the quality level before applyInputSize compares it with
            // the applied level, so a new level alone is enough to trigger recompression.
            quality = degree;
            applyInputSize();
            lastQuality = quality;
        });
        binding.ivPicture.setOnUpListener(
                new CropImageView.OnUpListener() {
                    @Override
                    public void onUp() {
                        // Each time the finger leaves the crop view, the visible crop area is
                        // saved and re-scaled.
                        cropCurrentImage();
                    }
                }
        );

        //键盘显隐监听
        setupKeyboardListener(binding.rootView);
    }

    /**
     * Saves the crop view's current crop bitmap as a JPEG at the current quality. It then reloads
     * that file through Glide at the applied width and height, which are kept in appliedModel's
     * brightness and contrast slots, using centerCrop. The Glide callback saves the result again,
     * publishes its path and size, and stores it in lastCompressed; the return statement runs
     * before that callback and returns the field as it stands at that moment.
     */
    public Pair<String, File> cropCurrentImage() {
        showLoading();
        Pair<String, File> stringFilePair = saveBitmapToFile(binding.ivPicture.getCropBitmap());
        int contrastValue = appliedModel.getContrast();
        int brightnessValue = appliedModel.getBrightness();

        //按记录的宽高重新加载裁剪结果
        RequestBuilder<Bitmap> builder = Glide.with(getApplicationContext()).asBitmap();
        builder.load(Uri.fromFile(stringFilePair.second));
        builder.apply(new RequestOptions().override(brightnessValue, contrastValue).centerCrop()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (viewModel != null) {
                    // The loading dialog gets the one-second delayed hide only when the result was
                    // saved.
                    lastCompressed = saveBitmapToFile(resource);
                    viewModel.resultPath.set(lastCompressed.second.getAbsolutePath());
                    binding.dsb.setBubbleText(lastCompressed.first).refresh();
                    hideLoading(true);
                } else {
                    hideLoading(false);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }
        });
        return lastCompressed;
    }

    /**
     * 删除后重置保存按钮尺寸数据
     */
    private void showDeleteConfirm() {
        // The dialog is built once and reused. The handler treats position -1 as a dismissal and
        // any other position as the confirm button.
        if (deleteDialog == null) {
            deleteDialog = new AlertView(getString(R.string.delete_picture), null, getString(R.string.cancel), null, new String[]{"确认"}, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position != -1) {
                        // Confirming returns the screen to its empty state: faded delete button,
                        // empty fields and hints, zero maximums, the add-picture prompt and mask
                        // visible, the crop view reset, the ratio locked, and the slider
                        // unsegmented at level 0. Both models are zeroed so the next image never
                        // matches an earlier applied size.
                        binding.tvDelete.setAlpha(0.3f);
                        viewModel.loadingEnabled.set(false);
                        viewModel.width.set("");
                        viewModel.widthHint.set("");
                        maxWidth = 0;
                        maxHeight = 0;
                        viewModel.isProcessing.set(false);
                        viewModel.height.set("");
                        viewModel.heightHint.set("");
                        lastQuality = 5;
                        binding.llAddPicture.setVisibility(View.VISIBLE);
                        binding.ivPicture.setVisibility(View.GONE);
                        binding.ivPicture.reset();
                        viewModel.showGrid.set(true);
                        binding.dsb.setSegmented(false).setLevel(0).refresh();
                        binding.layoutMask.setVisibility(View.VISIBLE);
                        appliedModel.setBrightness(0);
                        appliedModel.setContrast(0);
                        appliedModel.setSaturation(0);
                        pendingModel.setBrightness(0);
                        pendingModel.setContrast(0);
                        pendingModel.setSaturation(0);
                    }
                }
            });
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * Last file and formatted size written by cropCurrentImage's Glide callback.
     */
    private Pair<String, File> lastCompressed = null;

    /**
     * Creates the dialog only once. It skips show when the dialog is already visible or the
     * activity is finishing, so chained loads do not stack dialogs.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(ResourceUtils.getString2(R.string.picture_handlering));
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    private void showPermissionDialog() {
        AlertView pictureReason = new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将存储读写及相关权限开关设为打开", "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the single settings button. A dismissal (-1) closes the activity.
                if (position != -1) {
                    switch (position) {
                        case 0:
                            ApkUtils.openAppSettings(AdjustPictureActivity.this, getPackageName());
                            break;
                    }
                } else {
                    finish();
                }
            }
        });
        pictureReason.show();
    }

    /**
     * Keeps the locked ratio while the width is typed. A width above maxWidth is reset to
     * maxWidth, which re-enters the width callback and syncs the height from that value. Otherwise
     * height = round(width / aspectRatio), capped at maxHeight; e.g. 900 at ratio 1.5 gives 600.
     * An empty width empties the height.
     */
    private void syncHeightFromWidth(String widthText) {
        if (!TextUtils.isEmpty(widthText)) {
            int widthInt = Integer.parseInt(widthText);
            if (widthInt > maxWidth) {
                viewModel.width.set(maxWidth + "");
                ToastUtils.showShortToast("超出最大范围");
            } else {
                int heightInt = Math.round(widthInt / aspectRatio);
                if (heightInt > maxHeight) {
                    heightInt = maxHeight;
                }
                viewModel.height.set(heightInt + "");
            }
        } else {
            viewModel.height.set("");
        }
    }

    /**
     * Rebuilds the limits and hint text for the current unit. Maximums are the image size,
     * converted to millimetres when usePixel is false. The shorter side's minimum is 10 px or 1 mm
     * and the longer side's minimum is scaled by the ratio. In pixels, 3000x2000 gives width
     * 15-3000 and height 10-2000, and 2000x3000 gives width 10-2000 and height 15-3000. A square
     * image takes the second branch.
     */
    private void updateRatioLabels() {
        Boolean usePixel = viewModel.usePixel.get();
        if (this.imageWidth > this.imageHeight) {
            maxWidth = usePixel ? this.imageWidth : ScreenUtil.pxToMm(this.imageWidth);
            minWidth = Math.round(usePixel ? aspectRatio * 10 : aspectRatio * 1);
            maxHeight = usePixel ? this.imageHeight : ScreenUtil.pxToMm(this.imageHeight);
            minHeight = usePixel ? 10 : 1;
        } else {
            maxWidth = usePixel ? this.imageWidth : ScreenUtil.pxToMm(this.imageWidth);
            minWidth = usePixel ? 10 : 1;
            maxHeight = usePixel ? this.imageHeight : ScreenUtil.pxToMm(this.imageHeight);
            minHeight = usePixel ? Math.round(10 / aspectRatio) : Math.round(1 / aspectRatio);
        }
        viewModel.widthHint.set(minWidth + "-" + maxWidth);
        viewModel.heightHint.set(minHeight + "-" + maxHeight);
    }

    /**
     * 根据高输入宽
     */
    private void syncWidthFromHeight(String HeightText) {
        if (!TextUtils.isEmpty(HeightText)) {
            int HeightInt = Integer.parseInt(HeightText);
            if (HeightInt > maxHeight) {
                viewModel.height.set(maxHeight + "");
                ToastUtils.showShortToast("超出最大范围");
            } else {
                int widthInt = Math.round(HeightInt * aspectRatio);
                if (widthInt > maxWidth) {
                    widthInt = maxWidth;
                }
                viewModel.width.set(widthInt + "");
            }
        } else {
            viewModel.width.set("");
        }
    }

    /**
     * When the keyboard closes, missing values are filled and out-of-range values are clamped
     * before applyInputSize runs, so editing ends with both fields set.
     */
    private void setupKeyboardListener(View rootView) {
        SoftKeyboardStateHelper keyboard = new SoftKeyboardStateHelper(rootView);
        keyboard.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {

            }

            @Override
            public void onKeyboardHidden() {
                if (viewModel.width != null && viewModel.height != null && !isFinishing()) {
                    String widthText = viewModel.width.get();
                    String HeightText = viewModel.height.get();
                    if (TextUtils.isEmpty(widthText) && TextUtils.isEmpty(HeightText)) {
                        // 两个输入框都为空 * 设置为默认尺寸
                        viewModel.width.set(imageWidth + "");
                        viewModel.height.set(imageHeight + "");
                    } else if (!TextUtils.isEmpty(widthText) && TextUtils.isEmpty(HeightText)) {
                        // 只有宽有值，高填入最大值
                        clampWidth(widthText);
                        viewModel.height.set(maxHeight + "");
                    } else if (TextUtils.isEmpty(widthText) && !TextUtils.isEmpty(HeightText)) {
                        // 只有高有值，宽填入最大值
                        clampHeight(HeightText);
                        viewModel.width.set(maxWidth + "");
                    } else {
                        // 两个都有值，值需要在返回范围内
                        clampWidth(widthText);
                        clampHeight(HeightText);
                    }
                    applyInputSize();
                }
            }
        });
    }

    /**
     * Only rewrites out-of-range text: above maxWidth becomes maxWidth and below minWidth becomes
     * minWidth, each with a toast. Values inside the range stay as typed.
     */
    private void clampWidth(String widthText) {
        int widthInt = Integer.parseInt(widthText);
        if (widthInt > maxWidth) {
            viewModel.width.set(maxWidth + "");
            ToastUtils.showShortToast("超出最大范围");
        } else if (widthInt < minWidth) {
            viewModel.width.set(minWidth + "");
            ToastUtils.showShortToast("超出最小范围");
        }
    }

    /**
     * Same clamping for the height, against minHeight and maxHeight.
     */
    private void clampHeight(String HeightText) {
        int HeightInt = Integer.parseInt(HeightText);
        if (HeightInt > maxHeight) {
            viewModel.height.set(maxHeight + "");
            ToastUtils.showShortToast("超出最大范围");
        } else if (HeightInt < minHeight) {
            viewModel.height.set(minHeight + "");
            ToastUtils.showShortToast("超出最小范围");
        }
    }

    /**
     * Starts recompression only when the requested width, height or quality differs from what was
     * last applied. If a field is empty, it requests the full image size and reloads the original
     * preview with needsReload set, so loadPreview recompresses at imageWidth x imageHeight.
     * Otherwise the typed values, converted from millimetres when needed, go to compressAndDisplay
     * with isLoadImage false, so the preview is reloaded from the result.
     */
    private void applyInputSize() {
        String widthText = viewModel.width.get();
        String HeightText = viewModel.height.get();

        if (TextUtils.isEmpty(widthText) || TextUtils.isEmpty(HeightText)) {
            pendingModel.setBrightness(imageWidth);
            pendingModel.setContrast(imageHeight);
            pendingModel.setSaturation(quality);
            if (!pendingModel.equals(appliedModel)) {
                needsReload = true;
                loadImage(originalUri);// 重新加载图片
            }
            return; // 空输入时不执行裁剪
        }

        if (TextUtils.isEmpty(widthText) || TextUtils.isEmpty(HeightText)) {
            return;
        }

        int widthInt = Integer.parseInt(widthText);
        int HeightInt = Integer.parseInt(HeightText);

        // pendingModel holds the values as typed, before the millimetre conversion below.
        pendingModel.setBrightness(widthInt);
        pendingModel.setContrast(HeightInt);
        pendingModel.setSaturation(quality);

        if (!pendingModel.equals(appliedModel)) {
            if (!viewModel.usePixel.get()) {
                widthInt = ScreenUtil.mmToPx(widthInt);
                HeightInt = ScreenUtil.mmToPx(HeightInt);
            }
            // The source is originalUri rather than currentUri, so repeated resizes start from the
            // picked image and not from an earlier output.
            compressAndDisplay(originalUri, widthInt, HeightInt, false);
        }
    }

    /**
     * 页面跳转公共方法
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdjustPictureActivity.class);
        context.startActivity(intent);
    }

    public static void startWithOrder(Context context, GetOrderDetailBean order) {
        Intent intent = new Intent(context, AdjustPictureActivity.class);
        intent.putExtra("order_detail", order);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled. The dialog is shown here
        // because the photo is read on a background thread.
        if (resultCode == RESULT_OK && requestCode == 100) {
            showLoading();
            handleEasyPhotosResult(data);
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the JPEGs in the cache compress folder, which is where compressCache's entries,
        // the saved bitmaps and downscaled copies are written.
        FileUtils.clearCompressDir();
        if (loadingDialog != null && loadingDialog.isShowing()) {//隐藏loadingDialog
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array is treated the same as a denial.
        if (grantResults == null || grantResults.length < 1) {
            showPermissionDialog();
            return;
        }
        switch (requestCode) {
            case 321:
                // 0 is PackageManager.PERMISSION_GRANTED. With one or two results, any other value
                // shows the settings dialog; otherwise photo selection starts again.
                if (grantResults.length == 1 && grantResults[0] != 0) {//只有存储权限
                    showPermissionDialog();
                } else if (grantResults.length == 2 && (grantResults[0] != 0 || grantResults[1] != 0)) {//存储和相机
                    showPermissionDialog();
                } else {
                    //重新选择图片
                    if (viewModel != null) {
                        viewModel.selectPhoto();
                    }
                }
                break;
        }
    }

    /**********************************压缩逻辑**************************************/
    private Compressor compressor;


    /**
     * 计算目标输出尺寸
     * 未锁定比例时，按原图比例补齐宽或高
     */
    public Pair<Integer, Integer> calculateOutputSize(int newWidth, int newHeight) {
        int targetWidth = newWidth;
        int targetHeight = newHeight;
        if (!Boolean.valueOf(viewModel.showGrid.get())) {
            float inputRatio = (float) newWidth / newHeight;
            if (inputRatio > aspectRatio) {
                // 输入宽高比大于原图，根据宽调整高
                targetHeight = Math.round(newWidth / aspectRatio);
            } else if (inputRatio < aspectRatio) {
                // 输入宽高比小于原图，根据高调整宽
                targetWidth = Math.round(newHeight * aspectRatio);
            }
        }
        return new Pair<>(targetWidth, targetHeight);
    }

    /**
     * 使用 Compressor 按指定宽高进行压缩
     */
    private Pair<String, File> compressToSize(int targetWidth, int targetHeight) {
        String cacheDir = FileUtils.getCacheDir2() + "/compress/";
        File cacheFile = new File(cacheDir);

        int quality = 100;
        switch (this.quality) {
            case 1:
            default:
                quality = 60;
                break;
            case 2:
                quality = 70;
                break;
            case 3:
                quality = 80;
                break;
            case 4:
                quality = 90;
                break;
            case 5:
                quality = 100;
                break;
        }
        // Example key: the source path followed by "_800_600_90". A repeated key returns the
        // earlier file and its size without compressing again.
        String key = viewModel.imagePath.get() + "_" + targetWidth + "_" + targetHeight + "_" + quality;

        if (compressCache.containsKey(key)) {
            File cacheFile1 = compressCache.get(key);
            String formatFileSize = FileUtils.formatFileSize(FileUtils.getFileSize(cacheFile1));
            return new Pair<String, File>(formatFileSize, cacheFile1);
        }

        try {
            // One Compressor is reused. Its size, quality, format and destination are all set
            // again before each call.
            if (compressor == null) {
                compressor = new Compressor(this);
            }
            compressor.setMaxWidth(targetWidth);
            compressor.setMaxHeight(targetHeight);
            compressor.setQuality(quality);
            compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
            compressor.setDestinationDirectoryPath(cacheDir);

            // The output name starts with the current time in milliseconds, so each compression
            // writes a new file next to the earlier ones.
            File compressedFile = compressor.compressToFile(new File(viewModel.imagePath.get()), new Date().getTime() + "temp_compress.jpg");
            String formatFileSize = FileUtils.formatFileSize(FileUtils.getFileSize(compressedFile));
            compressCache.put(key, compressedFile);

            return new Pair(formatFileSize, compressedFile);
        } catch (IOException e) {
            e.printStackTrace();
            return new Pair("", cacheFile);
        }
    }

    /**********************************裁剪显示逻辑****************************************/
    private void loadPreview(Uri uri) {
        binding.ivPicture.setVisibility(View.VISIBLE);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
        requestBuilder.load(uri);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = binding.ivPicture.getLayoutParams();

                // 按原图比例把预览放进裁剪区域
                float scale = 1;
                if (imageWidth > imageHeight) {
                    scale = Math.min(cropAreaWidth * 1.0f / imageWidth, imageWidth * 1.0f / cropAreaWidth);
                    layoutParams.width = cropAreaWidth;
                    layoutParams.height = (int) (imageHeight * 1.0f / imageWidth * cropAreaWidth);
                } else {
                    scale = Math.min(cropAreaHeight * 1.0f / imageHeight, imageHeight * 1.0f / cropAreaHeight);
                    layoutParams.width = (int) (imageWidth * 1.0f / imageHeight * cropAreaHeight);
                    layoutParams.height = cropAreaHeight;
                }

                Bitmap scaledBitmap = ImageUtils.scaleBitmap(resource, layoutParams.width, layoutParams.height);
                if (isInitialLoad) {
                    binding.tvDelete.setAlpha(1.0f);
                    int width = layoutParams.width;
                    int height = layoutParams.height;
                    binding.ivPicture.setLayoutParams(layoutParams);
                    displayWidth = width;
                    displayHeight = height;
                    binding.llAddPicture.setVisibility(View.GONE);
                    binding.layoutMask.setVisibility(View.GONE);
                    if (viewModel != null && viewModel.loadingEnabled != null) {
                        viewModel.loadingEnabled.set(true);
                    }
                    // setLevel receives the quality level minus one.
                    binding.dsb.setSegmented(true).setLevel(quality - 1);
                    // isLoadImage is true here, so compressAndDisplay does not reload the preview
                    // this call is already showing.
                    compressAndDisplay(uri, imageWidth, imageHeight, isInitialLoad);
                    isInitialLoad = false;
                } else if (needsReload) {
                    compressAndDisplay(uri, imageWidth, imageHeight, true);
                    needsReload = false;
                }
                binding.ivPicture.setDefineImageBitmap(scaledBitmap);
            }
        });
    }

    /**
     * Runs on a background pool. It takes the first chosen photo, rejects files over 10 × 1024 ×
     * 1024 = 10,485,760 bytes, reads the pixel size and sets the ratio before any downscaling.
     */
    private void handleEasyPhotosResult(Intent data) {
        ThreadUtils.runOnMediumPool(new Runnable() {
            @Override
            public void run() {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                if (resultPhotos != null && !resultPhotos.isEmpty()) {
                    String path = resultPhotos.get(0).path;
                    int[] imageSize = ImageUtils.getImageSize(path);

                    pickedFile = new File(path);

                    if (pickedFile.length() > 10 * 1024 * 1024) {
                        hideLoading(false);
                        ToastUtils.showShortToast("最大支持10M");
                        return;
                    }

                    currentUri = Uri.fromFile(pickedFile);
                    originalUri = currentUri;

                    if (imageSize[0] > 0 && imageSize[1] > 0) {
                        imageWidth = imageSize[0];
                        imageHeight = imageSize[1];

                        aspectRatio = 1.0f * imageWidth / imageHeight;

                        //适配过大的图片
                        if (imageHeight > 4000 || imageWidth > 4000) {
                            Future<Bitmap> futureTarget;
                            if (aspectRatio > 1) {
                                //此图为宽图，宽最大4000
                                imageWidth = 4000;
                                imageHeight = (int) (4000 / aspectRatio);
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
                                requestBuilder.load(originalUri);
                                futureTarget = requestBuilder.submit(imageWidth, imageHeight);
                            } else {
                                //此图为长图，高最大4000
                                imageWidth = (int) (4000 * aspectRatio);
                                imageHeight = 4000;
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
                                requestBuilder.load(originalUri);
                                futureTarget = requestBuilder.submit(imageWidth, imageHeight);
                            }
                            try {
                                Bitmap bitmap = futureTarget.get();

                                String saveFile = FileUtils.getCacheDir2() + "/compress/" + new Date().getTime() + "temp_compress.jpg";

                                ImageUtils.saveBitmap(bitmap, saveFile, 100);

                                pickedFile = new File(saveFile);

                                currentUri = Uri.fromFile(pickedFile);
                                originalUri = currentUri;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // imagePath must be set before onImageReady, because the first compression
                        // in create mode reads the source file through it.
                        viewModel.imagePath.set(pickedFile.getAbsolutePath());

                        onImageReady();

                        viewModel.width.set(imageWidth + "");
                        viewModel.height.set(imageHeight + "");
                    } else {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                progressHud.dismiss();
                                ToastUtils.showLongToast("所选图片路径无效，请重新选择");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Stores the image size as the view model's defaults and recomputes the ratio and limits. It
     * resets quality to level 5 and marks the next preview load as the initial one. If the view
     * model is gone, the activity finishes instead.
     */
    private void onImageReady() {
        if (viewModel != null) {
            viewModel.defaultWidth = imageWidth;
            viewModel.defaultHeight = imageHeight;
            aspectRatio = imageWidth * 1.0f / imageHeight;
            updateRatioLabels();
            quality = 5;
            isInitialLoad = true;
            loadImage(currentUri);
        } else {
            finish();
        }
    }

    /**
     * 订单部分获取的图片
     */
    private void loadOrderImage() {
        binding.llAddPicture.setVisibility(View.GONE);

        ThreadUtils.runOnMediumPool(() -> {
            List<OrderItemInfo> itemInfo = orderDetail.itemInfo;
            OrderItemInfo orderItemInfo = itemInfo.get(0);

            if (orderDetail.isElecOrder()) {
                if (viewModel != null) {
                    viewModel.showGrid.set(orderItemInfo.categoryType == 5);
                }
            }

            viewModel.usePixel.set(true);

            currentUri = Uri.parse(orderItemInfo.orderImgJson.processed);

            originalUri = currentUri;

            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();

            requestBuilder.load(currentUri);

            Future<Bitmap> futureTarget = requestBuilder.submit();

            try {
                Bitmap bitmap = futureTarget.get();

                if (bitmap != null) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();

                    viewModel.width.set(imageWidth + "");
                    viewModel.height.set(imageHeight + "");
                } else {
                    ToastUtils.showShortToast("图片加载失败，请退出当前页重试");
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast("图片加载失败，请退出当前页重试");
                return;
            }

            binding.ivPicture.reset();//重置裁剪view
            onImageReady();
        });
    }


    // ==================== 公共方法【裁剪和大小一起调整】 ====================
    // ==================== 图片加载方法 ====================

    private void loadImage(Uri uri) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadPreview(uri);
            }
        });
    }

    /**
     * Produces the output image for a requested pixel size. Glide decodes originalUri at the size
     * from calculateOutputSize, and the callback updates the crop shadow. A pool thread then
     * writes the JPEG: Compressor reads the picked file in create mode, and otherwise the decoded
     * bitmap is saved directly. The result path and currentUri are updated. With the ratio locked
     * the size bubble is set; otherwise cropCurrentImage applies the crop. The preview is reloaded
     * unless isLoadImage is true.
     */
    public void compressAndDisplay(Uri originalUri, int newWidth, int newHeight, boolean isLoadImage) {
        showLoading();

        // 首先计算目标输出尺寸
        Pair<Integer, Integer> sizePair = calculateOutputSize(newWidth, newHeight);

        long t1 = new Date().getTime();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
        requestBuilder.load(originalUri);
        requestBuilder.apply(new RequestOptions().override(sizePair.first, sizePair.second)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (viewModel != null) {

                    updateCropShadow(newWidth, newHeight, resource.getWidth(), resource.getHeight());

                    long t2 = new Date().getTime();
                    Log.e(TAG, "持续时间111：：" + (t2 - t1));

                    ThreadUtils.runOnMediumPool(() -> {
                        Pair<String, File> compressedPair;
                        if (isCreateMode) {
                            compressedPair = compressToSize(resource.getWidth(), resource.getHeight());
                        } else {
                            compressedPair = saveBitmapToFile(resource);
                        }
                        if (viewModel != null) {
                            // An empty size string means the save or compression failed. The
                            // dialog closes at once and nothing else changes.
                            if (TextUtils.isEmpty(compressedPair.first)) {
                                runOnUiThread(() -> hideLoading(false));
                                return;
                            }
                            Pair<String, File> finalPair = compressedPair;
                            runOnUiThread(() -> {
                                //网格状态
                                if (viewModel.showGrid.get()) {
                                    binding.dsb.setBubbleText(finalPair.first).refresh();
                                    hideLoading(true);
                                } else {
                                    cropCurrentImage();
                                }
                            });

                            // currentUri moves to the new output, so the next preview load shows
                            // the result rather than the picked image.
                            resultFile = compressedPair.second;
                            viewModel.resultPath.set(resultFile.getAbsolutePath());

                            currentUri = Uri.fromFile(compressedPair.second);
                            if (!isLoadImage) {
                                loadImage(currentUri);
                            }
                        }
                    });

                    // Recorded as soon as the pool task is queued, before it finishes. A repeat
                    // request for the same values is therefore skipped by applyInputSize even
                    // while this one is still running.
                    appliedModel.setBrightness(newWidth);
                    appliedModel.setContrast(newHeight);
                    appliedModel.setSaturation(quality);

                    long t3 = new Date().getTime();

                    Log.e(TAG, "持续时间222：：" + (t3 - t1));
                }

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }
        });
    }

    /**
     * 按目标宽高与原图比例更新裁剪阴影
     */
    public Pair<Integer, Integer> updateCropShadow(int newWidth, int newHeight, int resourceWidth, int resourceHeight) {
        if (!Boolean.valueOf(viewModel.showGrid.get())) {
            binding.ivPicture.setPaintShadow(true);
            if ((1.0f * newWidth) / newHeight > aspectRatio) {
                //目标宽高比大于原图
                binding.ivPicture.setHeightShadow(true);
                binding.ivPicture.setshadowSize(Math.round(((displayHeight - displayHeight * newHeight * 1.0f / resourceHeight) * 1.0f / 2)));
            } else if ((1.0f * newWidth) / newHeight < aspectRatio) {
                //目标宽高比小于原图
                binding.ivPicture.setHeightShadow(false);
                binding.ivPicture.setshadowSize(Math.round(((displayWidth - displayWidth * newWidth * 1.0f / resourceWidth) * 1.0f / 2)));
            } else {
                binding.ivPicture.setPaintShadow(false);
                binding.ivPicture.setshadowSize(0);
            }
        } else {
            binding.ivPicture.setPaintShadow(false);
            binding.ivPicture.setshadowSize(0);
        }
        binding.ivPicture.invalidate();
        return new Pair<>(newWidth, newHeight);
    }

    /**
     * Writes the bitmap to a timestamped JPEG in the compress folder, using the same
     * level-to-quality table as compressToSize. It returns the formatted size, or an empty string
     * when ImageUtils.saveBitmap returns null.
     */
    private Pair<String, File> saveBitmapToFile(Bitmap bitmap) {
        String name = new Date().getTime() + "temp_compress.jpg";
        String saveFile = FileUtils.getCacheDir2() + "/compress/" + name;
        File file = new File(saveFile);

        int quality = 100;
        switch (this.quality) {
            case 1:
            default:
                quality = 60;
                break;
            case 2:
                quality = 70;
                break;
            case 3:
                quality = 80;
                break;
            case 4:
                quality = 90;
                break;
            case 5:
                quality = 100;
                break;
        }

        File file2 = ImageUtils.saveBitmap(bitmap, saveFile, quality);

        if (file2 != null) {
            String formatFileSize = FileUtils.formatFileSize(FileUtils.getFileSize(file));

            Log.e(TAG, Thread.currentThread().getName() + "===" + quality + "===" + formatFileSize);

            return new Pair<String, File>(formatFileSize, file);
        } else {
            return new Pair<String, File>("", file);
        }
    }

    /**
     * Does nothing when no dialog is showing or the activity is finishing. With delay, dismissal
     * waits 1000 ms and canDismiss blocks a second delayed request during that time. A delayed
     * request that arrives while one is pending, or a call without delay, dismisses at once.
     */
    public void hideLoading(boolean delay) {
        if (loadingDialog == null || !loadingDialog.isShowing() || isFinishing()) {
            return;
        }
        //延迟一秒隐藏，期间不重复提交
        if (delay && canDismiss) {
            canDismiss = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.dismiss();
                    } else {
                        // If the dialog has already closed, the runnable removes itself instead of
                        // dismissing.
                        handler.removeCallbacks(this);
                    }
                    canDismiss = true;
                }
            }, 1000);
        } else {
            loadingDialog.dismiss();
        }
    }
}
