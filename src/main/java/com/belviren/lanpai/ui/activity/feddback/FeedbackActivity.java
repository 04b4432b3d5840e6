package com.belviren.lanpai.ui.activity.feddback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivityFeedbackBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    private static final String TAG = FeedbackActivity.class.getSimpleName();

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    //设置变量Id
    @Override
    public int j() {
        return 1;
    }

    @Override
    public void k() {
        ViewUtils.applyImmersiveBar(this);
        initTitleBar();
    }

    @Override
    public void m() {
        super.m();

        // The right button is enabled and red only while both phone and content are non-empty;
        // submit() still checks length and phone format.
        c.canSubmit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (c.canSubmit.get()) {
                    b.titleBar.setRightEnabled(true);
                    b.titleBar.setRightTextColor(R.color.selector_light_to_dark_red);
                } else {
                    b.titleBar.setRightEnabled(false);
                    b.titleBar.setRightTextColor(R.color.gray);
                }
            }
        });

        c.submitEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Follows whether the trimmed phone text is non-empty.
                b.ivBack.setVisibility(c.submitEnabled.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    protected void initTitleBar() {
        b.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        // Starts disabled because canSubmit starts false and its callback fires only on a change.
        b.titleBar.setRightEnabled(false);
        b.titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit() validates again; the enabled state only means both fields are
                // non-empty.
                c.submit();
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

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }
}
