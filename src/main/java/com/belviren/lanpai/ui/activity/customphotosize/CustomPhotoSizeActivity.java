/*
 * Lets the user enter a custom photo width and height, in millimetres or in pixels depending on
 * the checkbox, and shows a live preview of that size. Each edit to either input field fires a
 * property callback. The callback clamps the text, stores the size in millimetres on the view
 * model and calls checkSizeRange. checkSizeRange sets the shared sizeError flag and, when both
 * values are in range, animates the preview through updateLayout. updateLayout resizes the frame
 * and its square image, then updateCenterRect asks the view model for the rectangle the mask view
 * leaves open.
 */
package com.belviren.lanpai.ui.activity.customphotosize;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Category;
import com.belviren.lanpai.databinding.ActivityCustomSizeBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 确认照片尺寸（用户自定）
 */
public class CustomPhotoSizeActivity extends BaseActivity<ActivityCustomSizeBinding, CustomPhotoSizeViewModel> implements View.OnLayoutChangeListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_custom_size;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Builds the goods record, taking its name from whatever category the view model holds at this
     * point.
     */
    @Override
    public void initData() {
        super.initData();

        viewModel.initGoods();
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);

        setLeftButtonListener();
        // The mask view has no measured size before the first layout pass, so the first preview is
        // drawn from a global layout listener. The listener is removed after one call so later
        // layouts do not reset the preview to 99 by 99.
        binding.layoutCustomSize.maskView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateLayout(99, 99, 0);
                binding.layoutCustomSize.maskView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The two focus flags are kept opposite, so exactly one field is shown as active.
        binding.layoutCustomSize.widthEdit.setOnFocusChangeListener((v, hasFocus) -> {
            viewModel.widthFocused.set(hasFocus);
            viewModel.heightFocused.set(!hasFocus);
        });

        binding.layoutCustomSize.heightEdit.setOnFocusChangeListener((v, hasFocus) -> {
            viewModel.heightFocused.set(hasFocus);
            viewModel.widthFocused.set(!hasFocus);
        });

        // Switching units converts whatever the fields hold with ScreenUtil, then swaps the unit
        // text and hint. isChecked already has its new value when the text is set, so the input
        // callbacks triggered by these set calls clamp and validate in the new unit.
        binding.layoutCustomSize.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String w = viewModel.widthInput.get(), h = viewModel.heightInput.get();
            if (!TextUtils.isEmpty(w)) {
                int x = Integer.parseInt(w);
                if (isChecked) {
                    viewModel.widthInput.set("" + ScreenUtil.mmToPx(x));
                } else {
                    viewModel.widthInput.set("" + ScreenUtil.pxToMm(x));
                }
            }

            if (!TextUtils.isEmpty(h)) {
                int x = Integer.parseInt(h);
                if (isChecked) {
                    viewModel.heightInput.set("" + ScreenUtil.mmToPx(x));
                } else {
                    viewModel.heightInput.set("" + ScreenUtil.pxToMm(x));
                }
            }

            if (isChecked) {
                viewModel.unit.set("px");
                viewModel.unitHint.set(ResourceUtils.getString2(R.string.custom_photo_size_px_hint));
            } else {
                viewModel.unit.set("mm");
                viewModel.unitHint.set(ResourceUtils.getString2(R.string.custom_photo_size_mm_hint));
            }
        });

        binding.layoutCustomSize.confirmButton.setOnClickListener(viewModel.confirmClickListener);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every change to either input, typed or set from code, runs the matching update method. A
        // set call inside those methods therefore runs them again with the clamped text.
        viewModel.heightInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateHeight();
            }
        });

        viewModel.widthInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateWidth();
            }
        });
    }

    /**
     * Parses the height, clamps it to the maximum of the current unit and stores it in
     * millimetres. In pixel mode, more than four digits counts as 1169 before parsing. For example
     * "20000" becomes 1169, the field is rewritten to "1169" and photoHeight becomes pxToMm(1169).
     * Millimetre mode does the same with three digits and 99. Values below the minimum are kept
     * and left for checkSizeRange to flag. Empty text only sets sizeError.
     */
    protected void updateHeight() {
        int x;
        String h = viewModel.heightInput.get();
        if (TextUtils.isEmpty(h)) {
            viewModel.sizeError.set(true);
            return;
        }

        if (binding.layoutCustomSize.checkBox.isChecked()) {
            if (h.length() > 4) {
                x = 1169;
            } else {
                x = Integer.valueOf(h);
            }
            // photoHeight always holds millimetres, so the preview and the goods work in one unit.
            viewModel.photoHeight = ScreenUtil.pxToMm(x);

            if (x >= 1169) {
                viewModel.heightInput.set("1169");
                viewModel.photoHeight = ScreenUtil.pxToMm(1169);
            }
        } else {
            if (h.length() > 3) {
                x = 99;
            } else {
                x = Integer.valueOf(h);
            }
            viewModel.photoHeight = x;

            if (x >= 99) {
                viewModel.heightInput.set("99");
                viewModel.photoHeight = 99;
            }
        }

        checkSizeRange(binding.layoutCustomSize.checkBox.isChecked());
    }

    /**
     * Width counterpart of updateHeight with the same limits. In pixel mode, over four digits or
     * at least 1169 becomes 1169. In millimetre mode, over three digits or at least 99 becomes 99.
     */
    protected void updateWidth() {
        int x;
        String w = viewModel.widthInput.get();
        if (TextUtils.isEmpty(w)) {
            viewModel.sizeError.set(true);
            return;
        }

        if (binding.layoutCustomSize.checkBox.isChecked()) {
            if (w.length() > 4) {
                x = 1169;
            } else {
                x = Integer.valueOf(w);
            }
            viewModel.photoWidth = ScreenUtil.pxToMm(x);

            if (x >= 1169) {
                viewModel.widthInput.set("1169");
                viewModel.photoWidth = ScreenUtil.pxToMm(1169);
            }
        } else {
            if (w.length() > 3) {
                x = 99;
            } else {
                x = Integer.valueOf(w);
            }
            viewModel.photoWidth = x;

            if (x >= 99) {
                viewModel.widthInput.set("99");
                viewModel.photoWidth = 99;
            }
        }

        checkSizeRange(binding.layoutCustomSize.checkBox.isChecked());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Read under the key written by onSaveInstanceState; a missing entry keeps the category
        // the view model already has.
        Category category = (Category) savedInstanceState.getSerializable("CustomCategoryBean");
        if (category != null) {
            viewModel.category = category;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("CustomCategoryBean", viewModel.category);
    }


    /**
     * Checks the raw text of both fields against the range of the current unit and sets sizeError.
     * Only when both sides pass is the preview animated over 300 ms to the stored millimetre size.
     * For example, in pixel mode width 100 and height 500 fail because 100 is below 118, so the
     * preview keeps its last size.
     */
    private void checkSizeRange(boolean isPx) {
        // px 模式范围 118 ~ 1169，mm 模式范围 10 ~ 99
        String h = viewModel.heightInput.get(), w = viewModel.widthInput.get();
        if (TextUtils.isEmpty(h) || TextUtils.isEmpty(w)) {
            viewModel.sizeError.set(true);
            return;
        }

        int wx = Integer.parseInt(w), hx = Integer.parseInt(h);
        if (isPx) {
            if (hx < 118 || hx > 1169 || wx < 118 || wx > 1169) {
                viewModel.sizeError.set(true);
            } else {
                viewModel.sizeError.set(false);
                updateLayout(viewModel.photoWidth, viewModel.photoHeight, 300);
            }
        } else {
            if (hx < 10 || hx > 99 || wx < 10 || wx > 99) {
                viewModel.sizeError.set(true);
            } else {
                viewModel.sizeError.set(false);
                updateLayout(viewModel.photoWidth, viewModel.photoHeight, 300);
            }
        }
    }

    private void setLeftButtonListener() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    /**
     * Shows or hides the size labels, then sizes the preview container from the millimetre size.
     * The left image stays a square of the container's width, centred vertically by its top
     * margin. With animationTime 0 the change is applied at once; otherwise a ValueAnimator eases
     * from the current params to the end size.
     */
    public void updateLayout(final int photoWidth, final int photoHeight, int animationTime) {
        String h = viewModel.heightInput.get(), w = viewModel.widthInput.get();
        if (TextUtils.isEmpty(h) || TextUtils.isEmpty(w)) {
            binding.layoutCustomSize.heightLabel.setVisibility(View.GONE);
            binding.layoutCustomSize.widthLabel.setVisibility(View.GONE);
        } else {
            binding.layoutCustomSize.heightLabel.setVisibility(View.VISIBLE);
            binding.layoutCustomSize.widthLabel.setVisibility(View.VISIBLE);
            if (binding.layoutCustomSize.checkBox.isChecked()) {
                binding.layoutCustomSize.heightLabel.setText(getString(R.string.custom_px, h));
                binding.layoutCustomSize.widthLabel.setText(getString(R.string.custom_px, w));
            } else {
                binding.layoutCustomSize.heightLabel.setText(getString(R.string.custom_mm, h));
                binding.layoutCustomSize.widthLabel.setText(getString(R.string.custom_mm, w));
            }
        }

        // The current params are the start values, so a new animation starts from wherever the
        // last one left the container.
        final RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)binding.layoutCustomSize.frameLayout.getLayoutParams();

        final int oldWidth = containerParams.width;
        final int oldHeight = containerParams.height;

        final FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)binding.layoutCustomSize.leftImage.getLayoutParams();
        final int oldTopMargin = frameParams.topMargin;

        // 45 以内每单位 5dp，超出部分按比例缩小
        final int endHeight, endWidth;
        // The 5 dp per unit rule makes 30 by 40 give 150 by 200 dp. A side above 45 is (int)((n -
        // 45) * 2.7777 + 450.5) / 2 dp with integer division, so 46 gives 453 / 2 = 226 and 99
        // gives 600 / 2 = 300. Each side is computed on its own.
        if (photoWidth <= 45 && photoHeight <= 45) {
            endHeight = ScreenUtil.dpToPx((float) (photoHeight * 5));
            endWidth = ScreenUtil.dpToPx((float) (photoWidth * 5));
        } else {
            endWidth = photoWidth > 45 ? ScreenUtil.dpToPx((float) ((int)((photoWidth - 45) * 2.77777777f + 450 + 0.5f)/2)) : ScreenUtil.dpToPx((float) (photoWidth * 5));
            endHeight = photoHeight > 45 ? ScreenUtil.dpToPx((float) ((int)((photoHeight - 45) * 2.77777777f + 450 + 0.5f)/2)) : ScreenUtil.dpToPx((float) (photoHeight * 5));
        }

        if (animationTime == 0) {
            containerParams.height = endHeight;
            containerParams.width = endWidth;
            frameParams.height = endWidth;
            frameParams.width = endWidth;
            // For a container 150 px wide and 250 px high the square is 150 and its top margin is
            // (250 - 150) / 2 = 50.
            frameParams.topMargin = (endHeight - endWidth) / 2;

            binding.layoutCustomSize.leftImage.setLayoutParams(frameParams);
            binding.layoutCustomSize.frameLayout.setLayoutParams(containerParams);
            updateCenterRect(endWidth, endHeight);
        } else {
            final ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);

            va.setInterpolator(new AccelerateInterpolator());

            va.setDuration(animationTime);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value runs from 0 to 1. Each size is old + (end - old) * value,
                    // rounded, so a container going from 200 to 300 px high is 250 at the halfway
                    // point.
                    Float f = (Float)animation.getAnimatedValue();
                    containerParams.height = (int)(oldHeight + (endHeight - oldHeight) * f + 0.5f);
                    containerParams.width = (int)(oldWidth + (endWidth - oldWidth) * f + 0.5);

                    if (endWidth > endHeight) {
                        // 宽 > 高
                        frameParams.height = (int)(oldHeight + (endHeight - oldHeight) * f + 0.5f);
                        frameParams.width = (int)(oldHeight + (endHeight - oldHeight) * f + 0.5f);
                        frameParams.topMargin = (int)(oldTopMargin * (1 - f));
                    } else {
                        frameParams.height = (int)(oldWidth + (endWidth - oldWidth) * f + 0.5);
                        frameParams.width = (int)(oldWidth + (endWidth - oldWidth) * f + 0.5);
                        frameParams.topMargin = (int)(oldTopMargin + ((endHeight - endWidth)/2 - oldTopMargin) * f + 0.5f);
                    }

                    binding.layoutCustomSize.leftImage.setLayoutParams(frameParams);
                    binding.layoutCustomSize.frameLayout.setLayoutParams(containerParams);

                    // Uses the same interpolated container size as this frame, so the mask hole
                    // moves with the frame.
                    updateCenterRect(
                            (int)(oldWidth + (endWidth - oldWidth) * f + 0.5),
                            (int)(oldHeight + (endHeight - oldHeight) * f + 0.5f));
                }
            });
            va.start();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    /**
     * Builds a rectangle of the given size centred in the mask view from the view's measured size
     * and top offset, and hands it to the mask. Returns early when the binding has no mask view.
     */
    private void updateCenterRect(int photoWidth, int photoHeight) {
        if (binding.layoutCustomSize.maskView == null) {
            return;
        }

        RectF centerRect = viewModel.calculateCenterRect(photoWidth, photoHeight,
                binding.layoutCustomSize.maskView.getMeasuredWidth(), binding.layoutCustomSize.maskView.getMeasuredHeight(), binding.layoutCustomSize.maskView.getTop());
        binding.layoutCustomSize.maskView.setCenterRect(centerRect);
    }
}
