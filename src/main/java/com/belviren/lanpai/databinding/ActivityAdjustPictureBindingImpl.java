/*
 * Binds the picture-adjust layout to an AdjustPictureViewModel. Ten observable fields of the model
 * set the checkbox states, the unit labels, the hints, the input texts, the visibility of
 * unitToggle and the backgrounds of two input layouts, and two inverse listeners copy typed height
 * and width back into the model. Each observable owns one bit of mDirtyFlags, which onFieldChange
 * sets when that observable notifies; setViewModel adds 0x400 and invalidateAll sets 0x800.
 * executeBindings takes and clears the bits, rereads and re-registers only the groups whose mask
 * matches, then writes to the views under the same masks. Click commands are read only when the
 * model is replaced or the whole layout is rebound.
 */
package com.belviren.lanpai.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityAdjustPictureBindingImpl extends ActivityAdjustPictureBinding {

    /**
     * Null because this layout includes no other binding layouts; it is passed to mapBindings as
     * is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These are views with an id but no binding expression. The value is each view's slot in
        // the bindings array. Slots 0 to 11 hold the root and the bound views, and 12 to 28 are
        // listed here, which is why mapBindings is given a size of 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 12);
        sViewsWithIds.put(R.id.root_view, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
        sViewsWithIds.put(R.id.fl_picture, 17);
        sViewsWithIds.put(R.id.ll_add_picture, 18);
        sViewsWithIds.put(R.id.iv, 19);
        sViewsWithIds.put(R.id.iv_picture, 20);
        sViewsWithIds.put(R.id.ll_bottom, 21);
        sViewsWithIds.put(R.id.tv_title_1, 22);
        sViewsWithIds.put(R.id.ll_input, 23);
        sViewsWithIds.put(R.id.custom_multiple_sign, 24);
        sViewsWithIds.put(R.id.tv_title_2, 25);
        sViewsWithIds.put(R.id.dsb, 26);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 27);
        sViewsWithIds.put(R.id.layout_mask, 28);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPrimaryTextListener = new InverseBindingListener() {
        // Copies what the user typed in heightInput into viewModel.height. If the view model
        // or the field is null, the edit is dropped. Once the field is registered, this set marks
        // bit 0x40, so the next pass writes the value back to heightInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.height.get()
            //         is viewModel.height.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(heightInput);
            // The model is looked up when the event fires, so after setViewModel the edits reach
            // the new model without the watcher being attached again.
            AdjustPictureViewModel viewModel = ActivityAdjustPictureBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHeightText = viewModel.height;
                if (viewModelHeightText != null) {
                    viewModelHeightText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the height listener, but it reads widthInput and writes viewModel.width, which
     * marks bit 0x80.
     */
    private InverseBindingListener mSecondaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.width.get()
            //         is viewModel.width.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(widthInput);
            AdjustPictureViewModel viewModel = ActivityAdjustPictureBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelWidthText = viewModel.width;
                if (viewModelWidthText != null) {
                    viewModelWidthText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Slot 1 in the bindings array; its clicks go to viewModel.pickPhotoCommand.
     */
    @NonNull
    private final TextView mUnitText;
    /**
     * Slot 4; its background is the focus drawable while viewModel.loadingEnabled is true and the
     * unfocus drawable otherwise.
     */
    @NonNull
    private final LinearLayout mInputLayoutLeft;
    /**
     * Slot 7; works like the left layout, but viewModel.isProcessing picks its drawable.
     */
    @NonNull
    private final LinearLayout mInputLayoutRight;
    // bits 0x1-0x200 mark the observed fields, 0x400 the view model, 0x800 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Builds the slot array from the inflated root before delegating, because the private
     * constructor needs the views to pass to the base class.
     */
    public ActivityAdjustPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityAdjustPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 10 is the number of observable slots, matching slots 0 to 9 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 10
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.TextView) bindings[24]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[5]
                , (com.belviren.lanpai.ui.view.DegreeSeekBar) bindings[26]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (com.belviren.lanpai.ui.view.CropImageView) bindings[20]
                , (android.view.View) bindings[28]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[13]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
        );
        // mapBindings found these views by their layout tags; once each view is held in a field,
        // the tags are cleared.
        this.showGridCheckBox.setTag(null);
        this.usePixelCheckBox.setTag(null);
        this.heightInput.setTag(null);
        this.widthInput.setTag(null);
        this.unitToggle.setTag(null);
        // Slot 0 is the inflated root layout itself.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mUnitText = (android.widget.TextView) bindings[1];
        this.mUnitText.setTag(null);
        this.mInputLayoutLeft = (android.widget.LinearLayout) bindings[4];
        this.mInputLayoutLeft.setTag(null);
        this.mInputLayoutRight = (android.widget.LinearLayout) bindings[7];
        this.mInputLayoutRight.setTag(null);
        this.saveButton.setTag(null);
        this.widthUnitText.setTag(null);
        this.heightUnitText.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, each view keeps the values from its
        // layout.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them: every mask tested in executeBindings includes
     * 0x800, so this one bit makes the next pass reread and rewrite everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Stays true from any change until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the view model, is handled; any other id returns false and changes
     * nothing. A value of another type passed for id 2 makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null: on the next pass every observable then reads as false or null, the checkboxes
     * are unchecked, unitToggle is GONE, both input layouts get the unfocus drawable and
     * updateRegistration drops the old model's observables.
     */
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask, so the next pass rereads every group from the new model.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that variable 2 changed; the views are updated only by
        // the rebind requested next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so these cases must match the slots
     * used in executeBindings. fieldId 0 means the whole observable changed, which is what
     * ObservableField and ObservableBoolean report on set. A true result makes the library
     * schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFocusStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onUnitToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onNameTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onSwitchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPrimaryHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onDividerChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slots 7 and 9 both call onDividerChanged, and the cast picks the overload: the
            // ObservableField version marks 0x80 and the ObservableBoolean version marks 0x200.
            case 8 :
                return onSecondaryHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onDividerChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, viewModel.isProcessing: marks 0x1, which redraws the background of
     * mInputLayoutRight. A fieldId other than 0 is ignored here and in each handler below.
     */
    private boolean onFocusStateChanged(androidx.databinding.ObservableBoolean ViewModelHeightFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, viewModel.usePixel: marks 0x2, which rewrites usePixelCheckBox and both unit labels.
     */
    private boolean onUnitToggleChanged(androidx.databinding.ObservableBoolean ViewModelUsePixel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, viewModel.saveButtonText: marks 0x4, the text of saveButton.
     */
    private boolean onNameTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSaveButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, viewModel.showGrid: marks 0x8, the state of showGridCheckBox.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelShowGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, viewModel.showUnit: marks 0x10, the visibility of unitToggle.
     */
    private boolean onSwitchChanged(androidx.databinding.ObservableBoolean ViewModelUnitToggleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, viewModel.heightHint: marks 0x20, the hint of heightInput.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHeightHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, viewModel.height: marks 0x40, the text of heightInput. The height inverse listener
     * also reaches this through its set.
     */
    private boolean onPrimaryHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHeightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, viewModel.width: marks 0x80, the text of widthInput.
     */
    private boolean onDividerChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWidthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, viewModel.loadingEnabled: marks 0x200, the background of mInputLayoutLeft.
     */
    private boolean onDividerChanged(androidx.databinding.ObservableBoolean ViewModelWidthFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, viewModel.widthHint: marks 0x100, the hint of widthInput.
     */
    private boolean onSecondaryHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWidthHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group below computes its value only when its mask matches, and the setters at the end
     * test the same masks, so a default left by an untaken branch never reaches a view. Example: a
     * showGrid change leaves dirtyFlags at 0x8, so only the 0xc08 group reads showGrid and only
     * showGridCheckBox is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with one model even if setViewModel runs meanwhile.
        AdjustPictureViewModel viewModel = this.viewModel;
        String widthUnitString;
        String heightUnitString;
        boolean viewModelUsePixelGet;
        BindingCommand viewModelUnitTextCommand;
        boolean viewModelShowGridGet;
        String viewModelHeightHintGet;
        String viewModelWidthHintGet;
        Drawable heightInputBackground;
        String viewModelSaveButtonTextGet;
        String viewModelHeightTextGet;
        String viewModelWidthTextGet;
        BindingCommand viewModelSaveCommand;
        BindingCommand viewModelUnitToggleCommand;
        int unitToggleVisibility;
        Drawable widthInputBackground;
        // 0xfff covers every bit that a setter below tests; when none is set, the else branch only
        // gives the locals definite values.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 matches when isProcessing notified, the model was replaced or a full rebind
            // was requested.
            long heightFocusedFlags = dirtyFlags & 0xc01L;
            if (heightFocusedFlags != 0) {
                ObservableBoolean viewModelHeightFocused = viewModel != null ? viewModel.isProcessing : null;
                // Moves the slot 0 listener to the current model's isProcessing, or removes it
                // when that is null, so later sets on an old model no longer reach this binding.
                updateRegistration(0, viewModelHeightFocused);
                // A null model or field counts as false, which selects the unfocus drawable.
                boolean viewModelHeightFocusedGet = viewModelHeightFocused != null ? viewModelHeightFocused.get() : false;
                if (heightFocusedFlags != 0) {
                    dirtyFlags |= viewModelHeightFocusedGet ? 0x2000L : 0x1000L;
                }
                if (viewModelHeightFocusedGet) {
                    // The drawable is loaded through mInputLayoutRight, the view it is later set
                    // on.
                    heightInputBackground = ViewDataBinding.getDrawableFromResource(mInputLayoutRight,
                            R.drawable.rect_4round_border_input_focus_bg);
                } else {
                    heightInputBackground = ViewDataBinding.getDrawableFromResource(mInputLayoutRight,
                            R.drawable.rect_4round_border_input_unfocus_bg);
                }
            } else {
                heightInputBackground = null;
            }
            long usePixelFlags = dirtyFlags & 0xc02L;
            if (usePixelFlags != 0) {
                ObservableBoolean viewModelUsePixel = viewModel != null ? viewModel.usePixel : null;
                updateRegistration(1, viewModelUsePixel);
                viewModelUsePixelGet = viewModelUsePixel != null ? viewModelUsePixel.get() : false;
                if (usePixelFlags != 0) {
                    if (viewModelUsePixelGet) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
                Resources resources;
                int unitStringId;
                // Example: usePixel true gives R.string.px for both widthUnitText and
                // heightUnitText; false or a null model gives R.string.mm and leaves
                // usePixelCheckBox unchecked.
                if (viewModelUsePixelGet) {
                    resources = this.widthUnitText.getResources();
                    unitStringId = R.string.px;
                } else {
                    resources = this.widthUnitText.getResources();
                    unitStringId = R.string.mm;
                }
                widthUnitString = resources.getString(unitStringId);
                heightUnitString = viewModelUsePixelGet
                        ? this.heightUnitText.getResources().getString(R.string.px)
                        : this.heightUnitText.getResources().getString(R.string.mm);
            } else {
                heightUnitString = null;
                widthUnitString = null;
                viewModelUsePixelGet = false;
            }
            // The commands are plain fields, not observables, so nothing is registered for them,
            // and a command swapped on the model later is only picked up after setViewModel or
            // invalidateAll. unitToggle gets emptyCommand, mUnitText gets pickPhotoCommand and
            // saveButton gets saveToAlbumCommand.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                viewModelUnitTextCommand = viewModel.pickPhotoCommand;
                viewModelUnitToggleCommand = viewModel.emptyCommand;
                viewModelSaveCommand = viewModel.saveToAlbumCommand;
            } else {
                viewModelUnitToggleCommand = null;
                viewModelSaveCommand = null;
                viewModelUnitTextCommand = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                // As with every ObservableField read here, a null model or field yields null text.
                ObservableField<String> viewModelSaveButtonText = viewModel != null ? viewModel.saveButtonText : null;
                updateRegistration(2, viewModelSaveButtonText);
                viewModelSaveButtonTextGet = viewModelSaveButtonText != null ? viewModelSaveButtonText.get() : null;
            } else {
                viewModelSaveButtonTextGet = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableBoolean viewModelShowGrid = viewModel != null ? viewModel.showGrid : null;
                updateRegistration(3, viewModelShowGrid);
                viewModelShowGridGet = viewModelShowGrid != null ? viewModelShowGrid.get() : false;
            } else {
                viewModelShowGridGet = false;
            }
            long unitToggleVisibleFlags = dirtyFlags & 0xc10L;
            if (unitToggleVisibleFlags != 0) {
                ObservableBoolean viewModelUnitToggleVisible = viewModel != null ? viewModel.showUnit : null;
                updateRegistration(4, viewModelUnitToggleVisible);
                // Visible only when showUnit is true; false or a missing field gives View.GONE, so
                // the view also takes no space.
                boolean viewModelUnitToggleVisibleGet = viewModelUnitToggleVisible != null ? viewModelUnitToggleVisible.get() : false;
                if (unitToggleVisibleFlags != 0) {
                    dirtyFlags |= viewModelUnitToggleVisibleGet ? 0x200000L : 0x100000L;
                }
                if (!viewModelUnitToggleVisibleGet) {
                    unitToggleVisibility = View.GONE;
                } else {
                    unitToggleVisibility = View.VISIBLE;
                }
            } else {
                // Never reaches the view: its setter runs under the same 0xc10 mask, which is not
                // set on this path.
                unitToggleVisibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> viewModelHeightHint = viewModel != null ? viewModel.heightHint : null;
                updateRegistration(5, viewModelHeightHint);
                viewModelHeightHintGet = viewModelHeightHint != null ? viewModelHeightHint.get() : null;
            } else {
                viewModelHeightHintGet = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> viewModelHeightText = viewModel != null ? viewModel.height : null;
                updateRegistration(6, viewModelHeightText);
                viewModelHeightTextGet = viewModelHeightText != null ? viewModelHeightText.get() : null;
            } else {
                viewModelHeightTextGet = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelWidthText = viewModel != null ? viewModel.width : null;
                updateRegistration(7, viewModelWidthText);
                viewModelWidthTextGet = viewModelWidthText != null ? viewModelWidthText.get() : null;
            } else {
                viewModelWidthTextGet = null;
            }
            // 0xd00 joins bit 0x100, widthHint, with the model and full-rebind bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> viewModelWidthHint = viewModel != null ? viewModel.widthHint : null;
                updateRegistration(8, viewModelWidthHint);
                viewModelWidthHintGet = viewModelWidthHint != null ? viewModelWidthHint.get() : null;
            } else {
                viewModelWidthHintGet = null;
            }
            // 0xe00 joins bit 0x200, loadingEnabled, with the model and full-rebind bits.
            long widthFocusedFlags = dirtyFlags & 0xe00L;
            if (widthFocusedFlags != 0) {
                ObservableBoolean viewModelWidthFocused = viewModel != null ? viewModel.loadingEnabled : null;
                updateRegistration(9, viewModelWidthFocused);
                boolean viewModelWidthFocusedGet = viewModelWidthFocused != null ? viewModelWidthFocused.get() : false;
                if (widthFocusedFlags != 0) {
                    dirtyFlags |= viewModelWidthFocusedGet ? 0x80000L : 0x40000L;
                }
                LinearLayout layout;
                int backgroundId;
                // loadingEnabled true gives the focus drawable for mInputLayoutLeft; false or null
                // gives the unfocus drawable.
                if (viewModelWidthFocusedGet) {
                    layout = mInputLayoutLeft;
                    backgroundId = R.drawable.rect_4round_border_input_focus_bg;
                } else {
                    layout = mInputLayoutLeft;
                    backgroundId = R.drawable.rect_4round_border_input_unfocus_bg;
                }
                widthInputBackground = ViewDataBinding.getDrawableFromResource(layout, backgroundId);
            } else {
                widthInputBackground = null;
            }
        } else {
            viewModelHeightTextGet = null;
            viewModelWidthHintGet = null;
            viewModelHeightHintGet = null;
            viewModelWidthTextGet = null;
            unitToggleVisibility = 0;
            heightUnitString = null;
            widthUnitString = null;
            viewModelUnitToggleCommand = null;
            viewModelSaveCommand = null;
            viewModelUsePixelGet = false;
            viewModelUnitTextCommand = null;
            viewModelShowGridGet = false;
            widthInputBackground = null;
            heightInputBackground = null;
            viewModelSaveButtonTextGet = null;
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.showGridCheckBox, viewModelShowGridGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.usePixelCheckBox, viewModelUsePixelGet);
            TextViewBindingAdapter.setText(this.widthUnitText, widthUnitString);
            TextViewBindingAdapter.setText(this.heightUnitText, heightUnitString);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // setHint is called on every match, with null when the model or field is missing.
            this.heightInput.setHint(viewModelHeightHintGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing what the user just typed does not move the cursor or fire the watcher again.
            // Example: typing "12" sets height and marks 0x40, and this call then finds "12"
            // already shown.
            TextViewBindingAdapter.setText(this.heightInput, viewModelHeightTextGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Watchers are attached only on a full rebind (0x800), not by setViewModel.
            // setTextWatcher replaces the watcher it attached before, so repeated invalidateAll
            // calls do not stack them.
            TextViewBindingAdapter.setTextWatcher(this.heightInput, null, null, null, mPrimaryTextListener);
            TextViewBindingAdapter.setTextWatcher(this.widthInput, null, null, null, mSecondaryTextListener);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.widthInput.setHint(viewModelWidthHintGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.widthInput, viewModelWidthTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.unitToggle.setVisibility(unitToggleVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewAdapter.onClickCommand(this.unitToggle, viewModelUnitToggleCommand, false);
            ViewAdapter.onClickCommand(this.mUnitText, viewModelUnitTextCommand, false);
            ViewAdapter.onClickCommand(this.saveButton, viewModelSaveCommand, false);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The left layout follows loadingEnabled and the right layout follows isProcessing,
            // each under its own mask.
            ViewBindingAdapter.setBackground(this.mInputLayoutLeft, widthInputBackground);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapter.setBackground(this.mInputLayoutRight, heightInputBackground);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, viewModelSaveButtonTextGet);
        }
    }
}
