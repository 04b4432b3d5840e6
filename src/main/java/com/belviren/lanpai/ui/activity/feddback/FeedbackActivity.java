/*
 * Feedback form screen. The title bar's right button submits the form, and its left button closes
 * the screen. The screen binds FeedbackViewModel to the layout and reacts to two of its flags.
 * canSubmit enables the right button and recolours it, and submitEnabled shows or hides ivBack.
 * Like the other screens, it reports page begin and end to StatService in onResume and onPause.
 */
package com.belviren.lanpai.ui.activity.feddback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityFeedbackBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    private static final String TAG = FeedbackActivity.class.getSimpleName();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    //设置变量Id
    @Override
    public int initVariableId() {
        // The layout refers to the view model under the variable name feedViewModel, not
        // viewModel.
        return BR.feedViewModel;
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initTitleBar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Enabled state and colour are switched together, so the right button never looks active
        // while it is disabled. The colour resource is a selector when enabled and plain gray when
        // disabled.
        viewModel.canSubmit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.canSubmit.get()) {
                    binding.titleBar.setRightEnabled(true);
                    binding.titleBar.setRightTextColor(R.color.selector_light_to_dark_red);
                } else {
                    binding.titleBar.setRightEnabled(false);
                    binding.titleBar.setRightTextColor(R.color.gray);
                }
            }
        });

        viewModel.submitEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ivBack is shown while the phone field holds non-blank text, which
                // FeedbackViewModel tracks in submitEnabled.
                binding.ivBack.setVisibility(viewModel.submitEnabled.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Runs from initView. It wires both title bar buttons.
     */
    protected void initTitleBar() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        // Disabled at start because canSubmit starts false, and its callback fires only on a
        // change, so it never applies that initial state.
        binding.titleBar.setRightEnabled(false);
        binding.titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button only starts validation. submit may still reject the input
                // with a toast and send nothing.
                viewModel.submit();
            }
        });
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

    /**
     * Needs no extras; the form starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }
}
