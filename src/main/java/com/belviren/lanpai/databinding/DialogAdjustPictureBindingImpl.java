/*
 * Connects an AdjustPictureModel to the views of the adjust picture dialog in both directions.
 * From model to view: nine observable model fields are each registered in slots 0 to 8, and each
 * slot has its own dirty bit. setPictureModel sets bit 0x200 and invalidateAll sets 0x400.
 * executeBindings re-reads only the fields whose own bit, or one of those two model-wide bits, is
 * set, then pushes the values into checkboxes, hints, texts, visibility, backgrounds and click
 * commands. From view to model: two inverse listeners copy the text of the two EditTexts back into
 * inputText and rightText. All dirty state lives in mDirtyFlags under the instance lock.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

public class DialogAdjustPictureBindingImpl extends DialogAdjustPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 11 to 20. Slots 0 to 10 hold the tagged views, with the
        // root in slot 0, so mapBindings asks for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reset, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.fl_picture, 13);
        sViewsWithIds.put(R.id.iv_picture, 14);
        sViewsWithIds.put(R.id.ll_bottom, 15);
        sViewsWithIds.put(R.id.tv_title_1, 16);
        sViewsWithIds.put(R.id.ll_input, 17);
        sViewsWithIds.put(R.id.custom_multiple_sign, 18);
        sViewsWithIds.put(R.id.tv_title_2, 19);
        sViewsWithIds.put(R.id.dsb, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout unitInputLayout;
    /**
     * Kept in this class rather than the parent. Its background follows isSaving, while the
     * background of unitInputLayout follows isCropping.
     */
    @NonNull
    private final android.widget.LinearLayout valueInputLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of firstInput changes, through the TextWatcher installed under bit
        // 0x400, and writes that text into the model's inputText.
        @Override
        public void onChange() {
            java.lang.String inputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // mPictureModel is read when the listener fires, so it follows a model replaced
            // through setPictureModel. With no model, or a null inputText, the typed text is
            // dropped.
            com.belviren.lanpai.ui.dialog.model.AdjustPictureModel pictureModel = mPictureModel;
            boolean pictureModelHintFieldFirstJavaLangObjectNull = false;
            boolean pictureModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> pictureModelHintFieldFirst = null;

            pictureModelJavaLangObjectNull = (pictureModel) != (null);
            if (pictureModelJavaLangObjectNull) {

                pictureModelHintFieldFirst = pictureModel.inputText;

                pictureModelHintFieldFirstJavaLangObjectNull = (pictureModelHintFieldFirst) != (null);
                if (pictureModelHintFieldFirstJavaLangObjectNull) {

                    // ObservableField.set compares the new value with the stored one by reference,
                    // not with equals, so this write can notify even when the characters are
                    // unchanged. The notification marks bit 0x20 through slot 5, and the loop ends
                    // at the setText call in executeBindings.
                    pictureModelHintFieldFirst.set(((java.lang.String) (inputText)));
                }
            }
        }
    };
    /**
     * Same as the first listener, for secondInput and rightText, which executeBindings shows
     * again under bit 0x40.
     */
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String inputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            com.belviren.lanpai.ui.dialog.model.AdjustPictureModel pictureModel = mPictureModel;
            boolean pictureModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> pictureModelHintFieldSecond = null;
            boolean pictureModelHintFieldSecondJavaLangObjectNull = false;

            pictureModelJavaLangObjectNull = (pictureModel) != (null);
            if (pictureModelJavaLangObjectNull) {

                pictureModelHintFieldSecond = pictureModel.rightText;

                pictureModelHintFieldSecondJavaLangObjectNull = (pictureModelHintFieldSecond) != (null);
                if (pictureModelHintFieldSecondJavaLangObjectNull) {

                    pictureModelHintFieldSecond.set(((java.lang.String) (inputText)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x100 belong to slots 0 to 8, 0x200 to a new model and 0x400 to a full
     * invalidate. Starting at -1 makes hasPendingBindings true from the moment the binding is
     * built.
     */
    private long mDirtyFlags = -1L;

    public DialogAdjustPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogAdjustPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, that updateRegistration and onFieldChange
        // use. Each cast takes a view from its mapBindings slot.
        super(bindingComponent, root, 9
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (com.belviren.lanpai.ui.view.DegreeSeekBar) bindings[20]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.belviren.lanpai.ui.view.CropImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Each tagged view has its layout tag cleared once its slot is filled. Views found by id
        // alone are left as they are.
        this.optionCheckBox.setTag(null);
        this.unitCheckBox.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.adjustButton.setTag(null);
        // The parent has no field for unitInputLayout or valueInputLayout, so they are cast from
        // slots 3 and 6 here.
        this.unitInputLayout = (android.widget.LinearLayout) bindings[3];
        this.unitInputLayout.setTag(null);
        this.valueInputLayout = (android.widget.LinearLayout) bindings[6];
        this.valueInputLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.requestButton.setTag(null);
        this.firstUnitText.setTag(null);
        this.secondUnitText.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full bind with bit 0x400.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, yet every mask in executeBindings includes it. One pass
                // therefore recomputes every view, and it also installs the two text watchers,
                // which no other bit does.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings, including bits set
            // by observable changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Any other id returns false, and a value that is not
        // an AdjustPictureModel fails the cast.
        if (2 == variableId) {
            setPictureModel((com.belviren.lanpai.ui.dialog.model.AdjustPictureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model and sets 0x200, which every mask in executeBindings includes. All nine
     * fields are then re-read from the new model and registered again. Passing null resets every
     * view to its no-model value. notifyPropertyChanged(2) tells listeners on this binding that
     * variable 2 changed.
     */
    public void setPictureModel(@Nullable com.belviren.lanpai.ui.dialog.model.AdjustPictureModel PictureModel) {
        this.mPictureModel = PictureModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it at once. Several
        // setPictureModel calls before the next frame therefore lead to a single bind that carries
        // the combined bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; for
        // example, slot 5 is the model's inputText. Returning true marks the bit and schedules a
        // rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                // Each cast depends on its slot number matching the updateRegistration call for
                // the same slot in executeBindings. A mismatched slot would fail the cast.
                return onFocusChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onUnitChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onLayoutFocusChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSecondHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onLayoutFocusFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, isSaving. fieldId 0 is the whole-object change that ObservableBoolean and
     * ObservableField send on set, so only that id marks bit 0x1 and returns true. The handlers
     * below follow the same rule with bits 0x2 to 0x100.
     */
    private boolean onFocusChanged(androidx.databinding.ObservableBoolean PictureModelFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is showBottomBar. It marks 0x2, which covers the unit checkbox and the px or mm
     * labels.
     */
    private boolean onUnitChanged(androidx.databinding.ObservableBoolean PictureModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is showTopBar. It marks 0x4, which covers the checked state of optionCheckBox.
     */
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean PictureModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is showCloseButton. It marks 0x8, which covers the visibility of adjustButton.
     */
    private boolean onLayoutFocusChanged(androidx.databinding.ObservableBoolean PictureModelFocusFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is tipText. It marks 0x10, which covers the hint of firstInput.
     */
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> PictureModelHintFieldFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is inputText. It marks 0x20, which covers the text of firstInput.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> PictureModelHintFieldFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is rightText. It marks 0x40, which covers the text of secondInput.
     */
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> PictureModelHintFieldFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is titleText. It marks 0x80, which covers the hint of secondInput.
     */
    private boolean onSecondHintChanged(androidx.databinding.ObservableField<java.lang.String> PictureModelHintFieldSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is isCropping. It marks 0x100, which covers the background of unitInputLayout.
     */
    private boolean onLayoutFocusFlagChanged(androidx.databinding.ObservableBoolean PictureModelFocusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being set then marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its no-model value (null, false or 0). That is what the views
        // receive when the model, or one of its fields, is null.
        androidx.databinding.ObservableBoolean pictureModelCheck = null;
        androidx.databinding.ObservableBoolean pictureModelUnit = null;
        java.lang.String pictureModelUnitGetAndroidStringPxPictureModelUnitGetBooleanGetAndroidStringPxAndroidStringMm = null;
        com.belviren.lanpai.ui.dialog.model.AdjustPictureModel pictureModel = mPictureModel;
        boolean pictureModelUnitGet0 = false;
        androidx.databinding.ObservableBoolean pictureModelFocusFlag = null;
        boolean pictureModelFocusFlagGet = false;
        androidx.databinding.ObservableBoolean pictureModelLayoutFocusFlag = null;
        boolean pictureModelLayoutFocusFlagGet = false;
        int pictureModelLayoutFocusFlagGetPictureModelHintValidGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> pictureModelHintFieldFirst = null;
        java.lang.String pictureModelHintFieldFirstGet = null;
        androidx.databinding.ObservableField<java.lang.String> pictureModelTipFirst = null;
        java.lang.String pictureModelTipFirstGet = null;
        androidx.databinding.ObservableField<java.lang.String> pictureModelHintFieldSecond = null;
        java.lang.String pictureModelHintFieldSecondGet = null;
        androidx.databinding.ObservableField<java.lang.String> pictureModelTitleFieldSecond = null;
        java.lang.String pictureModelTitleFieldSecondGet = null;
        java.lang.String pictureModelUnitGet2AndroidStringPxAndroidStringMm = null;
        androidx.databinding.ObservableBoolean pictureModelFocus = null;
        boolean pictureModelFocusGet = false;
        boolean pictureModelCheckGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand pictureModelAdjustCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand pictureModelRequestCommand = null;
        android.graphics.drawable.Drawable pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgPictureModelFocusFlagAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg = null;
        android.graphics.drawable.Drawable pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg = null;

        // 0x7ff covers all eleven bits. Each block below tests its own bit together with 0x600, so
        // a new model or a full invalidate recomputes every value. Example: with only 0x20 set,
        // 0x601 gives 0 and its block is skipped, while 0x620 gives 0x20, so only inputText is
        // read and only the text of firstInput is set.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {

                if (pictureModel != null) {
                    pictureModelFocus = pictureModel.isSaving;
                }
                // updateRegistration moves the listener for slot 0 to the current model's isSaving
                // and drops the listener on the old model's field. With null, the slot is left
                // unregistered. This is what routes later set calls into onFieldChange.
                updateRegistration(0, pictureModelFocus);

                if (pictureModelFocus != null) {
                    pictureModelFocusGet = pictureModelFocus.get();
                }

                // These extra bits record which branch was taken, and only in the local copy.
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x601L) != 0) {
                    if(pictureModelFocusGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // valueInputLayout shows the focus border while isSaving is true.
                // Otherwise, including when there is no model, it shows the unfocused border.
                if(pictureModelFocusGet) {
                    pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgPictureModelFocusFlagAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg = getDrawableFromResource(valueInputLayout, R.drawable.rect_4round_border_input_focus_bg);
                }
                else {
                    pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgPictureModelFocusFlagAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg = getDrawableFromResource(valueInputLayout, R.drawable.rect_4round_border_input_unfocus_bg);
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (pictureModel != null) {
                    pictureModelUnit = pictureModel.showBottomBar;
                }
                updateRegistration(1, pictureModelUnit);

                if (pictureModelUnit != null) {
                    pictureModelUnitGet0 = pictureModelUnit.get();
                }

                if((dirtyFlags & 0x602L) != 0) {
                    if(pictureModelUnitGet0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // showBottomBar true shows the px string on both unit labels, and false shows mm. With no
                // model, the unit checkbox is unchecked and mm shows.
                pictureModelUnitGetAndroidStringPxPictureModelUnitGetBooleanGetAndroidStringPxAndroidStringMm = ((pictureModelUnitGet0) ? (firstUnitText.getResources().getString(R.string.px)) : (firstUnitText.getResources().getString(R.string.mm)));
                pictureModelUnitGet2AndroidStringPxAndroidStringMm = ((pictureModelUnitGet0) ? (secondUnitText.getResources().getString(R.string.px)) : (secondUnitText.getResources().getString(R.string.mm)));
            }
            // showTopBar only drives the checked state of optionCheckBox. Neither inverse listener
            // covers this checkbox, so ticking it does not write back to the model.
            if ((dirtyFlags & 0x604L) != 0) {

                if (pictureModel != null) {
                    pictureModelCheck = pictureModel.showTopBar;
                }
                updateRegistration(2, pictureModelCheck);

                if (pictureModelCheck != null) {
                    pictureModelCheckGet = pictureModelCheck.get();
                }
            }
            // The two commands are plain fields with no registration. They are read only when the
            // model itself is replaced or on a full invalidate, so assigning a different command
            // on the same model is not picked up until one of those happens.
            if ((dirtyFlags & 0x600L) != 0) {

                if (pictureModel != null) {
                    pictureModelAdjustCommand = pictureModel.cancelCommand;
                    pictureModelRequestCommand = pictureModel.submitCommand;
                }
            }
            // showCloseButton is slot 3. Its value decides the visibility of adjustButton further
            // down.
            if ((dirtyFlags & 0x608L) != 0) {

                if (pictureModel != null) {
                    pictureModelLayoutFocusFlag = pictureModel.showCloseButton;
                }
                updateRegistration(3, pictureModelLayoutFocusFlag);

                if (pictureModelLayoutFocusFlag != null) {
                    pictureModelLayoutFocusFlagGet = pictureModelLayoutFocusFlag.get();
                }

                if((dirtyFlags & 0x608L) != 0) {
                    if(pictureModelLayoutFocusFlagGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // showCloseButton false hides the button with GONE, so it takes no space. A
                // missing model also hides it.
                pictureModelLayoutFocusFlagGetPictureModelHintValidGetViewGONEViewVISIBLE = ((pictureModelLayoutFocusFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            // tipText feeds the hint of firstInput, not its text.
            if ((dirtyFlags & 0x610L) != 0) {

                if (pictureModel != null) {
                    pictureModelHintFieldFirst = pictureModel.tipText;
                }
                updateRegistration(4, pictureModelHintFieldFirst);

                if (pictureModelHintFieldFirst != null) {
                    pictureModelHintFieldFirstGet = pictureModelHintFieldFirst.get();
                }
            }
            // inputText is a two-way field: it is read here and written back by
            // firstInputListener.
            if ((dirtyFlags & 0x620L) != 0) {

                if (pictureModel != null) {
                    pictureModelTipFirst = pictureModel.inputText;
                }
                updateRegistration(5, pictureModelTipFirst);

                if (pictureModelTipFirst != null) {
                    pictureModelTipFirstGet = pictureModelTipFirst.get();
                }
            }
            // Whatever the locals are called, rightText becomes the text of secondInput here, and
            // titleText below becomes its hint.
            if ((dirtyFlags & 0x640L) != 0) {

                if (pictureModel != null) {
                    pictureModelHintFieldSecond = pictureModel.rightText;
                }
                updateRegistration(6, pictureModelHintFieldSecond);

                if (pictureModelHintFieldSecond != null) {
                    pictureModelHintFieldSecondGet = pictureModelHintFieldSecond.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (pictureModel != null) {
                    pictureModelTitleFieldSecond = pictureModel.titleText;
                }
                updateRegistration(7, pictureModelTitleFieldSecond);

                if (pictureModelTitleFieldSecond != null) {
                    pictureModelTitleFieldSecondGet = pictureModelTitleFieldSecond.get();
                }
            }
            // isCropping is slot 8. It selects the border of unitInputLayout.
            if ((dirtyFlags & 0x700L) != 0) {

                if (pictureModel != null) {
                    pictureModelFocusFlag = pictureModel.isCropping;
                }
                updateRegistration(8, pictureModelFocusFlag);

                if (pictureModelFocusFlag != null) {
                    pictureModelFocusFlagGet = pictureModelFocusFlag.get();
                }

                if((dirtyFlags & 0x700L) != 0) {
                    if(pictureModelFocusFlagGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // unitInputLayout follows isCropping the same way valueInputLayout follows
                // isSaving.
                if(pictureModelFocusFlagGet) {
                    pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg = getDrawableFromResource(unitInputLayout, R.drawable.rect_4round_border_input_focus_bg);
                }
                else {
                    pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg = getDrawableFromResource(unitInputLayout, R.drawable.rect_4round_border_input_unfocus_bg);
                }
            }
        }
        // The writes follow, each under the same mask as the read above it, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionCheckBox, pictureModelCheckGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The checkbox and both unit labels come from the same showBottomBar value, so they
            // agree after every pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unitCheckBox, pictureModelUnitGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstUnitText, pictureModelUnitGetAndroidStringPxPictureModelUnitGetBooleanGetAndroidStringPxAndroidStringMm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondUnitText, pictureModelUnitGet2AndroidStringPxAndroidStringMm);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Passing a null hint removes any hint that was shown.
            this.firstInput.setHint(pictureModelHintFieldFirstGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // This setText and firstInputListener form a loop through inputText.
            // TextViewBindingAdapter.setText skips text equal to what is already shown, which ends
            // the loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, pictureModelTipFirstGet);
        }
        // This runs only under 0x400, not 0x200. The listeners read mPictureModel when they fire,
        // so a new model needs no new watcher. setTextWatcher removes any watcher it installed
        // earlier on the same view before adding the new one.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.secondInput.setHint(pictureModelTitleFieldSecondGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, pictureModelHintFieldSecondGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.adjustButton.setVisibility(pictureModelLayoutFocusFlagGetPictureModelHintValidGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // adjustButton is wired to the model's cancelCommand and requestButton to its
            // submitCommand, through the mvvmhabit click adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.adjustButton, pictureModelAdjustCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.requestButton, pictureModelRequestCommand, false);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.unitInputLayout, pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueInputLayout, pictureModelFocusFlagUiViewmodelGetDrawableRectRound4BorderInputFocusBgPictureModelFocusFlagAndroidDrawableRectRound4BorderInputFocusBgUiViewmodelGetDrawableRectRound4BorderInputUnfocusBg);
        }
    }
}
