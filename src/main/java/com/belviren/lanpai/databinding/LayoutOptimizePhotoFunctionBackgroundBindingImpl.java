/*
 * Drives a row of four background colour options from an OptimizePhotoViewModel. Two observables
 * feed it. backgroundColor holds the chosen index and decides which option shows a tick drawable.
 * backgroundColors carries four supportsColor flags that decide which options are visible. Changes
 * set bits in mDirtyFlags, and executeBindings later refreshes only the views tied to those bits.
 * The view model reference and the one-time click listeners have bits of their own. Tapping an
 * option calls setBackgroundColor with that option's index.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

public class LayoutOptimizePhotoFunctionBackgroundBindingImpl extends LayoutOptimizePhotoFunctionBackgroundBinding implements com.belviren.lanpai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression still get slots in the bindings array:
        // the options container at 5 and the single-option tip at 6. That makes seven slots in
        // all, with the root at 0 and the four option images at 1 to 4.
        sViewsWithIds.put(R.id.background_options, 5);
        sViewsWithIds.put(R.id.background_option_single_tip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOptimizePhotoFunctionBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoFunctionBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for backgroundColor and 1 for
        // backgroundColors.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.optionZeroView.setTag(null);
        this.optionThreeView.setTag(null);
        this.optionTwoView.setTag(null);
        this.optionOneView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 1);
        // Schedules a full first pass, which sets the ticks and visibility and attaches all four
        // click listeners.
        invalidateAll();
    }

    /**
     * Bit 3 alone forces a full refresh, since masks 0xd, 0xe and 0x8 all contain it. The call
     * replaces pending bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Only variable id 2 is accepted and other ids return false. An object that is not an
     * OptimizePhotoViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 2 lies in both 0xd and 0xe, so a new view model redoes the ticks and the visibility
     * together. With null, the colour index reads as 0, so optionZeroView gets the tick drawable.
     * All four options are hidden anyway, because every supportsColor flag reads false.
     */
    @Override
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 is backgroundColor and slot 1 is backgroundColors. Returning true makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBackgroundColors((androidx.databinding.ObservableField<com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value notice, fieldId 0, sets bit 0; other property ids are ignored.
     */
    private boolean onChangeViewModelBackgroundColor(androidx.databinding.ObservableInt ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the backgroundColors slot, which sets bit 1.
     */
    private boolean onChangeViewModelBackgroundColors(androidx.databinding.ObservableField<com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors> ViewModelBackgroundColors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and cleared under the lock so that changes arriving mid-pass set new
     * bits for another pass. Example: when only backgroundColors changed, dirtyFlags is 0x2. Since
     * 0x2 & 0xd is zero, the tick drawables are not touched. Since 0x2 & 0xe is nonzero, the four
     * visibilities are recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable colorOneBackgroundColorMValue1ColorBg = null;
        int optionZeroViewViewGONEOptionZeroViewViewVISIBLE = 0;
        android.graphics.drawable.Drawable colorThreeBackgroundColorMValue3ColorBg = null;
        boolean viewModelBackgroundColorsGetValueColorTwo = false;
        boolean viewModelBackgroundColorsGetValueColorZero = false;
        android.graphics.drawable.Drawable colorTwoBackgroundColorMValue2ColorBg = null;
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors viewModelBackgroundColorsGetValue = null;
        int optionOneViewViewVISIBLEOptionOneViewViewGONE = 0;
        int optionTwoViewViewVISIBLEOptionTwoViewViewGONE = 0;
        androidx.databinding.ObservableField<com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors> viewModelBackgroundColors = null;
        int viewModelBackgroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelBackgroundColor = null;
        int optionThreeViewViewGONEOptionThreeViewViewVISIBLE = 0;
        android.graphics.drawable.Drawable colorZeroBackgroundColorMValue0ColorBg = null;
        boolean viewModelBackgroundColorsGetValueColorOne = false;
        boolean viewModelBackgroundColorsGetValueColorThree = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.backgroundColor;
                    }
                    // Re-points slot 0 at the current observable, even if null, so a replaced view
                    // model is no longer listened to.
                    updateRegistration(0, viewModelBackgroundColor);


                    // With no view model or observable, the index stays 0. Only one of the four
                    // comparisons below can hold, and for an index outside 0 to 3 none does, so
                    // all four ticks are cleared.
                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.get()
                        viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                    }


                    // read viewModel.backgroundColor.get() == 1
                    boolean viewModelBackgroundColorGetEqualsOne = (viewModelBackgroundColorGet) == (1);
                    // read viewModel.backgroundColor.get() == 2
                    boolean viewModelBackgroundColorGetEqualsTwo = (viewModelBackgroundColorGet) == (2);
                    // read viewModel.backgroundColor.get() == 0
                    boolean viewModelBackgroundColorGetEqualsZero = (viewModelBackgroundColorGet) == (0);
                    // read viewModel.backgroundColor.get() == 3
                    boolean viewModelBackgroundColorGetEqualsThree = (viewModelBackgroundColorGet) == (3);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBackgroundColorGetEqualsOne) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBackgroundColorGetEqualsTwo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBackgroundColorGetEqualsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBackgroundColorGetEqualsThree) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.backgroundColor.get() == 1 ? @drawable/photo_bg_option_tick_for_white : null
                    colorOneBackgroundColorMValue1ColorBg = ((viewModelBackgroundColorGetEqualsOne) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(optionOneView, R.drawable.photo_bg_option_tick_for_white)) : (null));
                    // read viewModel.backgroundColor.get() == 2 ? @drawable/photo_bg_option_tick : null
                    colorTwoBackgroundColorMValue2ColorBg = ((viewModelBackgroundColorGetEqualsTwo) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(optionTwoView, R.drawable.photo_bg_option_tick)) : (null));
                    // read viewModel.backgroundColor.get() == 0 ? @drawable/photo_bg_option_tick : null
                    colorZeroBackgroundColorMValue0ColorBg = ((viewModelBackgroundColorGetEqualsZero) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(optionZeroView, R.drawable.photo_bg_option_tick)) : (null));
                    // read viewModel.backgroundColor.get() == 3 ? @drawable/photo_bg_option_tick : null
                    colorThreeBackgroundColorMValue3ColorBg = ((viewModelBackgroundColorGetEqualsThree) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(optionThreeView, R.drawable.photo_bg_option_tick)) : (null));
            }
            // Mask 0xe covers backgroundColors, the view model and the one-time bit.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColors
                        viewModelBackgroundColors = viewModel.backgroundColors;
                    }
                    // Slot 1 is re-pointed the same way for backgroundColors.
                    updateRegistration(1, viewModelBackgroundColors);


                    if (viewModelBackgroundColors != null) {
                        // read viewModel.backgroundColors.get()
                        viewModelBackgroundColorsGetValue = viewModelBackgroundColors.get();
                    }


                    // A null SupportedBackgroundColors leaves all four flags false, so every
                    // option becomes GONE.
                    if (viewModelBackgroundColorsGetValue != null) {
                        // read viewModel.backgroundColors.get().supportsColor1
                        viewModelBackgroundColorsGetValueColorOne = viewModelBackgroundColorsGetValue.supportsColor1;
                        // read viewModel.backgroundColors.get().supportsColor3
                        viewModelBackgroundColorsGetValueColorThree = viewModelBackgroundColorsGetValue.supportsColor3;
                        // read viewModel.backgroundColors.get().supportsColor0
                        viewModelBackgroundColorsGetValueColorZero = viewModelBackgroundColorsGetValue.supportsColor0;
                        // read viewModel.backgroundColors.get().supportsColor2
                        viewModelBackgroundColorsGetValueColorTwo = viewModelBackgroundColorsGetValue.supportsColor2;
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBackgroundColorsGetValueColorOne) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBackgroundColorsGetValueColorThree) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBackgroundColorsGetValueColorZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBackgroundColorsGetValueColorTwo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.backgroundColors.get().supportsColor0 ? View.VISIBLE : View.GONE
                    optionZeroViewViewGONEOptionZeroViewViewVISIBLE = ((viewModelBackgroundColorsGetValueColorZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.backgroundColors.get().supportsColor3 ? View.VISIBLE : View.GONE
                    optionThreeViewViewGONEOptionThreeViewViewVISIBLE = ((viewModelBackgroundColorsGetValueColorThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.backgroundColors.get().supportsColor1 ? View.VISIBLE : View.GONE
                    optionOneViewViewVISIBLEOptionOneViewViewGONE = ((viewModelBackgroundColorsGetValueColorOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.backgroundColors.get().supportsColor2 ? View.VISIBLE : View.GONE
                    optionTwoViewViewVISIBLEOptionTwoViewViewGONE = ((viewModelBackgroundColorsGetValueColorTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: backgroundColor 1 gives optionOneView the photo_bg_option_tick_for_white
        // drawable and null to the other three. Index 2 gives optionTwoView photo_bg_option_tick
        // instead. Option one is the only one that uses the for_white variant. A null drawable
        // clears the image.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optionZeroView, colorZeroBackgroundColorMValue0ColorBg);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optionThreeView, colorThreeBackgroundColorMValue3ColorBg);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optionTwoView, colorTwoBackgroundColorMValue2ColorBg);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optionOneView, colorOneBackgroundColorMValue1ColorBg);
        }
        // The listeners depend on no variable, so they are attached only when bit 3 is set.
        if ((dirtyFlags & 0x8L) != 0) {

            // Callback ids do not follow option order. optionZeroView has id 1, optionTwoView id
            // 2, optionOneView id 3 and optionThreeView id 4. _internalCallbackOnClick maps these
            // back to colour indices 0, 2, 1 and 3.
            this.optionZeroView.setOnClickListener(mCallback1);
            this.optionThreeView.setOnClickListener(mCallback4);
            this.optionTwoView.setOnClickListener(mCallback2);
            this.optionOneView.setOnClickListener(mCallback3);
        }
        // GONE rather than INVISIBLE, so an unsupported option takes no room in the row.
        if ((dirtyFlags & 0xeL) != 0) {

            this.optionZeroView.setVisibility(optionZeroViewViewGONEOptionZeroViewViewVISIBLE);
            this.optionThreeView.setVisibility(optionThreeViewViewGONEOptionThreeViewViewVISIBLE);
            this.optionTwoView.setVisibility(optionTwoViewViewVISIBLEOptionTwoViewViewGONE);
            this.optionOneView.setVisibility(optionOneViewViewVISIBLEOptionOneViewViewGONE);
        }
    }
    /**
     * sourceId tells which option was tapped. An id outside 1 to 4 falls through the switch and
     * does nothing. Each branch reads mViewModel into a local once, so the null check and the call
     * see the same object. Without a view model the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 belongs to optionTwoView and selects colour 2.
            case 2: {
                // localize variables for thread safety
                com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setBackgroundColor(2);
                }
                break;
            }
            // Id 3 belongs to optionOneView, so it selects colour 1.
            case 3: {
                // localize variables for thread safety
                com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setBackgroundColor(1);
                }
                break;
            }
            // Id 4 belongs to optionThreeView and selects colour 3.
            case 4: {
                // localize variables for thread safety
                com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setBackgroundColor(3);
                }
                break;
            }
            // Id 1 belongs to optionZeroView, so it selects colour 0.
            case 1: {
                // localize variables for thread safety
                com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setBackgroundColor(0);
                }
                break;
            }
        }
    }
    // dirty flag
    // bit 0: viewModel.backgroundColor, bit 1: viewModel.backgroundColors, bit 2: viewModel, bit 3: one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
