/*
 * Binds the picture guide screen to a TakePictureGuideViewModel. Two text views follow observable
 * title and subtitle strings, four colour option images are shown or hidden from observable
 * booleans, and two buttons forward taps to camera and gallery actions. Each of the six
 * observables has its own registration index and, on change, sets only its own dirty bit, so
 * executeBindings re-reads and updates just that view. A new view model or invalidateAll sets a
 * bit that every mask includes, forcing all six to be re-read and re-registered. Click listeners
 * attach only on the invalidateAll pass.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.belviren.lanpai.R;
import com.belviren.lanpai.generated.callback.OnClickListener;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public class ActivityTakePictureGuideBindingImpl extends ActivityTakePictureGuideBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 9 to 16 are found by id. Slots 0 to 8 are located through layout tags, which the
     * constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.system_status_bar_fix, 9);
        idMap.put(R.id.title, 10);
        idMap.put(R.id.tabs, 11);
        idMap.put(R.id.pager_container, 12);
        idMap.put(R.id.pager, 13);
        idMap.put(R.id.pager_indicator, 14);
        idMap.put(R.id.item_description, 15);
        idMap.put(R.id.system_navi_bar_fix, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * The initial all-ones value makes hasPendingBindings true before the constructor's
     * invalidateAll sets it to 128.
     */
    private long dirtyFlags = -1L;

    public ActivityTakePictureGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, idMap));
    }

    private ActivityTakePictureGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 reserves one registration index, 0 to 5, for each observable
        // bound in executeBindings.
        super(bindingComponent, root, 6,
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[15],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (ViewPager) bindings[13],
                (LinearLayout) bindings[12],
                (ViewPagerIndicator) bindings[14],
                (View) bindings[16],
                (View) bindings[9],
                (TabLayout) bindings[11],
                (TitleBarView) bindings[10]);

        this.secondaryButton.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.colorOption0Image.setTag((Object) null);
        this.colorOption3Image.setTag((Object) null);
        this.colorOption2Image.setTag((Object) null);
        this.colorOption1Image.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);

        this.primaryClickListener = new OnClickListener(this, 1);
        this.secondaryClickListener = new OnClickListener(this, 2);

        this.invalidateAll();
    }

    public void setViewModel(@Nullable TakePictureGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit value 64 is part of all six field masks, so a new view model causes every
            // observable to be read from it and re-registered. The click listeners, guarded by 128
            // alone, stay as they are.
            this.dirtyFlags |= 64L;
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

        TakePictureGuideViewModel viewModel = this.viewModel;
        int viewModelHasColorOption2Int = 0;
        boolean viewModelHasColorOption2Get = false;
        ObservableBoolean viewModelHasColorOption2 = null;
        int viewModelHasColorOption0Int = 0;
        boolean viewModelHasColorOption0Get = false;
        ObservableBoolean viewModelHasColorOption0 = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        int viewModelHasColorOption3Int = 0;
        boolean viewModelHasColorOption3Get = false;
        ObservableBoolean viewModelHasColorOption3 = null;
        int viewModelHasColorOption1Int = 0;
        boolean viewModelHasColorOption1Get = false;
        ObservableBoolean viewModelHasColorOption1 = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;

        // Each observable owns one of bits 0-5; bit 6 is the view model and bit 7 a full rebind
        if ((dirtyFlags & 255L) != 0L) {
            // Mask 193 is 128 + 64 + 1: a full rebind, a new view model, or a change in
            // hasColorOption2 at registration index 0. The masks 194, 196, 200, 208 and 224 follow
            // the same form, with 2, 4, 8, 16 and 32 in place of 1.
            if ((dirtyFlags & 193L) != 0L) {
                if ((viewModel != null)) {
                    viewModelHasColorOption2 = viewModel.hasColorOption2;
                }

                // updateRegistration moves the change listener at index 0 to the current
                // observable, and unregisters it when the view model is null.
                this.updateRegistration(0, viewModelHasColorOption2);
                if (viewModelHasColorOption2 != null) {
                    viewModelHasColorOption2Get = viewModelHasColorOption2.get();
                }

                if ((dirtyFlags & 193L) != 0L) {
                    dirtyFlags |= (viewModelHasColorOption2Get) ? 8192L : 4096L;
                }

                // A null view model or observable leaves the flag false, so the image becomes GONE
                // rather than VISIBLE.
                viewModelHasColorOption2Int = ((viewModelHasColorOption2Get) ? View.VISIBLE : View.GONE);
            }

            if ((dirtyFlags & 194L) != 0L) {
                if ((viewModel != null)) {
                    viewModelHasColorOption0 = viewModel.hasColorOption0;
                }

                this.updateRegistration(1, viewModelHasColorOption0);
                if (viewModelHasColorOption0 != null) {
                    viewModelHasColorOption0Get = viewModelHasColorOption0.get();
                }

                if ((dirtyFlags & 194L) != 0L) {
                    dirtyFlags |= (viewModelHasColorOption0Get) ? 2048L : 1024L;
                }

                viewModelHasColorOption0Int = ((viewModelHasColorOption0Get) ? View.VISIBLE : View.GONE);
            }

            // The subtitle is read only when bit 4, the view-model bit or the full-rebind bit is
            // set. Otherwise viewModelSubtitleGet stays null, but the matching setText below is
            // skipped as well.
            if ((dirtyFlags & 196L) != 0L) {
                if ((viewModel != null)) {
                    viewModelSubtitle = viewModel.subtitle;
                }

                this.updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                if ((viewModel != null)) {
                    viewModelHasColorOption3 = viewModel.hasColorOption3;
                }

                this.updateRegistration(3, viewModelHasColorOption3);
                if (viewModelHasColorOption3 != null) {
                    viewModelHasColorOption3Get = viewModelHasColorOption3.get();
                }

                if ((dirtyFlags & 200L) != 0L) {
                    dirtyFlags |= (viewModelHasColorOption3Get) ? 512L : 256L;
                }

                viewModelHasColorOption3Int = ((viewModelHasColorOption3Get) ? View.VISIBLE : View.GONE);
            }

            if ((dirtyFlags & 208L) != 0L) {
                if ((viewModel != null)) {
                    viewModelHasColorOption1 = viewModel.hasColorOption1;
                }

                this.updateRegistration(4, viewModelHasColorOption1);
                if (viewModelHasColorOption1 != null) {
                    viewModelHasColorOption1Get = viewModelHasColorOption1.get();
                }

                if ((dirtyFlags & 208L) != 0L) {
                    dirtyFlags |= (viewModelHasColorOption1Get) ? 32768L : 16384L;
                }

                viewModelHasColorOption1Int = ((viewModelHasColorOption1Get) ? View.VISIBLE : View.GONE);
            }

            if ((dirtyFlags & 224L) != 0L) {
                if ((viewModel != null)) {
                    viewModelTitle = viewModel.title;
                }

                this.updateRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }

        // Bit 128 is set only by invalidateAll and the initial all-ones value, so these listeners
        // are attached from the constructor and again on any later invalidateAll. primaryButton
        // gets source id 1 and secondaryButton gets id 2.
        if ((dirtyFlags & 128L) != 0L) {
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
        }

        // Each setter uses the same mask as the block that computed its value. Otherwise an image
        // whose observable did not change would receive the default 0, which is View.VISIBLE.
        // Example: hasColorOption3 changing to false reaches onSecondBooleanChanged and sets
        // dirtyFlags to 8. Here 8 & 194 is 0, so colorOption0Image is untouched, while the mask
        // 200 test passes and colorOption3Image becomes GONE.
        if ((dirtyFlags & 194L) != 0L) {
            this.colorOption0Image.setVisibility(viewModelHasColorOption0Int);
        }

        if ((dirtyFlags & 200L) != 0L) {
            this.colorOption3Image.setVisibility(viewModelHasColorOption3Int);
        }

        if ((dirtyFlags & 193L) != 0L) {
            this.colorOption2Image.setVisibility(viewModelHasColorOption2Int);
        }

        if ((dirtyFlags & 208L) != 0L) {
            this.colorOption1Image.setVisibility(viewModelHasColorOption1Int);
        }

        // The string is passed as read, so a null view model or field passes null to setText.
        if ((dirtyFlags & 196L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }

        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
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
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches property id 2, the id setViewModel passes to notifyPropertyChanged.
        if (2 == variableId) {
            this.setViewModel((TakePictureGuideViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration indexes map to fields as assigned in executeBindings: 0 is hasColorOption2,
        // 1 hasColorOption0, 2 subtitle, 3 hasColorOption3, 4 hasColorOption1 and 5 title.
        switch (localFieldId) {
            case 0:
                return this.onFirstBooleanChanged((ObservableBoolean) object, fieldId);
            case 1:
                return this.onThirdBooleanChanged((ObservableBoolean) object, fieldId);
            case 2:
                return this.onStringFieldChanged((ObservableField<String>) object, fieldId);
            case 3:
                return this.onSecondBooleanChanged((ObservableBoolean) object, fieldId);
            case 4:
                return this.onFourthBooleanChanged((ObservableBoolean) object, fieldId);
            case 5:
                return this.onTitleFieldChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases do nothing while no view model is set. Id 1 calls onCameraClicked and id 2
        // calls onGalleryClicked.
        switch (sourceId) {
            case 1:
                TakePictureGuideViewModel viewModelOnConfirm = this.viewModel;
                boolean viewModelNonNull = (viewModelOnConfirm != null ? 1 : 0) != 0;
                if (viewModelNonNull) {
                    viewModelOnConfirm.onCameraClicked();
                }
                break;
            case 2:
                TakePictureGuideViewModel viewModelCancelSetting = this.viewModel;
                boolean viewModelNonNull0 = (viewModelCancelSetting != null ? 1 : 0) != 0;
                if (viewModelNonNull0) {
                    viewModelCancelSetting.onGalleryClicked();
                }
        }
    }

    /**
     * Handles registration index 4, hasColorOption1. Field id 0 is the whole-value change an
     * ObservableBoolean reports, and bit 16 limits the next pass to colorOption1Image.
     */
    private boolean onFourthBooleanChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Handles index 1, hasColorOption0, setting bit 2 so only colorOption0Image is updated.
     */
    private boolean onThirdBooleanChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Handles index 3, hasColorOption3; bit 8 selects the mask 200 work.
     */
    private boolean onSecondBooleanChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Handles index 0, hasColorOption2; bit 1 selects the mask 193 work. Returning true asks the
     * binding to schedule a rebind; any other field id returns false and schedules none.
     */
    private boolean onFirstBooleanChanged(ObservableBoolean field, int fieldId) {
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

    /**
     * Handles index 5, title; bit 32 refreshes only titleText.
     */
    private boolean onTitleFieldChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Handles index 2, subtitle; bit 4 refreshes only subtitleText.
     */
    private boolean onStringFieldChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }
}
