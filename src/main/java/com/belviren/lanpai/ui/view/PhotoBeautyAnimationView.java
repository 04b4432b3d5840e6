/*
 * Plays a one-shot sparkle effect: a light strip sweeps across the view while five star images
 * twinkle at fixed spots. The children and their animations are built once in the constructors;
 * startAnimations starts all six. Each child becomes visible when its own animation starts and
 * invisible when it ends. When goneAfterAnimation is true, the whole view is made VISIBLE on start
 * and GONE once both the light and the last star have finished, whichever of the two ends later.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belviren.lanpai.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoBeautyAnimationView extends FrameLayout {

    private View lightView;

    private Animation lightAnimation;

    /**
     * starViews and starAnimations are index-aligned, since entry i of each is added in the same
     * loop pass; index 4 is the star whose end listener may hide the whole view.
     */
    private final List<View> starViews = new ArrayList<>(5);

    private final List<Animation> starAnimations = new ArrayList<>(5);
    
    private boolean goneAfterAnimation = true;  // GONE after the animation ends

    /**
     * Read at start and at the ends of the light and the last star; false leaves the outer view's visibility entirely to
     * the caller.
     */
    public void setGoneAfterAnimation(boolean goneAfterAnimation) {
        this.goneAfterAnimation = goneAfterAnimation;
    }

    public PhotoBeautyAnimationView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public PhotoBeautyAnimationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PhotoBeautyAnimationView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    
    private void init(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // The light is added before the stars, so FrameLayout draws the stars above it.
        initLightView(context);
        addStars(context);
    }
    
    private void initLightView(@NonNull Context context) {
        // Inflated without a parent, then attached by addView with wrap width and full parent
        // height.
        lightView = FrameLayout.inflate(context, R.layout.layout_photo_beauty_animation_light, null);
        // Starts hidden and is shown only by its listener once the sweep starts.
        lightView.setVisibility(INVISIBLE);
        addView(lightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        
        // 光效果运动动画，从左到右移动
        lightAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        // 光效果动画时长为2秒
	    lightAnimation.setDuration(2000);
		// Fill before and after keeps the translated position outside the active period, so the
		// strip never flashes at its layout position before or after the sweep.
		lightAnimation.setFillEnabled(true);
		lightAnimation.setFillBefore(true);
		lightAnimation.setFillAfter(true);
		//代表了动画运动结束以后光的不可见
		lightAnimation.setAnimationListener(new VisibilityAnimationListener(lightView) {
			// setVisibility here resolves to the outer PhotoBeautyAnimationView, since the
			// listener is not a View; super already hides the light. The whole view goes GONE once
			// both the light and the last star (2880 ms) have ended.
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// With the fixed timings the light ends at 2000 ms while star 4 is still running
				// until 2880 ms, so this check normally fails and star 4's listener does the
				// hiding.
				if (goneAfterAnimation && starAnimations.get(4).hasEnded()) {
					setVisibility(GONE);
				}
			}
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                // Repeats the VISIBLE already set by startAnimations, so the outer view is shown
                // however the animation was started.
                if (goneAfterAnimation) {
                    setVisibility(VISIBLE);
                }
            }
        });
    }

    private void addStars(@NonNull Context context) {
        final TwinkleInterpolator interpolator = new TwinkleInterpolator();
        // Five stars, matching the five entries of xOffsets, yOffsets and scales.
        for (int i = 0; i < 5; i++) {
            final ImageView starView = new ImageView(context);
            starView.setImageResource(R.drawable.beauty_star);
            starView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            starView.setVisibility(INVISIBLE);
            
            // true makes the children share the set's interpolator, so TwinkleInterpolator shapes
            // the alpha of every star.
            final AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillEnabled(true);
            animationSet.setFillBefore(true);
            animationSet.setFillAfter(true);
            // The from and to values are equal, so the star just sits at a fixed fraction of the
            // parent: star 0 has its top-left corner at 25% of the width and 70% of the height.
            animationSet.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, xOffsets[i],
                    Animation.RELATIVE_TO_PARENT, xOffsets[i],
                    Animation.RELATIVE_TO_PARENT, yOffsets[i],
                    Animation.RELATIVE_TO_PARENT, yOffsets[i]));
            // Constant size per star, so interpolation does not affect it; the pivot values are
            // absolute pixels, so scaling is about a point half a pixel from the star's top-left
            // corner.
            animationSet.addAnimation(new ScaleAnimation(scales[i], scales[i], scales[i], scales[i], 0.5f, 0.5f));
            // Through TwinkleInterpolator this 0-to-1 alpha fades in, holds fully opaque, then
            // fades back to transparent.
            animationSet.addAnimation(new AlphaAnimation(0, 1));
            // The delay grows with the x position: 0.25, 0.4, 0.5, 0.65 and 0.8 give 400, 640,
            // 800, 1040 and 1280 ms.
            animationSet.setStartOffset((long) (xOffsets[i] * 2000f * 0.8));
            
            animationSet.setDuration(1600);
            animationSet.setInterpolator(interpolator);
            // Star 4 has the latest offset, so it ends last, at 1280 + 1600 = 2880 ms; only it
            // needs the check that hides the whole view.
            if (i == 4) {
                animationSet.setAnimationListener(new VisibilityAnimationListener(starView) {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        if (goneAfterAnimation && lightAnimation.hasEnded()) {
                            setVisibility(GONE);
                        }
                    }
                });
            } else {
                animationSet.setAnimationListener(new VisibilityAnimationListener(starView));
            }
            
            starViews.add(starView);
            starAnimations.add(animationSet);
            
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Per-star tables indexed by loop position; x doubles as the start-delay factor in addStars.
     */
    private static final float[] xOffsets = { 0.25f, 0.4f, 0.5f, 0.65f, 0.8f };
    private static final float[] yOffsets = { 0.7f, 0.38f, 0.78f, 0.65f, 0.58f };
    private static final float[] scales = { 0.8f, 0.88f, 0.9f, 0.95f, 0.75f };

    /**
     * Shows its one view when the animation starts and makes it INVISIBLE, not GONE, at the end,
     * so the child keeps its layout space.
     */
    private static class VisibilityAnimationListener implements Animation.AnimationListener {

        private final View view;

        private VisibilityAnimationListener(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            view.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            view.setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Can be called again to replay, because startAnimation restarts each child's animation; the
     * outer view is made VISIBLE first in case an earlier run left it GONE.
     */
    public void startAnimations() {
        if (goneAfterAnimation) {
            setVisibility(VISIBLE);
        }
        lightView.startAnimation(lightAnimation);
        for (int i = 0; i < 5; i++) {
            starViews.get(i).startAnimation(starAnimations.get(i));
        }
    }

    private static final class TwinkleInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            float output;
            // Traced: 0.2 gives 0.5 on the rise, 0.4 to 0.6 gives 1, 0.8 gives about 0.5 on the
            // fall, and the endpoints 0 and 1 give 0, so the star is invisible at its start and
            // end.
            if (input <= 0 || input >= 1) {
                output = 0;
            } else if (input >= 0.4f && input <= 0.6f) {
                output = 1;
            } else if (input < 0.4f) {
                output = input / 0.4f;
            } else {
                output = (1 - input) / 0.39999998f;
            }
            return output;
        }
        
    }
    
}
