/*
 * Binds the settings screen to a SettingsViewModel: it shows the observable versionName as text
 * and routes four item taps to view model actions. Three dirty bits drive rebinding: value 1 when
 * versionName reports a change, 2 when a new view model is set, and 4 from invalidateAll.
 * executeBindings re-reads and re-registers versionName when any of the three is set, but attaches
 * the click listeners only on the full-rebind bit. Listener source ids 1 to 4 select the action in
 * _internalCallbackOnClick, which looks up the view model at tap time.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.generated.callback.OnClickListener;
import com.belviren.lanpai.ui.activity.settings.SettingsViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 6 to 9 are found by id. Slots 0 to 5 are located through layout tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.system_status_bar_fix, 6);
        idMap.put(R.id.appbar, 7);
        idMap.put(R.id.segment_version, 8);
        idMap.put(R.id.segment_about, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener exitClickListener;
    @Nullable
    private final View.OnClickListener versionClickListener;
    @Nullable
    private final View.OnClickListener aboutClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    private long dirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, idMap));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable registration, used for versionName at
        // index 0.
        super(bindingComponent, root, 1, (TitleBarView) bindings[7],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (View) bindings[6],
                (TextView) bindings[2]);

        this.checkUpdateItem.setTag((Object) null);
        this.aboutUsItem.setTag((Object) null);
        this.termsOfUseItem.setTag((Object) null);
        this.privacyPolicyItem.setTag((Object) null);
        this.versionText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);

        this.exitClickListener = new OnClickListener(this, 4);
        this.versionClickListener = new OnClickListener(this, 2);
        this.aboutClickListener = new OnClickListener(this, 3);
        this.backClickListener = new OnClickListener(this, 1);

        this.invalidateAll();
    }

    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit value 2 makes executeBindings re-read versionName from the new view model
            // without reattaching the click listeners.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SettingsViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelVersionName = null;
        String viewModelVersionNameGet = null;
        // Mask 7 covers all three bits, so any change refreshes the text. For example, a
        // versionName update sets dirtyFlags to 1, which passes this test but fails the later mask
        // 4 test.
        if ((dirtyFlags & 7L) != 0L) {
            boolean viewModelNonNull = (viewModel != null ? 1 : 0) != 0;
            if (viewModelNonNull) {
                viewModelVersionName = viewModel.versionName;
            }

            // updateRegistration moves the change listener at index 0 to the current field and
            // drops the one on any previous view model's field. With a null view model the
            // listener is unregistered and setText later receives null.
            this.updateRegistration(0, viewModelVersionName);
            if (viewModelVersionName != null) {
                viewModelVersionNameGet = viewModelVersionName.get();
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Each item gets the listener whose source id matches its action: checkUpdateItem gets
            // id 4 (checkUpdate), aboutUsItem id 3 (openAboutUs), termsOfUseItem id 1
            // (openTermsOfUse) and privacyPolicyItem id 2 (openPrivacyPolicy).
            this.checkUpdateItem.setOnClickListener(this.exitClickListener);
            this.aboutUsItem.setOnClickListener(this.aboutClickListener);
            this.termsOfUseItem.setOnClickListener(this.backClickListener);
            this.privacyPolicyItem.setOnClickListener(this.versionClickListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, viewModelVersionNameGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration index 0, the versionName field, has a handler; any other index reports
        // no change.
        switch (localFieldId) {
            case 0:
                return this.onStringFieldChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every case is skipped while no view model is set, so taps before setViewModel are
        // ignored.
        switch (sourceId) {
            case 1:
                SettingsViewModel viewModelOpenTermsOfUse = this.viewModel;
                boolean viewModelNonNull = (viewModelOpenTermsOfUse != null ? 1 : 0) != 0;
                if (viewModelNonNull) {
                    viewModelOpenTermsOfUse.openTermsOfUse();
                }
                break;
            case 2:
                SettingsViewModel viewModelOpenPrivacyPolicy = this.viewModel;
                boolean viewModelNonNull0 = (viewModelOpenPrivacyPolicy != null ? 1 : 0) != 0;
                if (viewModelNonNull0) {
                    viewModelOpenPrivacyPolicy.openPrivacyPolicy();
                }
                break;
            case 3:
                SettingsViewModel viewModelOpenAboutUs = this.viewModel;
                boolean viewModelNonNull1 = (viewModelOpenAboutUs != null ? 1 : 0) != 0;
                if (viewModelNonNull1) {
                    viewModelOpenAboutUs.openAboutUs();
                }
                break;
            case 4:
                SettingsViewModel viewModelCheckUpdate = this.viewModel;
                boolean viewModelNonNull2 = (viewModelCheckUpdate != null ? 1 : 0) != 0;
                if (viewModelNonNull2) {
                    viewModelCheckUpdate.checkUpdate();
                }
        }
    }

    /**
     * ObservableField reports a whole-value change with field id 0. Returning true asks the
     * binding to schedule a rebind, and bit value 1 limits that pass to the version text.
     */
    private boolean onStringFieldChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }
}
