/*
 * Keeps a custom photo size form in step with CustomPhotoSizeViewModel through two-way data
 * binding. Seven observable fields of the view model are registered in local slots 0 to 6. A
 * change in any of them sets its bit in mDirtyFlags through onFieldChange, and the scheduled
 * executeBindings then reads and clears those bits and updates only the views tied to them. Text
 * typed into widthEdit flows back through labelInverseListener into heightInput, and heightEdit
 * through valueInverseListener into widthInput, while executeBindings writes those same fields
 * into the same edits, so each edit is paired both ways with one field. Every read and write of
 * mDirtyFlags happens while holding the binding's own lock.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

public class LayoutCustomSizeBindingImpl extends LayoutCustomSizeBinding  {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 19 of the bindings array for views that carry no expression;
     * mapBindings finds slots 0 to 7 by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.custom_photo_example_container, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.custom_example_photo, 10);
        sViewsWithIds.put(R.id.mask_view, 11);
        sViewsWithIds.put(R.id.custom_photo_area, 12);
        sViewsWithIds.put(R.id.horizontail_line, 13);
        sViewsWithIds.put(R.id.vertical_line, 14);
        sViewsWithIds.put(R.id.cb_unit, 15);
        sViewsWithIds.put(R.id.ll_input, 16);
        sViewsWithIds.put(R.id.custom_multiple_sign, 17);
        sViewsWithIds.put(R.id.tv_photo, 18);
        sViewsWithIds.put(R.id.confirm_button, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose background follows widthFocused; it sits in slot 1 and is reached only
     * through this field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container whose background follows heightFocused, held in slot 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener labelInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs after widthEdit's text changes, once setTextWatcher has installed it in
        // executeBindings; it reads the current text and stores it into viewModel.heightInput, and
        // does nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.heightInput.get()
            //         is viewModel.heightInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(widthEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.heightInput
            androidx.databinding.ObservableField<java.lang.String> viewModelWidthInput = null;
            // viewModel.heightInput != null
            boolean viewModelWidthInputJavaLangObjectNull = false;
            // viewModel
            com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWidthInput = viewModel.heightInput;

                viewModelWidthInputJavaLangObjectNull = (viewModelWidthInput) != (null);
                if (viewModelWidthInputJavaLangObjectNull) {




                    // Setting the field notifies slot 2, so the next executeBindings calls setText
                    // on widthEdit with the same string, which TextViewBindingAdapter.setText
                    // skips when the contents already match; this ends the round trip.
                    viewModelWidthInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Twin of labelInverseListener for heightEdit: its text is written into viewModel.widthInput,
     * the observable held in slot 3.
     */
    private androidx.databinding.InverseBindingListener valueInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.widthInput.get()
            //         is viewModel.widthInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(heightEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel viewModel = mViewModel;
            // viewModel.widthInput != null
            boolean viewModelHeightInputJavaLangObjectNull = false;
            // viewModel.widthInput
            androidx.databinding.ObservableField<java.lang.String> viewModelHeightInput = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeightInput = viewModel.widthInput;

                viewModelHeightInputJavaLangObjectNull = (viewModelHeightInput) != (null);
                if (viewModelHeightInputJavaLangObjectNull) {




                    viewModelHeightInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Give the values from Runtime a default
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry used when the layout is inflated; mapBindings walks root once and fills the
     * array that the private constructor reads.
     */
    public LayoutCustomSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, slots 0 to 19; 19 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The count 7 passed to super is the number of observable slots that onFieldChange handles (0
     * to 6), and each cast's position must line up with the superclass constructor's parameters.
     */
    private LayoutCustomSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.belviren.lanpai.ui.view.CustomPhotoSizeHorizontalLine) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (com.belviren.lanpai.camera.MaskView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.belviren.lanpai.ui.view.CustomPhotoSizeVerticalLine) bindings[14]
            , (android.widget.Button) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 7, leaving those views'
        // tags free.
        this.widthEdit.setTag(null);
        this.heightEdit.setTag(null);
        this.resetImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.heightLabel.setTag(null);
        this.sizeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which is also the pass
        // that installs both text watchers.
        invalidateAll();
    }

    /**
     * Bit 0x100 is in every mask that executeBindings tests, so this one bit forces all seven
     * fields to be reread and re-registered, and it is the only bit that installs the text
     * watchers. Assigning rather than OR-ing also replaces the all-ones starting value of
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits whose rebind has been scheduled but has not
     * run yet.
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
     * Id 2 is the view model variable, the same id that setViewModel notifies; any other id
     * returns false so a generic caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every field mask (0x181, 0x182, up to 0x1c0), so a new view model, or
     * null, makes executeBindings reread all seven fields and move each registration to the new
     * object.
     */
    @Override
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own viewModel property that it changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it here, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 heightFocused, 1
     * unit, 2 heightInput, 3 widthInput, 4 unitHint, 5 widthFocused, 6 sizeError. Returning true
     * makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFocusStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onHintStateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onValueTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onHintTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSecondaryFocusChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, heightFocused: fieldId 0 is the whole-object change that ObservableBoolean.set
     * reports, and only that raises bit 0x1; any other id returns false and causes no rebind.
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
     * Slot 1 is registered with viewModel.unit; bit 0x2 drives the text of heightLabel and
     * sizeText.
     */
    private boolean onHintStateChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUnitHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, viewModel.heightInput; bit 0x4 reloads widthEdit's text.
     */
    private boolean onLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHeightInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, viewModel.widthInput; bit 0x8 reloads heightEdit's text.
     */
    private boolean onValueTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, viewModel.unitHint; bit 0x10 resets the hint on both edits.
     */
    private boolean onHintTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWidthInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, viewModel.widthFocused; bit 0x20 swaps mboundView1's background.
     */
    private boolean onSecondaryFocusChanged(androidx.databinding.ObservableBoolean ViewModelWidthFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, viewModel.sizeError; bit 0x40 toggles resetImage's visibility.
     */
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean ViewModelSizeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each field block below runs when its own bit, 0x80 or 0x100 is set: it reads the value and
     * re-registers the observable in its slot. The view updates at the end use the same masks, so
     * only the affected views are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // while this method runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel is null, every value below keeps its default: null texts and hints, false
        // flags, unfocused backgrounds and resetImage GONE.
        com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHeightFocused = null;
        boolean viewModelHeightFocusedGet = false;
        android.graphics.drawable.Drawable viewModelHeightFocusedBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        java.lang.String viewModelUnitGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeightInput = null;
        java.lang.String viewModelHeightInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWidthInput = null;
        java.lang.String viewModelWidthInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnitHint = null;
        java.lang.String viewModelUnitHintGet = null;
        androidx.databinding.ObservableBoolean viewModelWidthFocused = null;
        boolean viewModelWidthFocusedGet = false;
        android.graphics.drawable.Drawable viewModelWidthFocusedBackground = null;
        androidx.databinding.ObservableBoolean viewModelSizeError = null;
        boolean viewModelSizeErrorGet = false;
        int viewModelSizeErrorVisibility = 0;

        // 0x1ff covers bits 0 to 8, so any real change enters; bits 9 to 14 are set only further
        // down, inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 is heightFocused 0x1 | viewModel 0x80 | invalidateAll 0x100; the other
                // blocks follow the same pattern, for example 0x1c0 = 0x40 | 0x80 | 0x100.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.heightFocused
                            viewModelHeightFocused = viewModel.heightFocused;
                        }
                        // updateRegistration moves slot 0's listener to the current object, and
                        // with null it only drops the old one, so an old view model stops driving
                        // this binding.
                        updateRegistration(0, viewModelHeightFocused);

                        if (viewModelHeightFocused != null) {
                            viewModelHeightFocusedGet = viewModelHeightFocused.get();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelHeightFocusedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // A focused height input gives mboundView4 the focus border and an
                        // unfocused one the plain border; for example, heightFocused true selects
                        // rect_4round_border_input_focus_bg.
                        viewModelHeightFocusedBackground = ((viewModelHeightFocusedGet) ? (getDrawableFromResource(mboundView4, R.drawable.rect_4round_border_input_focus_bg)) : (getDrawableFromResource(mboundView4, R.drawable.rect_4round_border_input_unfocus_bg)));
                }

                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unit
                            viewModelUnit = viewModel.unit;
                        }
                        // Slot 1 now follows whichever unit field the current view model holds.
                        updateRegistration(1, viewModelUnit);

                        if (viewModelUnit != null) {
                            viewModelUnitGet = viewModelUnit.get();
                        }
                }

                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.heightInput
                            viewModelHeightInput = viewModel.heightInput;
                        }
                        updateRegistration(2, viewModelHeightInput);

                        if (viewModelHeightInput != null) {
                            viewModelHeightInputGet = viewModelHeightInput.get();
                        }
                }

                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.widthInput
                            viewModelWidthInput = viewModel.widthInput;
                        }
                        updateRegistration(3, viewModelWidthInput);

                        if (viewModelWidthInput != null) {
                            viewModelWidthInputGet = viewModelWidthInput.get();
                        }
                }

                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unitHint
                            viewModelUnitHint = viewModel.unitHint;
                        }
                        updateRegistration(4, viewModelUnitHint);

                        if (viewModelUnitHint != null) {
                            viewModelUnitHintGet = viewModelUnitHint.get();
                        }
                }

                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.widthFocused
                            viewModelWidthFocused = viewModel.widthFocused;
                        }
                        updateRegistration(5, viewModelWidthFocused);

                        if (viewModelWidthFocused != null) {
                            viewModelWidthFocusedGet = viewModelWidthFocused.get();
                        }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelWidthFocusedGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // Same choice as for heightFocused, applied to mboundView1 from
                        // widthFocused.
                        viewModelWidthFocusedBackground = ((viewModelWidthFocusedGet) ? (getDrawableFromResource(mboundView1, R.drawable.rect_4round_border_input_focus_bg)) : (getDrawableFromResource(mboundView1, R.drawable.rect_4round_border_input_unfocus_bg)));
                }

                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sizeError
                            viewModelSizeError = viewModel.sizeError;
                        }
                        updateRegistration(6, viewModelSizeError);

                        if (viewModelSizeError != null) {
                            viewModelSizeErrorGet = viewModelSizeError.get();
                        }
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelSizeErrorGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // sizeError true shows resetImage; false uses GONE, so the image takes no
                        // layout space.
                        viewModelSizeErrorVisibility = ((viewModelSizeErrorGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // A single hint string is shared by both edits.
        if ((dirtyFlags & 0x190L) != 0) {

            this.widthEdit.setHint(viewModelUnitHintGet);
            this.heightEdit.setHint(viewModelUnitHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // widthEdit shows heightInput, the same field that labelInverseListener writes
            // widthEdit's text back into.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widthEdit, viewModelHeightInputGet);
        }
        // Only bit 0x100 installs the watchers, so they are attached once per invalidateAll and
        // not on each field change; a new view model keeps them, because each listener reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.widthEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.heightEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueInverseListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // heightEdit shows widthInput, matching valueInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightEdit, viewModelWidthInputGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.resetImage.setVisibility(viewModelSizeErrorVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelWidthFocusedBackground);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelHeightFocusedBackground);
        }
        // Both heightLabel and sizeText show the unit string.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightLabel, viewModelUnitGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewModelUnitGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.heightFocused
        flag 1 (0x2L): viewModel.unit
        flag 2 (0x4L): viewModel.heightInput
        flag 3 (0x8L): viewModel.widthInput
        flag 4 (0x10L): viewModel.unitHint
        flag 5 (0x20L): viewModel.widthFocused
        flag 6 (0x40L): viewModel.sizeError
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.widthFocused is false
        flag 10 (0x400L): viewModel.widthFocused is true
        flag 11 (0x800L): viewModel.sizeError is false
        flag 12 (0x1000L): viewModel.sizeError is true
        flag 13 (0x2000L): viewModel.heightFocused is false
        flag 14 (0x4000L): viewModel.heightFocused is true
    flag mapping end*/
}
