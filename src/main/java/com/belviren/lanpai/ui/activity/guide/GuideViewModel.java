package com.belviren.lanpai.ui.activity.guide;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belviren.lanpai.ui.activity.main.MainActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class GuideViewModel extends BaseViewModel {
    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    //进入主页点击事件
    public BindingCommand enterMainCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Starts MainActivity with the context from getContext(), then finishes; this runs when the
            // bound command fires.
            MainActivity.start(getContext());
            finish();
        }
    });
}
