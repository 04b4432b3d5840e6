/*
 * Shows the share panel as a titleless overlay. Before the layout is set, it drops the window
 * title and initializes MobSDK; initData then asks ShareViewModel to build the share content.
 * initView plays a staggered bounce-in of the text views and makes a short tap anywhere on the
 * root layout close the screen with a fade. onResume and onPause bracket each visit with
 * StatService page begin and end calls under the TAG name.
 */
package com.belviren.lanpai.ui.activity.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;

import com.mob.MobSDK;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityShareBinding;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ShareActivity extends BaseActivity<ActivityShareBinding, ShareViewModel> {

    private static final String TAG = "ShareActivity";

    public static void start(Activity activity) {
        //overridePendingTransition进入动画，退出动画
        activity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        activity.startActivity(new Intent(activity, ShareActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int initVariableId() {
        return BR.shareViewModel;
    }

    @Override
    public void beforeSetContentView() {
        // requestWindowFeature must run before content is set, which this hook provides; MobSDK is
        // initialized here so it is ready before any share command runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MobSDK.init(this);
    }

    @Override
    public void initData() {
        viewModel.initShareParam();
    }

    /**
     * Treats a press and release within 20 pixels on both axes as a tap. A down at (100, 200) and
     * an up at (110, 215) give deltas of -10 and -15, so the screen closes; an up at (100, 230)
     * gives -30 vertically and nothing happens. A cancel is judged the same way as a release.
     */
    View.OnTouchListener tapToCloseListener = new View.OnTouchListener() {

        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float upX = event.getRawX();
                    float upY = event.getRawY();
                    float deltaX = downX - upX;
                    float deltaY = downY - upY;
                    if (Math.abs(deltaX) < 20f && Math.abs(deltaY) < 20f) {
                        ShareActivity.this.finish();
                        ShareActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                    break;
            }
            // Returning true for every event, ACTION_DOWN included, is what lets the view receive
            // the later ACTION_UP or ACTION_CANCEL.
            return true;
        }
    };

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);

        LogUtils.log(TAG, "--------------------1");
        binding.rootLayout.setOnTouchListener(tapToCloseListener);

        // Each view starts at scale 0, so it is invisible until its animator grows it to 1; start
        // delays of 10, 100 and 200 ms stagger the three views.
        binding.leftTextView.setScaleX(0);
        binding.leftTextView.setScaleY(0);

        ObjectAnimator a1X = ObjectAnimator.ofFloat(binding.leftTextView, "scaleX", 0, 1);
        ObjectAnimator a1Y = ObjectAnimator.ofFloat(binding.leftTextView, "scaleY", 0, 1);
        a1X.setStartDelay(10);
        a1Y.setStartDelay(10);

        binding.rightTextView.setScaleX(0);
        binding.rightTextView.setScaleY(0);

        ObjectAnimator a2X = ObjectAnimator.ofFloat(binding.rightTextView, "scaleX", 0, 1);
        a2X.setStartDelay(100);
        ObjectAnimator a2Y = ObjectAnimator.ofFloat(binding.rightTextView, "scaleY", 0, 1);
        a2Y.setStartDelay(100);

        binding.commandTextView.setScaleX(0);
        binding.commandTextView.setScaleY(0);

        ObjectAnimator a3X = ObjectAnimator.ofFloat(binding.commandTextView, "scaleX", 0, 1);
        a3X.setStartDelay(200);
        ObjectAnimator a3Y = ObjectAnimator.ofFloat(binding.commandTextView, "scaleY", 0, 1);
        a3Y.setStartDelay(200);

        AnimatorSet castAction = new AnimatorSet();
        castAction.setInterpolator(new BounceInterpolator());

        // The set's 1000 ms duration and bounce interpolator apply to all six animators, so every
        // grow lasts one second after its own delay.
        castAction.playTogether(a1X, a1Y, a2X, a2Y, a3X, a3Y);
        castAction.setDuration(1000);

        binding.leftTextView.setVisibility(View.VISIBLE);
        binding.rightTextView.setVisibility(View.VISIBLE);
        binding.commandTextView.setVisibility(View.GONE);

        castAction.start();
        initParam();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, TAG);
    }
}
