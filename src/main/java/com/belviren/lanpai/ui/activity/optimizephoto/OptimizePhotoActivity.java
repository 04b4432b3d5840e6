/*
 * Shows a photo's "before" and "after" previews side by side, with skin sliders (whitening and
 * pink level), a beauty toggle, function tabs and a pay or print button. The view model owns the
 * state as observable fields. initViewObservable routes each field change to a matching update
 * method, and those methods feed relayoutPreview, which sizes both previews inside the footer
 * area. A one-shot global layout listener records the footer size. Until that size and a before
 * bitmap both exist, relayoutPreview does nothing. onDestroy releases the preview and original
 * bitmaps held by the Model singleton.
 */
package com.belviren.lanpai.ui.activity.optimizephoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.google.android.material.tabs.TabLayout;
import com.loopeer.shadow.ShadowView;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.simpleimp.SimpleImpSeekBarChangeListener;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.databinding.ActivityOptimizePhotoBinding;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.TextUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.belviren.lanpai.utils.animation.Size;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class OptimizePhotoActivity extends BaseActivity<ActivityOptimizePhotoBinding, OptimizePhotoViewModel> {

    /**
     * Tab taken once from index 2 in initView so updateTabVisibility can remove it and later add
     * back the same Tab object.
     */
    private TabLayout.Tab thirdTab;
    /**
     * Measured size of footerLayout. It stays null until the first global layout pass, and
     * relayoutPreview returns early while it is null.
     */
    private Size previewSize;
    /**
     * While the back button is pressed, shows iconTwo (the source bitmap) in place of iconThree
     * (the before image) for comparison, and restores them on release or cancel.
     */
    private final View.OnTouchListener comparisonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Comparison only happens once some adjustment has been applied. With both levels at
            // 0, touches change nothing.
            if (viewModel.pinkLevel.get() > 0 || viewModel.whiteningLevel.get() > 0) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    binding.iconTwo.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps iconThree's layout space, so the preview
                    // does not jump while iconTwo is shown.
                    binding.iconThree.setVisibility(View.INVISIBLE);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // GONE on release matches the hidden state initData gives iconTwo.
                    binding.iconTwo.setVisibility(View.GONE);
                    binding.iconThree.setVisibility(View.VISIBLE);
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
    };
    /**
     * Only selection matters: the tab position goes straight to the view model, and unselect or
     * reselect events are ignored.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            final int position = tab.getPosition();
            viewModel.setTabIndex(position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // ignore
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // ignore
        }
    };
    /**
     * Reacts only when the drag ends, so setWhitening runs once per gesture instead of on every
     * progress tick. The first seek bar drives the whitening level.
     */
    private final SimpleImpSeekBarChangeListener brightnessSeekListener = new SimpleImpSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            final int percent = seekBar.getProgress();
            viewModel.setWhitening(percent);
        }
    };
    /**
     * Same pattern for the second seek bar, which sets the pink level once per finished drag.
     */
    private final SimpleImpSeekBarChangeListener contrastSeekListener = new SimpleImpSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            final int percent = seekBar.getProgress();
            viewModel.setPinkLevel(percent);
        }
    };

    @Override
    public void beforeSetContentView() {
    }

    @Override
    protected void onDestroy() {
        // The Model singleton's bitmaps are cleared before super.onDestroy so they are not kept
        // alive after this screen is gone.
        Model.getInstance().clearPreviewBitmap(true);
        Model.getInstance().clearOriginalBitmap(true);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent pause and resume calls are paired with the activity lifecycle to track
        // page sessions.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void initData() {
        super.initData();
        // loadGoods must run before getGoods. With no goods the screen finishes and returns before
        // any view is filled in.
        viewModel.loadGoods();
        final Goods goods = viewModel.getGoods();
        if (goods == null) {
            finish();
            return;
        }
        binding.titleBar.setTitleText(goods.goodsName);
        // iconTwo holds the source bitmap and stays hidden until comparisonTouchListener reveals
        // it.
        binding.iconTwo.setImageBitmap(viewModel.getSourceBitmap());
        binding.iconTwo.setVisibility(View.GONE);
        updateBottomVisibility();
        // The bubble hint needs beauty to be allowed and the stored flag still true (its default).
        // The beautyOn callback stores false, so the hint stops appearing after beauty is first
        // turned on.
        final boolean isNeedShowBubble = viewModel.beautyAllowed.get() && SPUtil.getInstance().getBoolean("SP_KEY_MEITU_BUBBLE", true);
        binding.skinFunction.meituBubble.setVisibility(isNeedShowBubble ? View.VISIBLE : View.GONE);
        if (isNeedShowBubble) {
            startBubbleAnimation();
        }
        // Adds or removes the third tab according to clothesSupported, using the Tab captured in
        // initView.
        updateTabVisibility();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_optimize_photo;
    }

    @Override
    public void initView() {
        // Logs a page event in which the page name serves as the event id, the map key and the map
        // value.
        ViewUtils.applyImmersiveBar(this);
        final String pageName = getString(R.string.optimize_page);
        HashMap<String, Object> srcMap = new HashMap<>();
        srcMap.put(pageName, pageName);
        MobclickAgent.onEventObject(this, pageName, srcMap);
        binding.titleBar.setOnLeftButtonClickListener(view -> {
            // Event.RE_PHOTO is posted before finishing, so it is sent even though the screen closes.
            final Event event = new Event(Event.RE_PHOTO);
            EventBus.getDefault().post(event);
            finish();
        });
        // The back button is wired only for the press-and-hold comparison; its visibility comes
        // from updateBottomVisibility.
        binding.backButton.setOnTouchListener(comparisonTouchListener);
        // The third tab is captured while all tabs are still attached, so it can be reinserted
        // after updateTabVisibility removes it.
        this.thirdTab = binding.functionTabs.getTabAt(2);
        binding.functionTabs.addOnTabSelectedListener(tabSelectedListener);
        binding.skinFunction.firstSeekBar.setOnSeekBarChangeListener(brightnessSeekListener);
        binding.skinFunction.secondSeekBar.setOnSeekBarChangeListener(contrastSeekListener);
        // Flips beautyOn through the view model. The completion callback reads beautyOn again and
        // starts the beauty animation only if beauty ended up on.
        binding.skinFunction.toggleView.setOnClickListener(view -> {
            final boolean on = viewModel.beautyOn.get();
            viewModel.setBeautyEnabled(!on, () -> {
                if (viewModel.beautyOn.get()) {
                    binding.beautyAnimation.startAnimations();
                }
            });
        });
        // The divider and loading gif start hidden; the processing callback shows the divider
        // during work.
        hideCompareViews();
        // The listener removes itself first so it fires once. It captures the footer's measured
        // size as the preview area and then lays out the previews.
        binding.footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                previewSize = new Size(binding.footerLayout.getMeasuredWidth(), binding.footerLayout.getMeasuredHeight());
                relayoutPreview();
            }
        });
        // Sets the pay button's first state; later price or printable changes call it again.
        updatePayButton();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each callback maps one view model field to the update method that redraws the views
        // depending on it.
        viewModel.imageUrls.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateQualityProblems();
            }
        });
        viewModel.printable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePayButton();
            }
        });
        viewModel.backgroundColors.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateBackgroundTip();
            }
        });
        viewModel.clothesSupported.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateTabVisibility();
            }
        });
        // Swaps the mark drawable on iconOne. When beauty turns on, it also hides the bubble,
        // stops its animation loop and stores false so the bubble is not shown on later visits.
        viewModel.beautyOn.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.beautyOn.get()) {
                    binding.iconOne.setImageResource(R.drawable.photo_preview_meitu_mark);
                    binding.skinFunction.meituBubble.setVisibility(View.GONE);
                    hideBubbleTip();
                    SPUtil.getInstance().putBoolean("SP_KEY_MEITU_BUBBLE", false);
                } else {
                    binding.iconOne.setImageResource(R.drawable.photo_preview_mark);
                }
            }
        });
        // Beauty permission and both adjustment levels all feed the back button's visibility rule.
        viewModel.beautyAllowed.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateBottomVisibility();
            }
        });
        viewModel.pinkLevel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateBottomVisibility();
            }
        });
        viewModel.whiteningLevel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateBottomVisibility();
            }
        });
        // List price, total price and printable all redraw the pay button, since updatePayButton
        // reads all three.
        viewModel.listPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePayButton();
            }
        });
        viewModel.totalPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePayButton();
            }
        });
        viewModel.rewardAmount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateReduceInfo();
            }
        });
        // A new before bitmap or after bitmap reloads its image view and reruns relayoutPreview.
        viewModel.beforeBitmap.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateBeforeImage();
            }
        });
        viewModel.afterBitmap.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateAfterImage();
            }
        });
        // When processing starts, the divider is shown only if a result is pending, and a loading
        // dialog always appears. When it stops, the dialog closes and the divider and loading gif
        // are hidden.
        viewModel.processing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final boolean isProcessing = viewModel.processing.get();
                if (isProcessing) {
                    if (viewModel.resultPending.get()) {
                        showCompareView();
                    }
                    showDialog(getString(R.string.picture_handlering));
                } else {
                    dismissDialog();
                    hideCompareViews();
                }
            }
        });
    }

    /**
     * Fills the single-background tip only when the view model reports exactly one supported
     * color. Codes 0 to 3 map to blue, white, red and gray; for example, code 2 puts the red color
     * name into the tip template. A null info, more than one color, or an unknown code clears the
     * text.
     */
    private void updateBackgroundTip() {
        final OptimizePhotoViewModel.SupportedBackgroundColors info = viewModel.backgroundColors.get();
        final TextView tipTextView = binding.backgroundFunction.backgroundOptionSingleTip;
        if (info != null && info.singleColor) {
            // -1 marks an unknown color code, so the tip is cleared instead of formatting a
            // missing string.
            int color = -1;
            switch (info.singleColorValue) {
                case 0:
                    color = R.string.color_blue;
                    break;
                case 1:
                    color = R.string.color_white;
                    break;
                case 2:
                    color = R.string.color_red;
                    break;
                case 3:
                    color = R.string.color_gray;
                    break;
            }
            if (color != -1) {
                tipTextView.setText(getString(R.string.optimize_photo_only_one_background_tip, getString(color)));
            } else {
                tipTextView.setText("");
            }
        } else {
            tipTextView.setText("");
        }
    }

    /**
     * Any price above 0 is formatted by TextUtil.formatPrice and wrapped in the price-symbol
     * template. 0 or a negative value shows the limited-period-free text instead.
     */
    private String formatPrice(int price) {
        if (price > 0) {
            return getString(R.string.price_symbol, TextUtil.formatPrice(price));
        }
        return getString(R.string.price_limited_period_free);
    }

    private void hideCompareViews() {
        binding.dividerView.setVisibility(View.GONE);
        binding.loadingGif.setVisibility(View.GONE);
    }

    /**
     * Clearing the animation and setting GONE together end the bubble loop, because the delayed
     * restart in startBubbleAnimation only fires while the view is VISIBLE.
     */
    private void hideBubbleTip() {
        final View tipView = binding.skinFunction.meituBubble;
        tipView.clearAnimation();
        tipView.setVisibility(View.GONE);
    }

    private void showCompareView() {
        binding.dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Bounces the bubble down by 18% of its own height and back over 300 ms per pass. Repeat count
     * 3 in REVERSE mode gives four passes (down, up, down, up), about 1200 ms, ending at the start
     * position. Each end schedules a restart 500 ms later, so the bounce loops until the bubble is
     * no longer visible.
     */
    private void startBubbleAnimation() {
        final View tipView = binding.skinFunction.meituBubble;
        tipView.setVisibility(View.VISIBLE);
        final TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.18f);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setRepeatMode(Animation.REVERSE);
        ta.setRepeatCount(3);
        ta.setDuration(300);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation repeatAnimation) {
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tipView.getVisibility() == View.VISIBLE) {
                            tipView.startAnimation(repeatAnimation);
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tipView.startAnimation(ta);
    }

    /**
     * Splits the footer width between the two previews. With printable, the before image gets 60%
     * and the after image gets the rest minus rightShadow's start margin; for example, width 1000
     * and margin 20 give 600 and 380. Otherwise the before image still gets 60% and the right
     * shadow is removed.
     */
    private void relayoutPreview() {
        if (previewSize == null) {
            return;
        }
        final Bitmap beforeBitmap = viewModel.beforeBitmap.get();
        if (beforeBitmap == null) {
            return;
        }
        final int width = previewSize.getWidth();
        final int height = previewSize.getHeight();
        final boolean printable = viewModel.printable.get();
        if (printable) {
            final int afterWidth = (int) (width * 0.6f);
            final int spaceH = ((LinearLayout.LayoutParams) binding.rightShadow.getLayoutParams()).getMarginStart();
            sizeBeforeImage(beforeBitmap, afterWidth, height);
            sizeAfterImage(viewModel.afterBitmap.get(), width - afterWidth - spaceH, height);
        } else {
            final int beforeWidth = (int) (width * 0.6f);
            sizeBeforeImage(beforeBitmap, beforeWidth, height);
            binding.rightShadow.setVisibility(View.GONE);
        }
    }

    /**
     * The back button is visible only when beauty is not allowed and at least one level is above
     * 0. Otherwise it is INVISIBLE so it keeps its space.
     */
    private void updateBottomVisibility() {
        final boolean visible = !viewModel.beautyAllowed.get() && (viewModel.pinkLevel.get() > 0 || viewModel.whiteningLevel.get() > 0);
        binding.backButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Starts every call from the enabled look, then applies the disabled states. valueText is
     * hidden in the disabled branches and not shown again here.
     */
    private void updatePayButton() {
        binding.toolbarLayout.setEnabled(true);
        binding.toolbarLayout.setBackgroundResource(R.drawable.shape_optimize_photo_paper_button_bg);
        binding.labelText.setTextColor(getResources().getColor(R.color.optimize_photo_paper_button_text_color));
        binding.hintText.setTextColor(getResources().getColor(R.color.optimize_photo_paper_button_text_color));
        final boolean printable = viewModel.printable.get();
        // The stored "android_audit" flag defaults to false. While it is false, the final block
        // overrides everything above: the button is disabled, titleText shows the free price, and
        // the subtitle gets a fixed text.
        final boolean isPay = SPUtil.getInstance().getBoolean("android_audit", false);

        if (printable) {
            binding.labelText.setText(formatPrice(viewModel.listPrice.get()));
        } else {
            binding.toolbarLayout.setEnabled(false);
            binding.toolbarLayout.setBackgroundResource(R.drawable.shape_optimize_photo_paper_button_disabled_bg);
            binding.labelText.setText(R.string.optimize_photo_not_supported);
            binding.valueText.setVisibility(View.GONE);
        }
        // titleText shows the total price whether or not the photo is printable, unless the block
        // below replaces it.
        binding.titleText.setText(formatPrice(viewModel.totalPrice.get()));
        if (!isPay) {
            binding.toolbarLayout.setEnabled(false);
            binding.toolbarLayout.setBackgroundResource(R.drawable.shape_optimize_photo_paper_button_disabled_bg);
            binding.valueText.setVisibility(View.GONE);
            binding.labelText.setText(R.string.optimize_photo_not_supported);
            binding.labelText.setTextColor(getResources().getColor(R.color.optimize_photo_paper_button_text_color_disabled));
            binding.hintText.setTextColor(getResources().getColor(R.color.optimize_photo_paper_button_text_color_disabled));
            binding.titleText.setText(R.string.price_free);
            binding.subtitleText.setText("保存到相册");
        }
    }

    /**
     * Re-adding happens only when fewer than 3 tabs are present, so the same Tab is not inserted
     * twice. addTab appends it at the end.
     */
    private void updateTabVisibility() {
        final boolean supported = viewModel.clothesSupported.get();
        final TabLayout tabLayout = binding.functionTabs;
        if (supported) {
            if (tabLayout.getTabCount() < 3) {
                binding.functionTabs.addTab(thirdTab);
            }
        } else {
            binding.functionTabs.removeTab(thirdTab);
        }
    }

    /**
     * A missing after bitmap makes the preview and its shadow INVISIBLE. Then relayoutPreview
     * runs, and it may set the shadow to GONE or VISIBLE again depending on printable and the
     * bitmap.
     */
    private void updateAfterImage() {
        final Bitmap bitmap = viewModel.afterBitmap.get();
        final ImageView imageView = binding.previewImage;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            binding.rightShadow.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.INVISIBLE);
            binding.rightShadow.setVisibility(View.INVISIBLE);
        }
        relayoutPreview();
    }

    /**
     * A non-null before bitmap also requests a new layout pass of the footer before the previews
     * are resized.
     */
    private void updateBeforeImage() {
        final Bitmap bitmap = viewModel.beforeBitmap.get();
        final ImageView view = binding.iconThree;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            binding.footerLayout.requestLayout();
        } else {
            view.setImageBitmap(null);
        }
        relayoutPreview();
    }

    /**
     * Fits the before bitmap into the given box after subtracting the image view's padding, the
     * main layout's padding and the bottom shadow's margins. For example, with room 500x800, a
     * 1000x1200 bitmap has rates 2.0 and 1.5 and is divided by 2.0 to 500x600.
     */
    private void sizeBeforeImage(@NonNull Bitmap beforeBitmap, int width, int height) {
        final View previewView = binding.iconThree;
        final ShadowView shadowView = binding.bottomShadow;
        final View mainView = binding.mainLayout;
        final int paddingTop = previewView.getPaddingTop();
        final int paddingBottom = previewView.getPaddingBottom();
        final int paddingLeft = previewView.getPaddingStart();
        final int paddingRight = previewView.getPaddingEnd();
        final int shadowTop = shadowView.getShadowMarginTop();
        final int shadowBottom = shadowView.getShadowMarginBottom();
        final int shadowLeft = shadowView.getShadowMarginLeft();
        final int shadowRight = shadowView.getShadowMarginRight();
        final int mainTop = mainView.getPaddingTop();
        final int mainBottom = mainView.getPaddingBottom();
        final int mainLeft = mainView.getPaddingStart();
        final int mainRight = mainView.getPaddingEnd();

        final int spaceW = paddingLeft + paddingRight + mainLeft + mainRight + shadowLeft + shadowRight;
        final int spaceH = paddingTop + paddingBottom + mainTop + mainBottom + shadowTop + shadowBottom;
        final int maxWidth = width - spaceW;
        final int maxHeight = height - spaceH;
        final int bitmapWidth = beforeBitmap.getWidth();
        final int bitmapHeight = beforeBitmap.getHeight();
        final double widthRate = bitmapWidth / (double) maxWidth;
        final double heightRate = bitmapHeight / (double) maxHeight;
        int finalWidth = bitmapWidth;
        int finalHeight = bitmapHeight;
        // When both sides are smaller than the room, the image is enlarged. The side with the
        // larger rate is set to the smaller of maxWidth and maxHeight; for example, room 500x800
        // and bitmap 200x400 give rates 0.4 and 0.5, so height becomes 500 and width 500*200/400 =
        // 250.
        if (widthRate < 1 && heightRate < 1) {
            // 两条边都小于最大限制，则取等比例缩放
            if (widthRate < heightRate) {
                finalHeight = Math.min(maxWidth, maxHeight);
                finalWidth = (int) (finalHeight * (double) bitmapWidth / bitmapHeight);
            } else {
                finalWidth = Math.min(maxWidth, maxHeight);
                finalHeight = (int) (finalWidth * (double) bitmapHeight / bitmapWidth);
            }
        } else {
            final double rate = Math.max(widthRate, heightRate);
            finalHeight = (int) (bitmapHeight / rate);
            finalWidth = (int) (bitmapWidth / rate);
        }
        finalWidth += paddingLeft + paddingRight;
        // Padding is added back so the view's content area matches the scaled size. The height
        // also gives up the shadow's bottom margin.
        finalHeight += paddingTop + paddingBottom - shadowBottom;
        final ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.width = finalWidth;
        params.height = finalHeight;
        previewView.setLayoutParams(params);
        // The mark icon is 80% of the shorter final side, capped at 94 dp. A 300x400 result gives
        // 240 px if that is under the cap.
        final int maxIconSize = ScreenUtil.dpToPx(94.0F);
        final int iconSize;
        if (finalWidth > finalHeight) {
            iconSize = (int) Math.min(finalHeight * 0.8F, maxIconSize);
        } else {
            iconSize = (int) Math.min(finalWidth * 0.8F, maxIconSize);
        }
        final ViewGroup.MarginLayoutParams iconLp = (ViewGroup.MarginLayoutParams) binding.iconOne.getLayoutParams();
        iconLp.width = iconSize;
        iconLp.height = iconSize;
        binding.iconOne.setLayoutParams(iconLp);
    }

    /**
     * Same fitting as sizeBeforeImage, but only the preview's padding and the right shadow's
     * margins are subtracted, and no shadow margin is taken off the final height. A null bitmap
     * removes the right shadow and skips sizing.
     */
    private void sizeAfterImage(Bitmap afterBitmap, int width, int height) {
        if (afterBitmap == null) {
            binding.rightShadow.setVisibility(View.GONE);
            return;
        }
        final View previewView = binding.previewImage;
        final ShadowView shadowView = binding.rightShadow;
        final int shadowTop = shadowView.getShadowMarginTop();
        final int shadowBottom = shadowView.getShadowMarginBottom();
        final int shadowLeft = shadowView.getShadowMarginLeft();
        final int shadowRight = shadowView.getShadowMarginRight();
        final int paddingTop = previewView.getPaddingTop();
        final int paddingBottom = previewView.getPaddingBottom();
        final int paddingLeft = previewView.getPaddingStart();
        final int paddingRight = previewView.getPaddingEnd();

        final int spaceW = paddingLeft + paddingRight + shadowLeft + shadowRight;
        final int spaceH = paddingTop + paddingBottom + shadowTop + shadowBottom;
        final int maxWidth = width - spaceW;
        final int maxHeight = height - spaceH;
        final int bitmapWidth = afterBitmap.getWidth();
        final int bitmapHeight = afterBitmap.getHeight();
        final double widthRate = bitmapWidth / (double) maxWidth;
        final double heightRate = bitmapHeight / (double) maxHeight;
        int finalWidth = bitmapWidth;
        int finalHeight = bitmapHeight;
        // The enlarging branch here uses int arithmetic, so the derived side is truncated; for
        // example, 500*200/400 gives 250 and 500*333/400 gives 416.
        if (widthRate < 1 && heightRate < 1) {
            // 两条边都小于最大限制，则取等比例缩放
            if (widthRate < heightRate) {
                finalHeight = Math.min(maxWidth, maxHeight);
                finalWidth = finalHeight * bitmapWidth / bitmapHeight;
            } else {
                finalWidth = Math.min(maxWidth, maxHeight);
                finalHeight = finalWidth * bitmapHeight / bitmapWidth;
            }
        } else {
            final double rate = Math.max(widthRate, heightRate);
            finalWidth = (int) (bitmapWidth / rate);
            finalHeight = (int) (bitmapHeight / rate);
        }
        finalWidth += paddingLeft + paddingRight;
        finalHeight += paddingTop + paddingBottom;
        final ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.width = finalWidth;
        params.height = finalHeight;
        previewView.setLayoutParams(params);
        // The shadow is shown again after every successful sizing, which undoes the GONE set when
        // there was no after bitmap.
        binding.rightShadow.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the entries with the dot-separator string, then drops one trailing character. That
     * removes the final separator when the separator is a single character. An empty or null list
     * hides the label.
     */
    private void updateQualityProblems() {
        final List<String> urls = viewModel.imageUrls.get();
        if (urls == null || urls.isEmpty()) {
            binding.cropLabel.setVisibility(View.GONE);
        } else {
            final StringBuilder sb = new StringBuilder();
            final String str = getString(R.string.optimize_photo_quality_problem_desc_dot);
            for (String url : urls) {
                sb.append(url);
                sb.append(str);
            }
            sb.setLength(sb.length() - 1);
            final String text = getString(R.string.optimize_photo_quality_problem_desc, sb.toString());
            binding.cropLabel.setText(text);
            binding.cropLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * actionType 1 or 2 picks the reward label text. Any other value leaves the previous label in
     * place.
     */
    @SuppressLint("SetTextI18n")
    private void updateReduceInfo() {
        final int actionType = viewModel.actionType.get();
        if (actionType == 1) {
            binding.cropValue.setText(getString(R.string.market_commit_reduce_text));
        } else if (actionType == 2) {
            binding.cropValue.setText(getString(R.string.share_reduce_text));
        }
        // rewardAmount is divided by 100 before formatting, so 250 shows as 2.5 (in FloatUtils'
        // format), padded with a space on each side.
        binding.cropHint.setText(" " + FloatUtils.formatFloatString(viewModel.rewardAmount.get() / 100f) + " ");
    }

    /**
     * The launch passes no extras; the screen gets its data through the view model in initData.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OptimizePhotoActivity.class));
    }
}
