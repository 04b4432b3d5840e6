/*
 * Renders one of four HUD states inside an inflated layout: a big spinning loading icon alone, a
 * small icon with a message, a small spinning icon with a message, or a circular progress bar with
 * a message. Each public show method first stops any running rotation and then sets the visibility
 * of every child, so that only the current state's views show. showSuccess, showError and showInfo
 * differ only in the icon they pass to showIconWithMessage. One RotateAnimation is built once and
 * shared by the big and small icons. A separate light animation clears the rotation on all three
 * image views when it ends.
 */
package com.lordanor.progressbar.svprogresshud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lordanor.progressbar.R;

public class SVProgressDefaultView extends LinearLayout {

    private int loadingIconRes = R.drawable.ic_svstatus_loading;
    private int infoIconRes = R.drawable.ic_svstatus_info;
    private int successIconRes = R.drawable.ic_svstatus_success;
    private int errorIconRes = R.drawable.ic_svstatus_error;

    private ImageView bigLoadingView;
    private ImageView smallLoadingView;
    private ProgressBar circleProgressBar;
    private View circleContainer;
    private ImageView lightView;
    private TextView messageView;
    private RotateAnimation rotateAnimation;

    public SVProgressDefaultView(Context context) {
        super(context);
        // Views are found before the animation is built, and both must exist before any show
        // method runs, because every state change dereferences them.
        initViews();
        initRotateAnimation();
    }

    private void initRotateAnimation() {
        // One full turn about the view's centre every 1000 ms at constant speed, repeating until
        // clearAnimation is called.
        rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    //初始化界面
    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_svprogressdefault, this, true);

        bigLoadingView = findViewById(R.id.ivBigLoading);
        smallLoadingView = findViewById(R.id.ivSmallLoading);
        // The cast requires clp_circleProgressBar in the layout to be a ContentLoadingProgressBar,
        // otherwise construction throws ClassCastException.
        circleProgressBar = (ContentLoadingProgressBar) findViewById(R.id.clp_circleProgressBar);
        circleContainer = findViewById(R.id.circleProgressBar_container);
        lightView = findViewById(R.id.light);
        messageView = findViewById(R.id.tvMsg);
    }

    //显示普通Loading
    public void showLoading(String message) {
        // A null message selects the big loading state instead; for example SVProgressHUD's
        // showLoading(null) arrives here and shows the big spinner with no text.
        if (message == null) {
            //如果消息为空，即表示显示大菊花
            showBigLoading();
            return;
        } else
            showIconWithMessage(loadingIconRes, message);
        // showIconWithMessage has just hidden the circle container, so it is shown again here, and
        // the small icon starts the shared rotation.
        circleContainer.setVisibility(VISIBLE);
        smallLoadingView.startAnimation(rotateAnimation);

    }

    /**
     * Exposes the bar so callers can set its progress while the showCircleProgress state is
     * displayed.
     */
    public ProgressBar getCircleProgressBar() {
        return circleProgressBar;
    }

    /**
     * Changes the text only; visibility stays as the last show method left it.
     */
    public void setText(String message) {
        messageView.setText(message);
    }

    //显示错误
    public void showError(String message) {
        showIconWithMessage(errorIconRes, message);
    }

    //显示大菊花
    public void showBigLoading() {
        // Stops any rotation left from an earlier state before the big icon takes over the shared
        // animation.
        clearAnimations();
        bigLoadingView.setImageResource(loadingIconRes);
        bigLoadingView.setVisibility(View.VISIBLE);

        smallLoadingView.setVisibility(GONE);
        circleProgressBar.setVisibility(GONE);

        // INVISIBLE rather than GONE keeps the light view's space in the layout.
        lightView.setVisibility(INVISIBLE);
        circleContainer.setVisibility(GONE);
        messageView.setVisibility(GONE);
        bigLoadingView.startAnimation(rotateAnimation);
    }

    //显示进度条
    public void showCircleProgress(String message) {
        // No rotation is started here; the progress bar animates on its own.
        clearAnimations();
        messageView.setText(message);
        bigLoadingView.setVisibility(View.GONE);
        smallLoadingView.setVisibility(GONE);
        circleProgressBar.setVisibility(VISIBLE);

        lightView.setVisibility(INVISIBLE);
        circleContainer.setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
    }


    //显示图标和消息
    public void showIconWithMessage(int iconId, String message) {
        clearAnimations();
        // The small icon is shown static here; only showLoading adds rotation after this call.
        smallLoadingView.setImageResource(iconId);
        messageView.setText(message);

        bigLoadingView.setVisibility(View.GONE);
        lightView.setVisibility(INVISIBLE);
        circleProgressBar.setVisibility(GONE);

        circleContainer.setVisibility(GONE);
        smallLoadingView.setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
    }

    //执行光亮动画
    private void startLightAnimation() {
        // The light view stays hidden while its animation runs and becomes visible only when it
        // ends.
        lightView.setVisibility(INVISIBLE);
        Animation lightAnim = AnimationUtils.loadAnimation(getContext(),
                R.anim.rotation_left_light);
        lightAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            // When the light animation ends it also stops both spinning icons, so the HUD stops
            // rotating.
            public void onAnimationEnd(Animation animation) {
                lightView.setVisibility(View.VISIBLE);
                lightView.clearAnimation();
                bigLoadingView.clearAnimation();
                smallLoadingView.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        lightView.setAnimation(lightAnim);

    }

    //显示成功
    public void showSuccess(String message) {
        showIconWithMessage(successIconRes, message);
    }

    //显示进度
    public void showProgress(String message) {
        showCircleProgress(message);
    }

    //显示信息
    public void showInfo(String message) {
        showIconWithMessage(infoIconRes, message);
    }

    //播放光亮动画
    public void playLightAnimation() {
        startLightAnimation();
    }

    /**
     * Called first by every state change, so that a rotation from the previous state does not keep
     * running on an icon that is now hidden.
     */
    private void clearAnimations() {
        bigLoadingView.clearAnimation();
        smallLoadingView.clearAnimation();
    }


}
