/*
 * Shows the photo whose path Model holds, full screen, in one of two modes chosen by the integer
 * extra "TYPE". A value of 1 shows the confirm controls and waits for the user. Any other value
 * hides them and starts the view model's photo check at once. The two static starters set that
 * extra, initParam copies it into the view model, and the path is kept across state saves under
 * "cacheOrigPath".
 */
package com.belviren.lanpai.ui.activity.photoShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.databinding.ActivityPhotoShowBinding;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PhotoShowActivity extends BaseActivity<ActivityPhotoShowBinding, PhotoShowViewModel> {

    private static final String TAG = "PhotoShowActivity";

    private String originalPath;

    /**
     * 照片展示页面
     *
     */
    public static void startFromCheck(Context context) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("TYPE", 2);
        context.startActivity(intent);
    }

    /**
     * 照片展示页面
     *
     */
    public static void startFromPreview(Context context) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("TYPE", 1);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_photo_show;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 监测页面
     */
    private void trackCheckPage() {
        StatService.trackCustomKVEvent(this,getString(R.string.check_page),null);
    }

    @Override
    public void beforeSetContentView() {
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void finish() {
        // Dismissing before super.finish matters, because dismissChecking skips the dialog once
        // the activity reports isFinishing.
        if (viewModel != null) {
            viewModel.dismissChecking();
        }
        super.finish();
    }

    @Override
    public void initParam() {
        super.initParam();
        viewModel.photoType = getIntent().getIntExtra("TYPE", 1);
    }

    @Override
    public void initView() {
        super.initView();
        trackCheckPage();
        originalPath = Model.getInstance().getOriginalPath();
        // Both caches are skipped, so the image is read from the file each time, even when the
        // same path was shown before.
        Glide.with(this).load(originalPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(binding.photoShowImage);
        if (getIntent().getIntExtra("TYPE", 1) == 1) {
            binding.confirmContainer.setVisibility(View.VISIBLE);
        } else {
            binding.confirmContainer.setVisibility(View.INVISIBLE);
            viewModel.checkPhoto();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this,TAG);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved path replaces the field only when one was stored, and onSaveInstanceState
        // writes nothing for an empty path.
        String cacheOrigPath = savedInstanceState.getString("cacheOrigPath","");
        if (!TextUtils.isEmpty(cacheOrigPath)) {
            originalPath = cacheOrigPath;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with trackEndPage in onPause under the same TAG, so each visible period is
        // tracked as one page session.
        StatService.trackBeginPage(this,TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        if (!TextUtils.isEmpty(originalPath)) {
            savedInstanceState.putString("cacheOrigPath", originalPath);
        }
    }
}
