/*
 * Keeps the selected main tab as an observable value, starting at home. MainActivity reads it to
 * detect reselection and updates it through switchTab, which always reports success.
 */
package com.belviren.lanpai.ui.activity.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    public static enum Tabs {
        home, category, mine
    }

    public ObservableField<Tabs> currentTab = new ObservableField<Tabs>(Tabs.home);

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean switchTab(Tabs tab) {
        if (currentTab.get() != tab) {
            currentTab.set(tab);
        }
        return true;
    }
}
