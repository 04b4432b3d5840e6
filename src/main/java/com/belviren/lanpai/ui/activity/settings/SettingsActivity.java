/*
 * Settings screen host: inflates activity_settings, binds SettingsViewModel to the layout's
 * viewModel variable, and closes itself when the app bar's left button is tapped.
 */
package com.belviren.lanpai.ui.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.ActivitySettingsBinding;
import com.belviren.lanpai.utils.ViewUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, SettingsViewModel> {

    /**
     * Launches from any Context with a plain explicit intent and no extras, so the screen takes no
     * arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);

        binding.appbar.setOnLeftButtonClickListener(v -> {
            finish();
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
