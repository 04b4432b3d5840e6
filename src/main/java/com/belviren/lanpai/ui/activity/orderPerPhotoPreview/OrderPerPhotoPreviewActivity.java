/*
 * Shows two images whose file paths arrive as intent extras. The processed photo is shown at a
 * fixed 125dp width, and the layout photo has its shorter side fixed at 210dp; the other side of
 * each is derived from the bitmap's aspect ratio. launch() packs the paths and a screenshot flag
 * into the intent. beforeSetContentView() reads them back and, unless screenshots are allowed,
 * marks the window secure; initView() then starts both Glide loads. Each image view is made
 * visible only when its load succeeds, and onResume and onPause bracket the page for visit
 * statistics under TAG.
 */
package com.belviren.lanpai.ui.activity.orderPerPhotoPreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.databinding.ActivityOrderPerPhotoPreviewBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class OrderPerPhotoPreviewActivity extends BaseActivity<ActivityOrderPerPhotoPreviewBinding,OrderPerPhotoPreviewViewModel> {

    /**
     * Used both as the log tag and as the page name for statistics tracking, so the begin and end
     * calls name the same page.
     */
    private static final String TAG = OrderPerPhotoPreviewActivity.class.getSimpleName();
    /**
     * Null when the extra was not supplied.
     */
    private String processPhotoPath;
    private String layoutPhotoPath;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.belviren.lanpai.R.layout.activity_order_per_photo_preview;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initLeftButton();
        // SimpleTarget receives the decoded drawable instead of the view, so the view's size is
        // set by hand from the bitmap before it is shown.
        Glide.with(this).load(processPhotoPath).into((new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap bitmap = ImageUtils.drawableToBitmap(resource);
                int minWidth = ScreenUtil.dpToPx(125.0F);
                // Scales the height by the same factor as the width, and adding 0.5 before the int
                // cast rounds to the nearest pixel. For example, at 2.0 density minWidth is 250px,
                // and a 600x800 bitmap gives 250 / 600 * 800 = 333.3, so the height is 333.
                int height = (int)((float)minWidth * 1f / bitmap.getWidth() * bitmap.getHeight() + 0.5f);
                LogUtils.logError(TAG,"height:" + height);
                ViewGroup.LayoutParams layoutParams = OrderPerPhotoPreviewActivity.this.binding.photoPreviewShow.getLayoutParams();
                layoutParams.width = minWidth;
                layoutParams.height = height;
                OrderPerPhotoPreviewActivity.this.binding.photoPreviewShow.setLayoutParams(layoutParams);
                OrderPerPhotoPreviewActivity.this.binding.photoPreviewShow.setImageBitmap(bitmap);
                OrderPerPhotoPreviewActivity.this.binding.photoPreviewShow.setVisibility(View.VISIBLE);
            }
        }));

        Glide.with(this).load(layoutPhotoPath).into((new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap bitmap = ImageUtils.drawableToBitmap(resource);
                // The cast requires the view's parent to be a RelativeLayout; otherwise this
                // throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) OrderPerPhotoPreviewActivity.this.binding.photoPreviewComposing.getLayoutParams();
                // Portrait bitmaps get a 210dp width, and landscape and square ones get a 210dp
                // height, so the shorter side is always 210dp. For example, at 2.0 density (420px)
                // a 1000x1500 bitmap becomes 420x630, and a 1500x1000 bitmap becomes 630x420.
                if(bitmap.getHeight() > bitmap.getWidth()){
                    layoutParams.width = ScreenUtil.dpToPx(210.0F);
                    layoutParams.height = (int)((float)ScreenUtil.dpToPx(210.0F) * 1f / bitmap.getWidth() * bitmap.getHeight() + 0.5f);
                }else{
                    layoutParams.height = ScreenUtil.dpToPx(210.0F);
                    layoutParams.width = (int)((float)ScreenUtil.dpToPx(210.0F) * 1f / bitmap.getHeight() * bitmap.getWidth() + 0.5f);
                }
                OrderPerPhotoPreviewActivity.this.binding.photoPreviewComposing.setImageBitmap(bitmap);
                OrderPerPhotoPreviewActivity.this.binding.photoPreviewComposing.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    public void beforeSetContentView() {
        LogUtils.logError(TAG,"-----------------1");
        Window window = getWindow();
        // initView() loads these two paths, so they must be read before it runs. The key strings must
        // match those written in launch().
        processPhotoPath = getIntent().getStringExtra("EXTRA_PROCESS_PHOTO");
        layoutPhotoPath = getIntent().getStringExtra("EXTRA_LAYOUT_PHOTO");
        // Defaults to false, so a missing extra keeps the secure flag on. FLAG_SECURE blocks
        // screenshots and display on non-secure screens.
        boolean screenShoot = getIntent().getBooleanExtra("EXTRA_SCREEN_SHOOT",false);
        if(!screenShoot){
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    protected void initLeftButton() {
        // The title bar's left button closes this screen.
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this,TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this,TAG);
    }

    /**
     * screenShoot true allows screenshots of the preview; false makes the window secure.
     */
    public static void launch(Context context,String processPath, String layoutPath,boolean screenShoot){
        Intent intent = new Intent(context,OrderPerPhotoPreviewActivity.class);
        intent.putExtra("EXTRA_PROCESS_PHOTO",processPath);
        intent.putExtra("EXTRA_LAYOUT_PHOTO",layoutPath);
        intent.putExtra("EXTRA_SCREEN_SHOOT",screenShoot);
        context.startActivity(intent);
    }
}
