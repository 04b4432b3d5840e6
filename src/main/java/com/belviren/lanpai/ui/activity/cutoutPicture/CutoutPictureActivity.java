/*
 * Runs the screen where a user picks a portrait, has it uploaded for processing, and places the
 * returned cut-out as a sticker over a chosen background at a chosen aspect ratio, then flattens
 * both into one image file. Control passes through observable fields on the view model: picking a
 * photo calls uploadPortrait, a non-empty processedUrl loads the sticker, clickTime switches
 * between preset and custom backgrounds, and ratio recomputes the crop box in updateImageLayout.
 * The crop box (cropWidth, cropHeight) is derived from the sticker view size recorded after the
 * first layout pass. It sizes the background views, the sticker view and each Glide load, so it
 * must be set before loadImage or saveComposite run. The alpha of saveTipText serves as the
 * enabled flag for the reset prompt, and one reused loading dialog covers each load.
 */
package com.belviren.lanpai.ui.activity.cutoutPicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.bean.SysConfigBackground;
import com.belviren.lanpai.databinding.ActivityCutoutPhotoBinding;
import com.belviren.lanpai.ui.dialog.CutoutPhotoTipDialog;
import com.belviren.lanpai.ui.dialog.LoadingDialog;
import com.belviren.lanpai.ui.view.ProportionView;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ToastUtils;
import com.belviren.lanpai.utils.ViewUtils;
import com.shashi.mysticker.DrawableSticker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CutoutPictureActivity extends BaseActivity<ActivityCutoutPhotoBinding, CutoutPictureViewModel> {

    public final String TAG = CutoutPictureActivity.class.getSimpleName();

    /**
     * Created during field initialisation with the no-argument constructor, so it posts to the
     * main looper; it delays the hint hide and the loading dialog dismissal.
     */
    public Handler handler = new Handler();

    /**
     * Built lazily by showLoadingDialog and then reused, so every show and hide call works on the
     * same instance.
     */
    public LoadingDialog loadingDialog = null;

    private CutoutPhotoTipDialog tipDialog;
    private AlertView resetAlert;
    /**
     * The portrait file picked for upload; it is only checked for existence and size before its
     * path goes to the view model.
     */
    private File imageFile;
    /**
     * Set to true in initView and cleared after the first sticker is shown, so the two-second hint
     * appears at most once per activity instance.
     */
    boolean firstLoad;

    /**
     * Layout hook for the base activity; the data binding for this layout provides every view used
     * here.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cutout_photo;
    }

    /**
     * Tells the base activity which binding variable receives the view model, so layout
     * expressions can read its observable fields.
     */
    @Override
    public int initVariableId() {
        //绑定变量的id
        return BR.viewModel;
    }

    /**
     * Handles results from the photo picker; request code 100 is a portrait to upload and 101 is a
     * custom background, matching the codes passed to choosePhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked photo is used, even if the picker returned several.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultPhotos == null || resultPhotos.isEmpty()) {
                return;
            }

            String path = resultPhotos.get(0).path;
            if (requestCode == 100) {
                // The dialog is left open on the upload path; the call to loadStickerImage with
                // uploading set to true closes it once a processed URL arrives.
                showLoadingDialog();
                imageFile = new File(path);
                if (imageFile.isFile() && imageFile.exists()) {
                    //文件小于10M
                    if (imageFile.length() <= 10485760L) {
                        viewModel.uploadPortrait(path);
                    } else {
                        hideLoadingDialog(false);
                        ToastUtils.showShortToast("最大支持10M");
                    }
                } else {
                    hideLoadingDialog(false);
                    ToastUtils.showShortToast("文件路径无校支持10M");
                }
            } else if (requestCode == 101) {
                //自定义背景处理
                viewModel.backgroundPath.set(path);
                // customBackground was already set to true by the clickTime callback before the
                // picker opened, so loadImage sends this image to zoomImageView.
                loadImage(path);
            }
        } else {
            // A cancelled background pick must undo what the clickTime callback did before opening
            // the picker: restore the highlighted item and selection, and swap the visible view
            // back.
            if (requestCode == 101) {
                //取消选择，还原之前的背景
                SysConfigBackground recoveryBackground = viewModel.previousBackground.get();
                // With no previous background, no highlight is changed, but the selection is still
                // set to null below.
                if(recoveryBackground!=null) {
                    for (BackgroundItemViewModel vm : viewModel.backgrounds) {
                        vm.selected.set(recoveryBackground.name.equals(vm.title.get()));
                    }
                }
                viewModel.selectedBackground.set(recoveryBackground);
                viewModel.customBackground.set(false);
                binding.zoomImageView.setVisibility(View.GONE);
                binding.confirmImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dialogs are dismissed before super.onDestroy so that none stays attached to the window of a
     * destroyed activity, which Android reports as a leaked window.
     */
    @Override
    protected void onDestroy() {
        //清空目录文件
        FileUtils.clearCompressDir();
        if (tipDialog != null && tipDialog.isDialogShowing()) {
            tipDialog.dismissDialog();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Codes 321 and 322 map to picker requests 100 and 101; once permission is granted, the picker
     * opens with the matching code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, is
        // treated like a denial.
        if (grantResults == null || grantResults.length < 1) {
            showPermissionDialog();
            return;
        }
        if (requestCode == 321 || requestCode == 322) {
            // The checks cover one or two requested permissions; any denied entry opens the
            // settings prompt and stops the picker from opening.
            if (grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            }
            if (grantResults.length == 2
                    && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                showPermissionDialog();
                return;
            }
            if (viewModel != null) {
                if (322 == requestCode) {
                    viewModel.choosePhoto(101, requestCode);
                } else {
                    viewModel.choosePhoto(100, requestCode);
                }
            }
        }
    }


    /**
     * Loads the processed cut-out into a plain Glide target, so the drawable goes to the sticker
     * view instead of an ImageView. The placeholder and error images are never shown here, because
     * SimpleTarget only receives the drawable in onResourceReady.
     */
    private void loadStickerImage(String url, final boolean uploading) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_cutout_define_bg)
                .error(R.drawable.icon_cutout_define_bg);
        Glide.with(BaseApplication.applicationContext).load(url)
                .apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The callback can arrive after the activity has moved on, so a missing view model
                // ends it before any binding access.
                if (viewModel == null) {
                    return;
                }
                binding.stickerView.addSticker(new DrawableSticker(resource));
                viewModel.preview.set(resource);
                // Full alpha marks saveTipText as enabled, which lets its click handler open the
                // reset prompt.
                binding.saveTipText.setAlpha(1f);
                viewModel.showOriginal.set(false);
                viewModel.visible.set(false);
                if (firstLoad) {
                    viewModel.showHint.set(true);
                    // Hides the hint after 2000 ms; the runnable checks the view model again
                    // because the activity may be gone by then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewModel == null || viewModel.showHint == null) {
                                handler.removeCallbacks(this);
                                return;
                            }
                            viewModel.showHint.set(false);
                        }
                    }, 2000);
                    firstLoad = false;
                }
                // Closes the loading dialog at once on the upload path; loadImage closes it with
                // the one-second delay instead.
                if (uploading) {
                    hideLoadingDialog(false);
                }
            }
        });
    }

    /**
     * Recomputes the crop box first so that the size override in loadImage uses the current ratio
     * and view size.
     */
    private void loadBackground(String url, final boolean isTransparent) {
        updateImageLayout();
        loadImage(url);
    }

    /**
     * 初始化点击事件
     */
    private void initClickListeners() {
        binding.flipImageView.setOnClickListener((v) -> onBackPressed());
        binding.saveTipText.setOnClickListener((v) -> {
            // Alpha is exactly 1 only after a sticker or custom background has loaded (0.3
            // otherwise), so the reset prompt is offered only when there is something to reset.
            if (binding.saveTipText.getAlpha() == 1) {
                showResetAlert();
            }
        });

    }

    /**
     * Each option reports its ratio string, and setProportion both stores it and makes that option
     * the only checked one.
     */
    private void initProportionListeners() {
        binding.proportionFree.setOnCheckedChangeListener((proportion, isChecked) -> setProportion(proportion, binding.proportionFree));
        binding.proportionOne.setOnCheckedChangeListener((proportion, isChecked) -> setProportion(proportion, binding.proportionOne));
        binding.proportionTwo.setOnCheckedChangeListener((proportion, isChecked) -> setProportion(proportion, binding.proportionTwo));
        binding.proportionThree.setOnCheckedChangeListener((proportion, isChecked) -> setProportion(proportion, binding.proportionThree));
        binding.proportionFour.setOnCheckedChangeListener((proportion, isChecked) -> setProportion(proportion, binding.proportionFour));
    }

    /**
     * Fits the largest box of the chosen ratio inside the recorded sticker view size. For example,
     * with a 1200×1200 view and ratio "3:4", 1200/3 = 400 is greater than 1200/4 = 300, so the
     * width is 3 × 1200 / 4 + 0.5 = 900.5, truncated to 900, and the height stays 1200. With a
     * 1080×1500 view, 360 is not greater than 375, so the width stays 1080 and the height is 1080
     * × 4 / 3 + 0.5, giving 1440.
     */
    private void updateImageLayout() {
        int w = viewModel.portraitWidth.get();
        int h = viewModel.portraitHeight.get();

        //根据比例计算裁剪区域宽高
        String proportion = viewModel.ratio.get();
        // A ratio without a colon (for example a free option label) changes nothing, so the
        // previous crop box and view sizes are kept; both sides of the colon are parsed as
        // integers.
        if (!TextUtils.isEmpty(proportion) && proportion.contains(":")) {
            String[] wh = proportion.split(":");
            int width = Integer.parseInt(wh[0]);
            int height = Integer.parseInt(wh[1]);
            if ((w * 1f / width) > (h * 1f / height)) {
                viewModel.cropWidth.set((int) (width * h * 1f / height + 0.5f));
                viewModel.cropHeight.set(h);
            } else {
                viewModel.cropWidth.set(w);
                viewModel.cropHeight.set((int) (w * height * 1f / width + 0.5f));
            }

            int cropWidth = viewModel.cropWidth.get();
            int cropHeight = viewModel.cropHeight.get();

            //图片显示区域设置宽高
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.confirmImageView.getLayoutParams();
            params.width = cropWidth;
            params.height = cropHeight;
            binding.confirmImageView.setLayoutParams(params);

            //这里要重新加载自定义背景图
            String backgroundPath = viewModel.backgroundPath.get();
            // A custom background is reloaded at the new crop size, because loadImage overrides
            // the decoded size to the crop box.
            if (viewModel.customBackground.get() && !TextUtils.isEmpty(backgroundPath)) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.zoomImageView.getLayoutParams();
                layoutParams.width = cropWidth;
                layoutParams.height = cropHeight;
                binding.zoomImageView.setLayoutParams(layoutParams);

                loadImage(backgroundPath);
            }

            //贴纸视图大小设置
            FrameLayout.LayoutParams stickerParams = (FrameLayout.LayoutParams) binding.stickerView.getLayoutParams();
            stickerParams.width = cropWidth;
            stickerParams.height = cropHeight;
            binding.stickerView.setLayoutParams(stickerParams);
        }
    }

    /**
     * The alert is built once and reused; a position of -1 is the cancel button, and any other
     * position confirms the reset.
     */
    private void showResetAlert() {
        if (resetAlert == null) {
            resetAlert = new AlertView(getString(R.string.reset_picture), null, getString(R.string.no),
                    null, new String[]{"是"}, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position != -1) {
                        //重置头像
                        Drawable drawable = viewModel.preview.get();
                        if (drawable != null) {
                            // Removing every sticker before adding one from the stored preview
                            // brings back a single cut-out at its initial placement.
                            binding.stickerView.removeAllStickers();
                            binding.stickerView.addSticker(new DrawableSticker(drawable));
                        }
                        //重置背景
                        if (viewModel.customBackground.get()) {
                            updateImageLayout();
                        }
                    }
                }
            });
        }
        if (!resetAlert.isShowing()) {
            resetAlert.show();
        }
    }


    /**
     * Position 0 is the settings button and opens this app's system settings page; cancelling
     * reports -1 and closes the activity, since picking photos needs the permission.
     */
    private void showPermissionDialog() {
        new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将存储读写及相关权限开关设为打开",
                "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    if (position == 0) {
                        ApkUtils.openAppSettings(CutoutPictureActivity.this, getPackageName());
                    }
                } else {
                    finish();
                }
            }
        }).show();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts loading the background list; the first one is applied after layout by
        // applyBackground.
        viewModel.loadBackgrounds();
    }

    @Override
    public void initView() {
        // Status and navigation bar setup; ImmersionBar applies the chained settings only when
        // init() is called.
        ViewUtils.applyImmersiveBar(this);
        ImmersionBar i = ImmersionBar.with(this);
        i.reset();
        i.fullScreen(true);
        i.transparentNavigationBar();
        i.navigationBarColor(R.color.white);
        i.statusBarDarkFont(true, 0.2f);
        i.init();
        firstLoad = true;
        initClickListeners();
        // The tip dialog is shown before any load, and while it is up showLoadingDialog does not
        // show the loading dialog.
        showTipDialog();
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.processing.set(isChecked));
        initProportionListeners();
        //布局完成后记录贴纸视图尺寸并加载背景
        binding.stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = binding.stickerView.getWidth();
                int height = binding.stickerView.getHeight();
                viewModel.portraitWidth.set(width);
                viewModel.portraitHeight.set(height);
                applyBackground(viewModel.selectedBackground.get());
                binding.stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Closing the sticker clears processedUrl, which fires its callback with an empty value
        // and sets the save text alpha from whether a custom background path exists.
        binding.stickerView.setOnClickCloseListener(() -> {
            viewModel.processedUrl.set("");
            viewModel.preview.set(null);
            viewModel.visible.set(true);
            viewModel.showOriginal.set(true);
        });

        // Refreshes the save label once the views are set up.
        viewModel.refreshSaveText();
    }

    @Override
    public void initViewObservable() {
        viewModel.processing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean isProcessing = viewModel.processing.get();
            }
        });
        // Any ratio change, including the one from setProportion, recomputes the crop box and
        // resizes the views.
        viewModel.ratio.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateImageLayout();
            }
        });

        // A non-empty URL is the processed portrait; the sticker load then closes the loading
        // dialog opened in onActivityResult.
        viewModel.processedUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String url = viewModel.processedUrl.get();
                if (!TextUtils.isEmpty(url)) {
                    loadStickerImage(url, true);
                } else {
                    String backgroundPath = viewModel.backgroundPath.get();
                    binding.saveTipText.setAlpha(TextUtils.isEmpty(backgroundPath) ? 0.3f : 1f);
                }
            }
        });
        // clickTime is used as a tap signal; the selected background is read fresh each time, and
        // the custom entry is recognised by an empty url together with its label text.
        viewModel.clickTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SysConfigBackground background = viewModel.selectedBackground.get();
                //自定义背景
                if (TextUtils.isEmpty(background.url) && "上传背景图".equals(background.name)) {
                    viewModel.customBackground.set(true);
                    binding.zoomImageView.setVisibility(View.VISIBLE);
                    binding.confirmImageView.setVisibility(View.GONE);
                    //选择背景图片
                    viewModel.choosePhoto(101, 322);
                } else {
                    for (BackgroundItemViewModel vm : viewModel.backgrounds) {
                        vm.selected.set(background.name.equals(vm.title.get()));
                    }

                    // Choosing a preset drops any custom image path and clears zoomImageView, so a
                    // later save uses confirmImageView.
                    viewModel.backgroundPath.set("");
                    viewModel.customBackground.set(false);
                    binding.zoomImageView.setVisibility(View.GONE);
                    binding.zoomImageView.setImageResource(R.drawable.icon_transparent);
                    binding.confirmImageView.setVisibility(View.VISIBLE);
                    loadBackground(background.url, background.isTransparent);
                }
            }
        });
        // Runs when canSave changes. When it turns false, a transparent background is reloaded and
        // the sticker view shows its border. Setting it back to true fires this callback once more
        // with true, which skips the block; the second set(true) changes nothing, so no further
        // notification fires.
        viewModel.canSave.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!viewModel.canSave.get()) {
                    SysConfigBackground selectedBackground = viewModel.selectedBackground.get();
                    if (selectedBackground.isTransparent) {
                        loadImage(selectedBackground.url);
                    }
                    binding.stickerView.setBackgroundResource(R.drawable.icon_transparent);
                    binding.stickerView.setShowBorder(true);
                }
                viewModel.canSave.set(true);
            }
        });
    }

    /**
     * Flattens the background and stickers into one bitmap at crop size and writes it at quality
     * 100. The path is returned whether or not a bitmap was written, because writing needs the
     * background drawable to be a BitmapDrawable.
     */
    public String saveComposite() {
        boolean isCustom = viewModel.customBackground.get();

        // The border is hidden first so it is not drawn into the saved image.
        binding.stickerView.setShowBorder(false);
        //保存合成图片到压缩目录里
        boolean isTransparent = viewModel.selectedBackground.get().isTransparent;
        // The name is the current time in milliseconds plus a fixed suffix, with .png for
        // transparent backgrounds so the alpha is kept, and .jpg otherwise.
        String outputPath = FileUtils.getCacheDir2() + "/compress/" + new Date().getTime() + "temp_compress" + (isTransparent ? ".png" : ".jpg");
        if (isCustom) {
            //自定义背景
            Drawable drawable = binding.zoomImageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                int width = viewModel.cropWidth.get();
                int height = viewModel.cropHeight.get();
                // Scaling to the crop box matches the sticker view size set in updateImageLayout;
                // both sizes must be positive, or createScaledBitmap throws.
                Bitmap newbmp = Bitmap.createScaledBitmap(bmpDrawable.getBitmap(), width, height, false);
                Canvas canvas = new Canvas(newbmp);
                //draw sticker view on canvas
                binding.stickerView.draw(canvas);
                ImageUtils.saveBitmapFormat(newbmp, outputPath, 100, isTransparent);
            }
        } else {
            // For a transparent background the displayed image is replaced by the transparent
            // drawable, so the saved PNG uses it as its base.
            if (isTransparent) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_transparent);
                binding.confirmImageView.setImageBitmap(bmp);
            }
            Drawable drawable = binding.confirmImageView.getDrawable();

            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                int width = viewModel.cropWidth.get();
                int height = viewModel.cropHeight.get();
                Bitmap newbmp = Bitmap.createScaledBitmap(bmpDrawable.getBitmap(), width, height, false);
                Canvas canvas = new Canvas(newbmp);
                //draw sticker view on canvas
                binding.stickerView.draw(canvas);
                ImageUtils.saveBitmapFormat(newbmp, outputPath, 100, isTransparent);
            }
        }
        return outputPath;
    }

    /**
     * Created once and reused, and not shown again if it is already on screen.
     */
    public void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = CutoutPhotoTipDialog.create(this);
        }
        if (!tipDialog.isDialogShowing()) {
            tipDialog.showDialog();
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is built once and reused, so hideLoadingDialog always acts on the one that
        // is showing. It is not shown while the tip dialog is up, and tipDialog must already
        // exist, which showTipDialog in initView() ensures.
        if (!loadingDialog.isShowing() && !tipDialog.isDialogShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * isCustom is captured at call time, so the result goes to the view chosen now even if the
     * flag changes before Glide finishes.
     */
    private void loadImage(String url) {
        showLoadingDialog();
        //同时加载图片
        boolean isCustom = viewModel.customBackground.get();
        // The decode size is the crop box, so this must run after updateImageLayout has set
        // cropWidth and cropHeight.
        RequestOptions options = new RequestOptions().override(viewModel.cropWidth.get(), viewModel.cropHeight.get());
        RequestBuilder<Drawable> builder = Glide.with(BaseApplication.applicationContext)
                .load(url)
                .apply(options);

        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (viewModel != null) {
                    viewModel.generating.set(false);
                    binding.saveTipText.setAlpha(0.3f);
                    hideLoadingDialog(true);
                    ToastUtils.showShortToast("图片加载失败，请切换背景重试");
                    // When a custom image fails to load, the previous preset is restored in the
                    // same way as a cancelled pick.
                    if (isCustom) {
                        //恢复之前的背景
                        SysConfigBackground recoveryBackground = viewModel.previousBackground.get();
                        for (BackgroundItemViewModel vm : viewModel.backgrounds) {
                            vm.selected.set(recoveryBackground.name.equals(vm.title.get()));
                        }
                        viewModel.selectedBackground.set(recoveryBackground);
                        viewModel.customBackground.set(false);
                        binding.zoomImageView.setVisibility(View.GONE);
                        binding.confirmImageView.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false lets Glide continue its normal handling: the error drawable on
                // failure and the image set on the target on success.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (viewModel != null) {
                    hideLoadingDialog(true);
                    // This first alpha is overwritten in the non-custom branch, where the save
                    // label is enabled only if a processed sticker URL exists.
                    binding.saveTipText.setAlpha(isCustom ? 1 : 0.3f);
                    String edited = viewModel.processedUrl.get();
                    if (!isCustom) {
                        binding.saveTipText.setAlpha(TextUtils.isEmpty(edited) ? 0.3f : 1f);
                    } else {
                        SysConfigBackground background = viewModel.selectedBackground.get();
                        // The selection highlight moves to the custom entry only after its image
                        // has loaded.
                        for (BackgroundItemViewModel vm : viewModel.backgrounds) {
                            vm.selected.set(background.name.equals(vm.title.get()));
                        }
                    }
                }
                return false;
            }
        });

        builder.into(isCustom ? binding.zoomImageView : binding.confirmImageView);

        // A custom background also loads as a 70 dp square thumbnail into thumbnailImageView.
        if (isCustom) {
            binding.zoomImageView.setThumbnail(binding.rightContainer);
            //同时加载缩略图
            RequestOptions thumbnailOptions = new RequestOptions().override(ScreenUtil.dpToPx(70), ScreenUtil.dpToPx(70))
                    .placeholder(R.drawable.icon_cutout_define_bg)
                    .error(R.drawable.icon_cutout_define_bg);
            Glide.with(BaseApplication.applicationContext)
                    .load(url)
                    .apply(thumbnailOptions).into(binding.thumbnailImageView);
        }
    }

    /**
     * Static launcher; the target activity takes no extras.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, CutoutPictureActivity.class));
    }


    /**
     * Stores the ratio, which triggers updateImageLayout through the ratio callback, and checks
     * only the option that was tapped. Every child of bottomLayout is cast to ProportionView, so
     * the layout must hold nothing else.
     */
    private void setProportion(String proportion, ProportionView checkBox) {
        binding.checkBox.setText(proportion);
        viewModel.ratio.set(proportion);

        int count = binding.bottomLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            //设置选中点击时的比例标题
            ProportionView checkBox1 = (ProportionView) binding.bottomLayout.getChildAt(i);
            checkBox1.setActivityTitleProportion(proportion);
            checkBox1.setChecked(checkBox1 == checkBox);
        }
        // Changing the ratio turns processing off, which also keeps the bound checkbox state in
        // line.
        viewModel.processing.set(false);
    }

    /**
     * Always falls back to a preset background on confirmImageView; a null selection, for example
     * before the list has loaded, only resets the views.
     */
    private void applyBackground(SysConfigBackground selectedBackground) {
        //设置更新图像背景
        viewModel.customBackground.set(false);
        binding.zoomImageView.setVisibility(View.GONE);
        binding.confirmImageView.setVisibility(View.VISIBLE);
        if (selectedBackground != null) {
            loadBackground(selectedBackground.url, true);
        }
    }

    /**
     * With delay set to true, the dismissal waits one second. The posted runnable does nothing if
     * the dialog is already closed or the activity is finishing.
     */
    public void hideLoadingDialog(boolean delay) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (delay) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loadingDialog.isShowing() || isFinishing()) {
                            handler.removeCallbacks(this);
                            return;
                        }
                        loadingDialog.dismiss();
                    }
                }, 1000);
            } else {
                loadingDialog.dismiss();
            }
        }
    }

}
