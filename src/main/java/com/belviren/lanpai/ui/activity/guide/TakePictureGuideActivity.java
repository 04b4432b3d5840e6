/*
 * Shows a photo-taking guide for a chosen product, then passes a gallery photo on to the photo
 * preview. The goods extra feeds the view model, which binds the title, subtitle and color flags.
 * After the pager container's first layout, setupPager sizes three cards (image, looping video,
 * cautions), links them to custom tabs and a dot indicator, and pauses or resumes the video around
 * swipes. A permission result with code 321 calls the view model's openAlbum again. An album
 * result with code 100 is decoded off the main thread, cached as a JPEG, stored in Model and then
 * opens PhotoShowActivity.
 */
package com.belviren.lanpai.ui.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.loopeer.shadow.ShadowView;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.databinding.ActivityTakePictureGuideBinding;
import com.belviren.lanpai.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.lanpai.ui.adapter.TabAssociatedPageAdapter;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns the pager views; videoHolder and every size used by the pages exist only after setupPager
 * has run once the container has been measured.
 */
public class TakePictureGuideActivity extends BaseActivity<ActivityTakePictureGuideBinding, TakePictureGuideViewModel> {
    private static final String TAG = "TakePictureGuideActivity";

    /**
     * Null until setupPager runs; the page and tab listeners that use it are registered inside
     * setupPager, so they never see it null.
     */
    private VideoViewHolder videoHolder;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_take_picture_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The goods arrive as a Serializable extra put there by start(); loadGoods rejects null,
        // so a launch without that extra throws here.
        Goods goods = (Goods) getIntent().getSerializableExtra(KEY_GOODS);
        viewModel.loadGoods(goods);
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);

        binding.title.setOnLeftButtonClickListener(new FinishActivityClickListener(this));

        // Page sizes need the measured size of pagerContainer, which is zero before the first
        // layout pass.
        binding.pagerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before building so setupPager runs once; otherwise every later layout
                // pass would rebuild the pages and tabs.
                binding.pagerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setupPager();
            }
        });

        // Logs a guide-page analytics event whose name and single map entry are both the localized
        // guide_page string.
        String eventName = getString(R.string.guide_page);
        HashMap<String, Object> map = new HashMap<>();
        map.put(eventName, eventName);
        MobclickAgent.onEventObject(this, eventName, map);
    }

    private void setupPager() {
        // Despite the names, both values are the pager container's measured size, not the
        // display's.
        int screenWidth = binding.pagerContainer.getMeasuredWidth();
        int screenHeight = binding.pagerContainer.getMeasuredHeight();

        int marginWidthInternal = ScreenUtil.dpToPx(4f);
        int maxItemHeight = ScreenUtil.dpToPx(360f);
        // The outer margin is 12% of the container width on each side.
        int marginWidthOuter = (int) (screenWidth * 0.12f);
        int itemWidthFitWidth = screenWidth - 2 * (marginWidthOuter + marginWidthInternal);
        // 0.871875 is the width-to-height ratio of a page
        int itemHeightFitWidth = (int) (itemWidthFitWidth / 0.871875f);
        // The height fit leaves room for the dot indicator below the pager.
        int itemHeightFitHeight = screenHeight - binding.pagerIndicator.getMeasuredHeight();
        // Example: pagerContainer 1080x1500, a 60px indicator, 4dp as 12px and 360dp as 1080px. The
        // outer margin is 129, the width fit 798 gives height 915, and the height fit is 1440, so
        // pagerHeight = min(1080, 915, 1440) = 915.
        int pagerHeight = Math.min(maxItemHeight, Math.min(itemHeightFitWidth, itemHeightFitHeight));
        // The card loses the 4dp margin at top and bottom, then its width follows from the ratio:
        // in the example 915 - 24 = 891, and 891 * 0.871875 truncates to 776.
        int itemHeight = pagerHeight - marginWidthInternal * 2;
        int itemWidth = (int) (itemHeight * 0.871875f);

        // Horizontal inset on each side of a card, (1080 - 776) / 2 - 12 = 140 in the example.
        int blankWidth = (screenWidth - itemWidth) / 2 - marginWidthInternal;
        // How much a card turned 15 degrees about its Y axis narrows on one side: half its width
        // times (1 - cos 15°), about 388 * 0.0341 ≈ 13.2 in the example.
        double delta = itemWidth / 2f * (1 - Math.cos(Math.toRadians(15)));
        // Distance a neighbor page is pulled toward the center, 129 + 140 + 13.2 ≈ 282 px in the
        // example.
        final float LABBY_SHIELD_OFFSET_X = (float) (marginWidthOuter + blankWidth + delta);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.pager.getLayoutParams();
        layoutParams.height = pagerHeight;
        binding.pager.setLayoutParams(layoutParams);

        // With three pages, a limit of 3 keeps every page attached, so the video page is not torn
        // down and rebuilt during swipes.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Pages more than one step away keep whatever transform they last received.
                if (position < -1 || position > 1) {
                    return;
                }

                // Negated so the right neighbor at position 1 moves left by the full offset and
                // turns -15 degrees, and the left neighbor moves right; the centered page at 0
                // gets no shift, no turn and full alpha, while neighbors at ±1 fade to 0.6.
                position = -position;
                float translationX = position * LABBY_SHIELD_OFFSET_X;
                float alpha = 1 - Math.abs(position * 0.4f);
                page.setTranslationX(translationX);
                page.setRotationY(position * 15);
                page.findViewById(R.id.content).setAlpha(alpha);
            }
        }, View.LAYER_TYPE_HARDWARE);
        
        // The order added below defines positions 0 image, 1 video, 2 cautions; the page listener
        // treats index 1 as the video page.
        List<TabAssociatedPageAdapter.Item> pageItems = new ArrayList<>(3);
        TabAssociatedPageAdapter pagerAdapter = new TabAssociatedPageAdapter(pageItems);

        View imagePage = createPageView(R.drawable.guide_picture,
                itemWidth, itemHeight, marginWidthInternal);
        imagePage.setTag(R.id.position, 0);
        // Each page is inset by blankWidth on both sides so neighbors leave a gap around the
        // centered card.
        imagePage.setPaddingRelative(blankWidth, 0, blankWidth, 0);
        pageItems.add(new TabAssociatedPageAdapter.Item(getString(R.string.take_picture_guide_tab_picture), imagePage));

        // The video is read from the app's raw resources through an android.resource URI.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.take_picture_guide_video);
        videoHolder = new VideoViewHolder(this, videoUri, itemWidth, itemHeight, marginWidthInternal);
        videoHolder.rootView.setTag(R.id.position, 1);
        videoHolder.rootView.setPaddingRelative(blankWidth, 0, blankWidth, 0);
        pageItems.add(new TabAssociatedPageAdapter.Item(getString(R.string.take_picture_guide_tab_video), videoHolder.rootView));

        View cautionsPage = createPageView(R.mipmap.guide_cautions,
                itemWidth, itemHeight, marginWidthInternal);
        cautionsPage.setTag(R.id.position, 2);
        cautionsPage.setPaddingRelative(blankWidth, 0, blankWidth, 0);
        pageItems.add(new TabAssociatedPageAdapter.Item(getString(R.string.take_picture_guide_tab_cautions), cautionsPage));
        binding.pager.setAdapter(pagerAdapter);

        // Clearing first avoids duplicates, and with no listeners attached the automatic selection
        // of the first added tab reaches none, which is why tab 0's color and indicator are set by
        // hand in the loop.
        binding.tabs.clearOnTabSelectedListeners();
        binding.tabs.removeAllTabs();
        // ARGB color for unselected labels; the selected color comes from a resource.
        int normalColor = 0xB2333333;
        int selectedColor = getResources().getColor(R.color.main_text_color);
        for (int i = 0; i < pageItems.size(); i++) {
            TabAssociatedPageAdapter.Item item = pageItems.get(i);
            TabLayout.Tab tab = binding.tabs.newTab();
            tab.setCustomView(R.layout.layout_take_picture_guide_tab_item);
            TextView label = tab.view.findViewById(R.id.tab_label);
            View indicator = tab.view.findViewById(R.id.tab_indicator);
            label.setText(item.getTitle());
            label.setTextColor(i == 0 ? selectedColor : normalColor);
            indicator.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            binding.tabs.addTab(tab);
        }
        // The first listener moves the pager when a tab is tapped; the second restyles the tab
        // labels and indicators.
        binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pager));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView label = tab.view.findViewById(R.id.tab_label);
                View indicator = tab.view.findViewById(R.id.tab_indicator);
                label.setTextColor(selectedColor);
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView label = tab.view.findViewById(R.id.tab_label);
                View indicator = tab.view.findViewById(R.id.tab_indicator);
                label.setTextColor(normalColor);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        binding.pagerIndicator.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Both flags describe the current gesture and are reset when the pager next becomes
            // idle.
            boolean settling = false;
            boolean wasPlaying = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    settling = false;
                    // Resumes only if the video was playing when the scroll began and its page is
                    // still the current one.
                    if (wasPlaying && binding.pager.getCurrentItem() == 1) {
                        videoHolder.play();
                    }
                } else if (!settling) {
                    settling = true;
                    if (videoHolder.isPlaying()) {
                        wasPlaying = true;
                        videoHolder.pause();
                    } else {
                        wasPlaying = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step with swipes; the tab's pager listener then asks for
                // the page already showing.
                binding.tabs.selectTab(binding.tabs.getTabAt(position));
                // Selecting the video page starts it even if the user had paused it before
                // leaving.
                if (position == 1) {
                    videoHolder.play();
                }
            }
        });
    }

    /**
     * Inflates an image card whose shadow margin equals padding on every side; the image is sized
     * to the card minus that padding, so image plus margins fill itemWidth by itemHeight.
     */
    private View createPageView(@DrawableRes int imageRes, int itemWidth, int itemHeight, int padding) {
        View pageItem = View.inflate(this, R.layout.item_take_picture_guide_image_page, null);
        ShadowView itemRoot = pageItem.findViewById(R.id.pager_item);
        itemRoot.setShadowMargin(padding, padding, padding, padding);

        ImageView content = pageItem.findViewById(R.id.content);
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.width = itemWidth - padding * 2;
        layoutParams.height = itemHeight - padding * 2;
        content.setLayoutParams(layoutParams);
        content.setImageResource(imageRes);

        return pageItem;
    }

    /**
     * Builds the video card and keeps its video view and two buttons; play and pause swap which
     * button is visible, so the pause button shows while playing and the play button while paused.
     */
    private static class VideoViewHolder {
        public final View rootView;
        public final VideoView videoView;
        public final View playButton;
        public final View pauseButton;

        public VideoViewHolder(Context context, Uri videoUri, int itemWidth, int itemHeight, int padding) {
            rootView = View.inflate(context, R.layout.item_take_picture_guide_video_page, null);
            ShadowView itemRoot = rootView.findViewById(R.id.pager_item);
            itemRoot.setShadowMargin(padding, padding, padding, padding);

            View content = rootView.findViewById(R.id.content);
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            // The content area and the placeholder get the same size that image cards give their
            // image.
            int width = layoutParams.width = itemWidth - padding * 2;
            int height = layoutParams.height = itemHeight - padding * 2;
            content.setLayoutParams(layoutParams);

            View placeholderView = rootView.findViewById(R.id.placeholder);
            ViewGroup.LayoutParams placeholderLayoutParams = placeholderView.getLayoutParams();
            placeholderLayoutParams.width = width;
            placeholderLayoutParams.height = height;
            placeholderView.setLayoutParams(placeholderLayoutParams);

            videoView = rootView.findViewById(R.id.video);
            playButton = rootView.findViewById(R.id.video_play);
            pauseButton = rootView.findViewById(R.id.video_pause);

            // Set video
            videoView.setVideoURI(videoUri);
            videoView.pause();
            // Looping is set once the player is prepared, so the guide video repeats until paused.
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            pauseButton.setVisibility(View.VISIBLE);
            pauseButton.setOnClickListener(v -> pause());
            playButton.setVisibility(View.GONE);
            playButton.setOnClickListener(v -> play());
        }

        public void play() {
            // Guarded on isPlaying so calls from the page listener while already playing neither
            // restart playback nor flip the buttons.
            if (!videoView.isPlaying()) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                videoView.start();
            }
        }

        public void pause() {
            // Guarded the same way, so pausing an idle video leaves the buttons unchanged.
            if (videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                videoView.pause();
            }
        }

        public boolean isPlaying() {
            return videoView.isPlaying();
        }
    }

    /**
     * Must equal the code the view model passes to PermissionGen for the grant branch in
     * onRequestPermissionsResult to run.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 321;
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // Checked first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread; a PAY event closes this guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event event){
        if (event.event == Event.PAY)
        {
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 must match the request code openAlbum passes when starting the album.
            if (requestCode == 100) {
                // Every exit of the background block except success dismisses the loading view
                // itself; on success, goToPhotoShow's dismissDialog does it.
                if (progressHudEnabled) progressHud.showLoading(getString(R.string.loading));
                ThreadUtils.runOnMediumPool(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                        if (photos == null || photos.isEmpty()) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressHud.dismiss();
                                }
                            });
                            return;
                        }
                        // Only the first picked photo is used; it is decoded with 1280 by 1280
                        // passed as limits, and a null result shows an invalid-path toast.
                        Bitmap bitmap =  ImageUtils.decodeRotatedFile(photos.get(0).path, 1280, 1280);
                        if (bitmap != null) {
                            // The file name is the current time in milliseconds, so each pick gets
                            // a new cache file; its path goes into the Model singleton for the
                            // next screen.
                            String imgPath = FileUtils.getCacheDir2() + "/" + new Date().getTime() + ".jpg";
                            ImageUtils.saveBitmap(bitmap, imgPath, 100);
                            Model.getInstance().setOriginalPath(imgPath);
                            goToPhotoShow();

                        } else {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressHud.dismiss();
                                    ToastUtils.showLongToast(R.string.error_invalid_image_path);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from a pool thread, so it hops to the main thread; the isFinishing check covers the
     * activity closing, for example on a pay event, while the photo was decoding.
     */
    private void goToPhotoShow() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                LogUtils.logDebug(TAG, "--------------------2");
                if (!isFinishing()) {
                    PhotoShowActivity.startFromCheck(TakePictureGuideActivity.this);
                }
            }
        });
    }

    /**
     * Built lazily on the first denial and reused afterwards; dismissed in onDestroy if still
     * showing.
     */
    private AlertView permissionDialog;
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, which Android returns when a request is interrupted, shows the
        // dialog whatever the request code.
        if (grantResults.length < 1) {
            showPermissionDialog();
            return;
        }

        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // With one or two results, any denial shows the dialog; otherwise openAlbum runs and
            // checks both permissions again itself.
            if (grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            } else if (grantResults.length == 2 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                showPermissionDialog();
                return;
            } else {
                if (viewModel != null) {
                    viewModel.openAlbum();
                }
            }
        }
    }

    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new AlertView(getString(R.string.permission_dialog_title),
                    getString(R.string.permission_dialog_content_require_storage_and_other),
                    getString(R.string.cancel),
                    new String[] {getString(R.string.permission_dialog_button_goto_settings)},
                    null,
                    TakePictureGuideActivity.this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // -1 finishes the activity; 0, the single settings button, opens this
                            // app's system settings page.
                            switch (position) {
                                case -1:
                                    finish();
                                    break;
                                case 0:
                                    ApkUtils.openAppSettings(TakePictureGuideActivity.this, getPackageName());
                                    break;
                            }
                        }
                    });
        }

        permissionDialog.show();
    }

    private static final String KEY_GOODS = "goods";
    /**
     * Puts the goods under KEY_GOODS, where initData reads them back.
     */
    public static void start(Context context, Goods goods) {
        Intent starter = new Intent(context, TakePictureGuideActivity.class);
        starter.putExtra(KEY_GOODS, goods);
        context.startActivity(starter);
    }
}
