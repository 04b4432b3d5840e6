/*
 * Shows a swipeable onboarding guide whose page count, images, titles and hints come from parallel
 * resource arrays. After the pager's first layout pass, its measured height sizes a square content
 * area on each page, and the adapter, page transformer, change listener and one indicator dot per
 * page are attached. Scrolling blends the background between neighbouring entries of a color
 * array. Selecting a page moves the highlighted dot and shows the guide button only on the last
 * page. All alpha and translation effects are skipped while sliderAnimationSaving is true, and
 * that flag is carried across instance-state save and restore.
 */
package com.belviren.lanpai.ui.activity.guide;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityGuideBinding;
import com.belviren.lanpai.ui.view.appintroanimation.ColorShades;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, GuideViewModel> {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * When true, applyAlpha and applyTranslationX do nothing, so pages scroll untransformed; the
     * value is written to and read from the saved-state bundle.
     */
    private boolean sliderAnimationSaving = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);

        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The pager has no measured height until layout runs, so setup is deferred to the first
        // global layout callback.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before setup so that later layout passes do not run
                // setupViewPager again, which would add another adapter and a second row of
                // indicator dots.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setupViewPager(viewPager.getMeasuredHeight());
            }
        });
    }

    private void setupViewPager(int measuredHeight) {
        int guideBottomHeight = ScreenUtil.dpToPx(120);
        measuredHeight -= guideBottomHeight;
        // Adds ImmersionBar.getNavigationBarHeight back only when both ImmersionBar checks pass.
        if (ImmersionBar.hasNavigationBar(GuideActivity.this)) {
                if (ImmersionBar.isNavigationAtBottom(GuideActivity.this)) {
                    measuredHeight += ImmersionBar.getNavigationBarHeight(GuideActivity.this);
                }
        }
        measuredHeight = Math.min(measuredHeight, ScreenUtil.dpToPx(480));
        ViewPagerAdapter adapter = new ViewPagerAdapter(
                measuredHeight, R.array.icons, R.array.titles, R.array.hints);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new CustomPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page and positionOffset its 0..1 progress
                // toward the next page, so the background crossfades between the two pages'
                // colors.
                View backgrond = findViewById(R.id.landing_backgrond);
                final int[] colors = getResources().getIntArray(R.array.landing_bg);

                ColorShades gradient = new ColorShades();
                // The modulo wraps the color array, so a shorter array cycles. With 3 colors,
                // scrolling from page 3 toward page 4 at offset 0.5 blends colors[0] and colors[1]
                // halfway.
                gradient.setStartColor(colors[position % colors.length]);
                gradient.setEndColor(colors[(position + 1) % colors.length]);
                gradient.setProgress(positionOffset);

                int blendedColor = gradient.getBlendedColor();
                backgrond.setBackgroundColor(blendedColor);
             }

            @Override
            public void onPageSelected(int position) {
                // With 4 icons the button is shown only at position 3. INVISIBLE keeps its layout
                // space on the other pages, so the surrounding views do not shift.
                if (position == adapter.getCount() - 1) {
                    binding.guideButton.setVisibility(View.VISIBLE);
                }else {
                    binding.guideButton.setVisibility(View.INVISIBLE);
                }
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Adds one dot per page in page order, because updateIndicator matches child index to page
        // position. Dot 0 starts selected to match the pager's first page.
        for ( int i=0; i<adapter.getCount(); i++) {
            final ImageView indi = new ImageView(this);
            indi.setImageResource(
                    i == 0 ? R.drawable.guide_indicator_select_shape : R.drawable.guide_indicator_un_select_shape);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(10), ScreenUtil.dpToPx(10));
            params.rightMargin = ScreenUtil.dpToPx(3);
            indi.setLayoutParams(params);

            indicatorLayout.addView(indi);
        }
    }

    /**
     * The three array ids must be parallel. The count comes from the icons array, so the titles
     * and hints arrays need at least that many entries or instantiateItem throws on indexing.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private final int itemSize;
        private int iconsArrayId;
        private int titlesArrayId;
        private int hintsArrayId;

        ViewPagerAdapter(int itemSize, int iconsArrayId, int titlesArrayId, int hintsArrayId) {
            this.itemSize = itemSize;
            this.iconsArrayId = iconsArrayId;
            this.titlesArrayId = titlesArrayId;
            this.hintsArrayId = hintsArrayId;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The count is re-read from resources on every call rather than cached.
            return getResources().getIntArray(iconsArrayId).length;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A TypedArray is needed to resolve drawables from an array resource. It is recycled
            // as soon as the one drawable has been read.
            TypedArray icons = getResources().obtainTypedArray(iconsArrayId);
            Drawable landingImage = icons.getDrawable(position);
            icons.recycle();
            String landingTitle = getResources().getStringArray(titlesArrayId)[position];
            String landingHint = getResources().getStringArray(hintsArrayId)[position];

            View view = getLayoutInflater().inflate(R.layout.viewpager_item, container, false);
            ImageView img_slide = view.findViewById(R.id.landing_img_slide);
            TextView txt_title = view.findViewById(R.id.landing_txt_title);
            TextView txt_hint = view.findViewById(R.id.landing_txt_hint);

            img_slide.setImageDrawable(landingImage);
            txt_title.setText(landingTitle);
            txt_hint.setText(landingHint);

            // The page view itself is returned as the key object, which isViewFromObject compares
            // by identity and destroyItem removes from the container.
            container.addView(view);

            View content = view.findViewById(R.id.content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Forces the content view to a square of the size computed in setupViewPager.
            params.width = params.height = itemSize;
            content.setLayoutParams(params);

            return view;
        }
    }

    /**
     * position is the page's offset from the current one: 0 is centered and ±1 is one width away.
     * Translating the page by -position*width cancels the scroll, so the image stays put and
     * fades. Title and hint are shifted back by +position*width and keep the normal scroll. At
     * -0.5 on a 1000px page, the page moves +500px, the text moves -500px, and the alphas are 0.5.
     */
    public class CustomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            int pageWidth = page.getWidth();
            final View image = page.findViewById(R.id.landing_img_slide);
            final View hint = page.findViewById(R.id.landing_txt_hint);
            final View title = page.findViewById(R.id.landing_txt_title);

            // Pages more than one width to the left are left unchanged.
            if (position < -1) {
            } else if (position <= 0) {
                applyTranslationX(page, -position * pageWidth);
                if (hint != null) {
                    applyTranslationX(hint, position * pageWidth);
                    applyTranslationX(title, position * pageWidth);
                    applyAlpha(hint, 1+position);
                    applyAlpha(title, 1+position);
                }
                if (image != null)
                    applyAlpha(image, 1+position);
            } else if (position <= 1) {
                applyTranslationX(page, -position * pageWidth);
                if (hint != null) {
                    applyTranslationX(hint, position * pageWidth);
                    applyTranslationX(title, position * pageWidth);
                    applyAlpha(hint, 1-position);
                    applyAlpha(title, 1-position);
                }
                if (image != null)
                    applyAlpha(image, 1-position);
            }
        }
    }

    /**
     * Relies on the indicator children being the ImageViews added in setupViewPager, in page
     * order.
     */
    private void updateIndicator(int position) {
        for (int i=0; i<indicatorLayout.getChildCount(); i++) {
            ImageView img = (ImageView) indicatorLayout.getChildAt(i);
            img.setImageResource(i == position ? R.drawable.guide_indicator_select_shape : R.drawable.guide_indicator_un_select_shape);
        }
    }

    @Override
    public void beforeSetContentView() {
        // Writes false under the IS_FIRST preference key each time this hook runs.
        SPUtil.getInstance().putBoolean("IS_FIRST", false);
        Window window = getWindow();
        // Translucent status bar flags are set only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics session covers only the time the
        // activity is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to false when the key is absent.
            sliderAnimationSaving = savedInstanceState.getBoolean("SliderAnimationSavingState", false);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean("SliderAnimationSavingState", sliderAnimationSaving);
        }
        super.onSaveInstanceState(outState);
    }

    private void applyAlpha(View view, float v) {
        // Shared by transformPage for every alpha change, so the sliderAnimationSaving flag turns
        // off every fade at once.
        if (!sliderAnimationSaving) {
            view.setAlpha(v);
        }
    }

    private void applyTranslationX(View view, float x) {
        // Same guard as applyAlpha, covering every translation done by transformPage.
        if (!sliderAnimationSaving) {
            view.setTranslationX(x);
        }
    }
}
