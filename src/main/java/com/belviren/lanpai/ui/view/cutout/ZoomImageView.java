/*
 * Shows an image through a matrix that fills the view along one axis and lets the user drag along
 * the axis where the image overflows, while driving an optional thumbnail with a sliding mask. On
 * the first global layout that has a drawable and a nonzero size, fitImageToView sets the matrix,
 * the scale limits and the aspect ratios that later touch handling reads. Setting a new image
 * calls reset, which clears the matrix and the initialized flag so the next layout pass fits
 * again. During a drag, onTouchEvent translates the matrix, clampTranslation keeps the image edges
 * against the view edges, and the thumbnail container is shown and told how far to move its
 * window; it is hidden again when the finger lifts.
 */
package com.belviren.lanpai.ui.view.cutout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * False until the first successful fit after construction or reset; onGlobalLayout fits only
     * while this is false.
     */
    private boolean initialized;
    private float minScale;
    private float midScale;
    private float maxScale;
    private Matrix imageMatrix;
    private float viewAspectRatio;
    /**
     * Image height over width, set by fitImageToView; 0 marks an image that fits wholly inside the
     * view, and the comparison with viewAspectRatio picks which axis overflows.
     */
    private float imageAspectRatio = 1;
    /**
     * Any value other than -1 makes onGlobalLayout skip one pass and restore -1.
     */
    private int skipLayoutPass = -1;
    private Matrix savedMatrix;
    private float touchX,touchY;
    private float lastTouchX,lastTouchY;
    private float scaleCache = 0;
    private float offsetCache = 0;
    private View.OnClickListener clickListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastTouchX = 0;
        lastTouchY = 0;
        touchX = 0;
        touchY = 0;
        deltaX = 0;
        deltaY = 0;
        imageMatrix = new Matrix();
        savedMatrix = new Matrix();
    }

    public void reset(){
        // Clearing this makes the next global layout refit the matrix for the new drawable.
        initialized = false;
        setTag(null);
        if (thumbnailView != null) {
            // Runs before the matrix is cleared and, when called from a setter, before the new
            // drawable is set, so the proportion comes from the image still on display.
            RectF rectF = getMatrixRectF();
            float scaleProportion;
            if (viewAspectRatio < imageAspectRatio) {
                scaleProportion = getHeight() * 1.0f / rectF.height();
            } else {
                scaleProportion = getWidth() * 1.0f / rectF.width();
            }
            thumbnailView.setScaleProportion(scaleProportion);
            thumbnailView.setTotalDistance(0);
            thumbnailView.invalidate();
        }
        imageMatrix.reset();
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Reset must come before super so that the layout pass triggered by the new image finds
        // initialized false.
        reset();
        super.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        reset();
        super.setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        reset();
        super.setImageResource(resId);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Only stores the listener in the field instead of registering it with the base View.
        this.clickListener = listener;
    }

    private void clampTranslation() {
        RectF rectF = this.getMatrixRectF();
        float dx = 0;
        float dy = 0;
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        // Moves the image so no gap shows at an edge on a scrollable axis: a rect whose top is at
        // 15 gets dy = -15.
        if (rectF.top > 0 && canScrollVertical) {
            dy = -rectF.top;
        }

        if (rectF.bottom < viewHeight && canScrollVertical) {
            dy = viewHeight - rectF.bottom;
        }

        if (rectF.left > 0 && canScrollHorizontal) {
            dx = -rectF.left;
        }

        if (rectF.right < viewWidth && canScrollHorizontal) {
            // When both sides of an axis qualify, the right or bottom correction wins because it
            // is assigned last.
            dx = viewWidth - rectF.right;
        }

        this.imageMatrix.postTranslate(dx, dy);
        this.setImageMatrix(this.imageMatrix);
    }

    private boolean fitImageToView() {
        float scale = 1.0F;
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        viewAspectRatio = (float) viewHeight * 1.0F / viewWidth;
        Drawable drawable = this.getDrawable();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // Branch for an image no larger than the view in either dimension; imageAspectRatio 0
        // marks this case for touch handling.
        if (intrinsicWidth <= viewWidth && intrinsicHeight <= viewHeight) {
            this.imageAspectRatio = 0.0F;
            if (intrinsicWidth > viewWidth && intrinsicHeight < viewHeight) {
                scale = (float) viewWidth * 1.0F / (float) intrinsicWidth;
            }

            if (intrinsicHeight > viewHeight && intrinsicWidth < viewWidth) {
                scale = (float) viewHeight / (float) intrinsicHeight;
            }

            if (intrinsicHeight > viewHeight && intrinsicWidth > viewWidth) {
                scale = Math.min((float) viewWidth * 1.0F / (float) intrinsicWidth, (float) viewHeight / (float) intrinsicHeight);
                log("max scale:" + scale);
            }

            // Within this branch only this test can hold, so scale stays 1 unless both sides are
            // strictly smaller: a 100×50 image in a 400×300 view gets min(4, 6) = 4.
            if (intrinsicHeight < viewHeight && intrinsicWidth < viewWidth) {
                scale = Math.min((float) viewWidth * 1.0F / (float) intrinsicWidth, (float) viewHeight / (float) intrinsicHeight);
                log("min scale:" + scale);
            }

            this.minScale = scale;
            this.midScale = this.minScale * 2.0F;
            // With minScale 4 this gives midScale 8 and maxScale 16.
            this.maxScale = this.minScale * 4.0F;
            int offsetX = this.getWidth() / 2 - intrinsicWidth / 2;
            int offsetY = this.getHeight() / 2 - intrinsicHeight / 2;
            this.imageMatrix.postTranslate((float) offsetX, (float) offsetY);
            // The translation centers the unscaled image, then scaling about the view center keeps
            // it centered while enlarging it.
            this.imageMatrix.postScale(this.minScale, this.minScale, viewWidth / 2, viewHeight / 2);
            this.setImageMatrix(this.imageMatrix);
            this.initialized = true;
            return true;
        } else {
            this.imageAspectRatio = (float) intrinsicHeight * 1.0F / (float) intrinsicWidth;
            float scaleProportion;
            // The image is relatively wider than the view, so it is scaled to fill the height and
            // overflows horizontally.
            if (viewAspectRatio >= imageAspectRatio) {
                this.maxScale = (float) viewHeight * 1.0F / (float) intrinsicHeight;
                this.midScale = this.maxScale / 2.0F;
                this.minScale = this.maxScale / 4.0F;
                // The offset is in unscaled units because the scale about the origin comes after
                // it: a 2000×1000 image in a 1000×800 view gets maxScale 0.8 and offset 625 − 1000
                // = −375, which becomes −300 = (1000 − 1600) / 2 on screen.
                float offsetX = this.getWidth() / 2.0F / this.maxScale - intrinsicWidth / 2.0F;
                this.imageMatrix.postTranslate((float) offsetX, 0.0F);
                this.imageMatrix.postScale(this.maxScale, this.maxScale, 0.0F, 0.0F);
            } else {
                // The image is relatively taller, so it fills the width and overflows vertically,
                // centered the same way.
                this.maxScale = (float) viewWidth * 1.0F / (float) intrinsicWidth;
                this.midScale = this.maxScale / 2.0F;
                this.minScale = this.maxScale / 4.0F;
                float _imageHeight = this.getHeight() / 2.0F / this.maxScale - intrinsicHeight / 2.0F;
                this.imageMatrix.postTranslate(0.0F, (float) _imageHeight);
                this.imageMatrix.postScale(this.maxScale, this.maxScale, 0.0F, 0.0F);
            }

            if (thumbnailView != null) {
                RectF rectF = this.getMatrixRectF();
                // The proportion is view extent over displayed image extent on the overflow axis;
                // in the 1000×800 example it is 1000 / 1600 = 0.625.
                if (viewAspectRatio < imageAspectRatio) {
                    scaleProportion = this.getHeight() * 1.0f / rectF.height();
                } else {
                    scaleProportion = this.getWidth() * 1.0f / rectF.width();
                }
                thumbnailView.setScaleProportion(scaleProportion);
                thumbnailView.setTotalDistance(0);
                thumbnailView.invalidate();
            }

            this.setImageMatrix(this.imageMatrix);
            // Returning false lets onGlobalLayout set initialized itself for this branch.
            return false;
        }
    }

    private RectF getMatrixRectF() {
        RectF rectF = new RectF();
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            rectF.set(0.0F, 0.0F, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            // Maps the drawable's intrinsic bounds through the current matrix, giving where the
            // image sits in view coordinates; with no drawable an empty rect is returned.
            this.imageMatrix.mapRect(rectF);
        }

        return rectF;
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        log("注册了OnGlobalLayoutListener");
        // The listener is added on attach and removed on detach so the view tree does not keep
        // calling a detached view.
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @SuppressLint({"NewApi"})
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void onGlobalLayout() {
        if (this.skipLayoutPass != -1) {
            // The skipped pass also skips the scale type and fit steps below.
            this.skipLayoutPass = -1;
            return;
        }

        // MATRIX scale type is needed for setImageMatrix to take effect, and it is set again on
        // every layout pass.
        this.setScaleType(ImageView.ScaleType.MATRIX);
        if (this.getDrawable() != null && this.getWidth() != 0 && this.getHeight() != 0) {
            if (!this.initialized) {
                log("初始化完毕");
                // Fitting waits until a drawable exists and the view has a nonzero size, because
                // the scales divide by these sizes.
                boolean fitted = this.fitImageToView();
                if (fitted) {
                    return;
                }

                this.initialized = true;
            }

        }
    }

    private float deltaX;
    private float deltaY;

    /**
     * Touches below or to the right of the view go to super.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getY() > this.getHeight()) {
            return super.onTouchEvent(event);
        } else if (event.getX() > this.getWidth()) {
            return super.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.deltaY = 0.0F;
                    deltaX = 0;
                    // Lifting or cancelling ends the drag, so the deltas are cleared and the
                    // thumbnail is hidden.
                    if (thumbnailContainer != null) {
                        thumbnailContainer.setVisibility(View.GONE);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.touchX = event.getX();
                    this.touchY = event.getY();
                    // Deltas are measured from the last point where the drag was applied, in view
                    // pixels.
                    this.deltaX = this.touchX - this.lastTouchX;
                    this.deltaY = this.touchY - this.lastTouchY;
                    RectF rectF = this.getMatrixRectF();
                    float scaleProportion;
                    if (viewAspectRatio < imageAspectRatio) {
                        // The image overflows vertically; with its top already at the view's top,
                        // a downward drag cannot move it, so the thumbnail is shown and the event
                        // goes to super unchanged.
                        if (rectF.top == 0 && deltaY > 0) {
                            if (thumbnailView != null) {
                                // setThumbnail assigns the container and thumbnail together, so
                                // checking thumbnailView also covers the container.
                                thumbnailContainer.setVisibility(View.VISIBLE);
                            }
                            return super.onTouchEvent(event);
                        }

                        if (rectF.bottom == this.getHeight() && deltaY < 0) {
                            if (thumbnailView != null) {
                                thumbnailContainer.setVisibility(View.VISIBLE);
                                // At the bottom edge the thumbnail gets a push of minus its mask
                                // thickness; onDraw then clamps the total at −shadowSize.
                                thumbnailView.setMoveDistance(-thumbnailView.getShadowSize());
                                thumbnailView.invalidate();
                            }
                            // These early returns skip updating lastTouchX and lastTouchY, so the
                            // next delta is still measured from the last applied point.
                            return super.onTouchEvent(event);
                        }
                    } else if (viewAspectRatio > imageAspectRatio) {
                        if (rectF.left == 0 && deltaX > 0) {
                            if (thumbnailView != null) {
                                thumbnailContainer.setVisibility(View.VISIBLE);
                            }
                            return super.onTouchEvent(event);
                        }

                        if (rectF.right == this.getWidth() && deltaX < 0) {
                            if (thumbnailView != null) {
                                thumbnailContainer.setVisibility(View.VISIBLE);
                                thumbnailView.setMoveDistance(-thumbnailView.getShadowSize());
                                thumbnailView.invalidate();
                            }
                            return super.onTouchEvent(event);
                        }

                    }

                    if (this.getDrawable() != null && viewAspectRatio != imageAspectRatio) {
                        canScrollVertical = true;
                        canScrollHorizontal = true;
                        // An axis on which the displayed image is no wider or taller than the view
                        // is locked, and its delta is zeroed so neither the matrix nor the
                        // thumbnail moves along it.
                        if (rectF.width() <= this.getWidth()) {
                            canScrollHorizontal = false;
                            this.deltaX = 0;
                        }

                        if (rectF.height() <= this.getHeight()) {
                            canScrollVertical = false;
                            this.deltaY = 0;
                        }

                        if (deltaX != 0 || deltaY != 0) {
                            if (thumbnailView != null) {
                                if (deltaX != 0 || deltaY != 0) {
                                    thumbnailContainer.setVisibility(View.VISIBLE);
                                    if (viewAspectRatio < imageAspectRatio) {
                                        scaleProportion = this.getHeight() * 1.0f / rectF.height();
                                    } else {
                                        scaleProportion = this.getWidth() * 1.0f / rectF.width();
                                    }
                                    thumbnailView.setScaleProportion(scaleProportion);

                                    // The drag is scaled by the ratio of 70 dp to the displayed
                                    // image extent on the overflow axis to get the thumbnail
                                    // window's movement.
                                    float shadowSizePx = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            70.0f,
                                            getResources().getDisplayMetrics()
                                    );
                                    float moveDistance = 0;
                                    float scale = 0;
                                    float delta = viewAspectRatio < imageAspectRatio ? deltaY : deltaX;
                                    if (viewAspectRatio < imageAspectRatio) {
                                        scale = shadowSizePx / rectF.height();
                                        thumbnailView.setShadowRotationHeight(true);
                                    } else {
                                        thumbnailView.setShadowRotationHeight(false);
                                        scale = shadowSizePx / rectF.width();
                                    }
                                    // Example: a 70 dp ratio of 210 px over a 2000 px tall image
                                    // gives 0.105; a 30 px drag with maxScale 0.5 moves the window
                                    // 30 / 0.5 × 0.105 = 6.3 px.
                                    moveDistance = delta / maxScale * scale;
                                    thumbnailView.setMoveDistance(moveDistance);
                                    thumbnailView.invalidate();
                                }
                            }

                        }

                        // Dividing by maxScale changes drag speed: with maxScale 0.8 a 10 px drag
                        // moves the image 12.5 px before clamping pulls it back inside the edges.
                        this.imageMatrix.postTranslate(this.deltaX / this.maxScale, this.deltaY / this.maxScale);
                        this.clampTranslation();
                        this.setImageMatrix(this.imageMatrix);
                    } else if (viewAspectRatio == imageAspectRatio) {
                        if (thumbnailView != null) {
                            thumbnailContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // The reference point advances only after a handled move, making each delta
                    // incremental.
                    this.lastTouchX = this.touchX;
                    this.lastTouchY = this.touchY;
                    break;
            }

            // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
            return true;
        }

    }

    private FrameLayout thumbnailContainer;
    private ThumbnailImageView thumbnailView;

    /**
     * 是否可以竖向滚动
     */
    private boolean canScrollVertical;

    /**
     * 是否可以横向滚动
     */
    private boolean canScrollHorizontal;

    /**
     * 设置缩略图容器，其第一个子视图为缩略图
     */
    public void setThumbnail(FrameLayout container) {
        // The container's first child must be a ThumbnailImageView, or the cast throws
        // ClassCastException.
        thumbnailView = (ThumbnailImageView) container.getChildAt(0);
        thumbnailContainer = container;
    }

    /**
     * 显示debug日志
     */
    private static boolean debugEnabled;

    public static void log(String msg) {
        // Writes at warning level under the view's tag, only when debugEnabled is true.
        if (debugEnabled) Log.w("ZoomImageView", msg);
    }
}
