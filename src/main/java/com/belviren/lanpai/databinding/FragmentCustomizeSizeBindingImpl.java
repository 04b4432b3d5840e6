/*
 * Keeps the custom-size screen in step with a CustomizeSizeFragmentViewModel. Width and height
 * fill the two inputs; the unit value chooses px or mm texts, label colours and indicators; and
 * two booleans show or hide the unit markers. Each of the five observables, and the view model
 * itself, sets its own dirty bit, and a full invalidation sets 0x40. executeBindings takes the
 * bits under the lock, re-reads and re-registers only the observables whose mask matches, and
 * updates only the views affected. Three click callbacks go through _internalCallbackOnClick to
 * selectUnit(1), selectUnit(2) and onConfirmClick.
 */
package com.belviren.lanpai.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;
import com.belviren.lanpai.generated.callback.OnClickListener;

/**
 * Acts as the listener for all three click callbacks, which are told apart by source ids 1, 2 and
 * 3.
 */
public class FragmentCustomizeSizeBindingImpl extends FragmentCustomizeSizeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Lists the views reached by id, in slots 14 to 20. Slots 0 to 13 hold the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.photo_background, 14);
        viewsWithIds.put(R.id.photo, 15);
        viewsWithIds.put(R.id.height_indicator, 16);
        viewsWithIds.put(R.id.width_indicator, 17);
        viewsWithIds.put(R.id.unit_row, 18);
        viewsWithIds.put(R.id.width_row, 19);
        viewsWithIds.put(R.id.height_row, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These private views get bound values or listeners but are not exposed by the superclass. The
     * two unit buttons take clicks, the two texts show the unit name, and the two indicators
     * follow the unit value.
     */
    @NonNull
    private final android.widget.RelativeLayout pxUnitButton;
    @NonNull
    private final android.widget.TextView widthUnitText;
    @NonNull
    private final android.view.View pxSelectedIndicator;
    @NonNull
    private final android.widget.RelativeLayout mmUnitButton;
    @NonNull
    private final android.view.View mmSelectedIndicator;
    @NonNull
    private final android.widget.TextView heightUnitText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mmClickListener;
    /**
     * Each listener is created once in the constructor and attached only on a full invalidation,
     * so the same instances stay on the views across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener pxClickListener;

    public FragmentCustomizeSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 21 slots cover indices 0 to 20; the highest, 20, is the height row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    private FragmentCustomizeSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count 5 matches registration indices 0 to 4, used for width, pxSelected,
        // unit, mmSelected and height in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.belviren.lanpai.ui.view.NoPaddingTextView) bindings[5]
            , (com.belviren.lanpai.ui.view.NoPaddingTextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Clears the tag of each view located through the bindings array once that view is held in
        // a field, both the superclass's public views and the private ones below.
        this.confirmButton.setTag(null);
        this.unitPxIndicator.setTag(null);
        this.unitMmIndicator.setTag(null);
        this.widthInput.setTag(null);
        this.heightInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pxUnitButton = (android.widget.RelativeLayout) bindings[1];
        this.pxUnitButton.setTag(null);
        this.widthUnitText = (android.widget.TextView) bindings[11];
        this.widthUnitText.setTag(null);
        this.pxSelectedIndicator = (android.view.View) bindings[3];
        this.pxSelectedIndicator.setTag(null);
        this.mmUnitButton = (android.widget.RelativeLayout) bindings[4];
        this.mmUnitButton.setTag(null);
        this.mmSelectedIndicator = (android.view.View) bindings[6];
        this.mmSelectedIndicator.setTag(null);
        this.heightUnitText = (android.widget.TextView) bindings[8];
        this.heightUnitText.setTag(null);
        this.heightUnitLabel.setTag(null);
        this.widthUnitLabel.setTag(null);
        setRootTag(root);
        // listeners
        mmClickListener = new OnClickListener(this, 2);
        // Source ids 1, 2 and 3 are the values _internalCallbackOnClick switches on; changing one
        // here means changing the matching case there.
        confirmClickListener = new OnClickListener(this, 3);
        pxClickListener = new OnClickListener(this, 1);
        // Called last so that every field executeBindings reads is assigned before the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40 (0x61, 0x62, 0x64, 0x68, 0x70
                // and 0x40 itself), so a full invalidation redoes every binding and reattaches the
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones state that holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false without touching the flags.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five observable masks, so a new view model makes executeBindings
            // re-read every observable and re-register each local field against the new view
            // model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies under the same id 2 that setVariable accepts, then schedules the rebind that
        // applies the new bit.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration. Each case casts object to the
        // type registered at that index, so these cases must stay in line with executeBindings.
        switch (localFieldId) {
            case 0 :
                return onWidthChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPxSelectionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onUnitChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onMmSelectionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onHeightChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onWidthChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelWidth, int fieldId) {
        // fieldId 0 means the whole observable changed. Returning true tells ViewDataBinding to
        // schedule a rebind; other property ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is the width bit, tested through mask 0x61.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPxSelectionChanged(androidx.databinding.ObservableBoolean viewModelPxSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 pairs with mask 0x62, which drives the px marker.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUnitChanged(androidx.databinding.ObservableInt viewModelUnit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 feeds mask 0x64, which updates six views at once.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMmSelectionChanged(androidx.databinding.ObservableBoolean viewModelMmSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8 pairs with mask 0x68, which drives the mm marker.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeightChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x10 feeds mask 0x70, which drives the height input.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting happen under one lock, so a change arriving while bindings run
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel = mViewModel;
        // When the view model or an observable is null, the reads below stay at these defaults:
        // booleans false, unit 0, and boxed width and height null.
        java.lang.Integer viewModelWidthGet = null;
        androidx.databinding.ObservableBoolean viewModelPxSelected = null;
        boolean viewModelHeightGetJavaLangIntegerNull = false;
        boolean viewModelWidthGetJavaLangIntegerNull = false;
        java.lang.Integer viewModelHeightGet = null;
        java.lang.String heightUnitTextValue = null;
        java.lang.String widthUnitTextValue = null;
        int mmSelectedIndicatorVisibility = 0;
        int viewModelUnit = 0;
        boolean viewModelMmSelected = false;
        boolean viewModelUnitEquals2 = false;
        androidx.databinding.ObservableBoolean viewModelMmSelected1 = null;
        boolean viewModelUnitEquals1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWidth = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHeight = null;
        boolean viewModelPxSelected1 = false;
        int pxSelectedIndicatorVisibility = 0;
        int widthUnitLabelColor = 0;
        int heightUnitLabelColor = 0;
        int viewModelMmSelectedVisibility = 0;
        int viewModelPxSelectedVisibility = 0;
        androidx.databinding.ObservableInt viewModelUnit1 = null;
        java.lang.String widthText = null;
        java.lang.String heightText = null;

        // 0x7f covers every bit that a change, a new view model or an invalidation can set, so a
        // pass with none of them skips all reads.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x61 matches a width change (0x1), a new view model (0x20) or a full
                // invalidation (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.width
                            viewModelWidth = viewModel.width;
                        }
                        // Registers the width observable at index 0, replacing any earlier one; a
                        // null observable leaves nothing observed at that index.
                        updateRegistration(0, viewModelWidth);


                        if (viewModelWidth != null) {
                            // read viewModel.width.get()
                            viewModelWidthGet = viewModelWidth.get();
                        }


                        // read (viewModel.width.get()) == (null)
                        viewModelWidthGetJavaLangIntegerNull = (viewModelWidthGet) == (null);
                        // Records whether width was null (0x1000000) or present (0x800000). Later,
                        // 0x800000 decides whether the number is formatted.
                        if((dirtyFlags & 0x61L) != 0) {
                            if(viewModelWidthGetJavaLangIntegerNull) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                }
                // Mask 0x62 matches a pxSelected change, a new view model or a full invalidation.
                // A missing observable reads as false, so unitPxIndicator becomes INVISIBLE.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pxSelected
                            viewModelPxSelected = viewModel.pxSelected;
                        }
                        updateRegistration(1, viewModelPxSelected);


                        if (viewModelPxSelected != null) {
                            // read viewModel.pxSelected.get()
                            viewModelPxSelected1 = viewModelPxSelected.get();
                        }

                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewModelPxSelected1) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }

                        // read viewModel.pxSelected.get() ? VISIBLE : INVISIBLE
                        viewModelPxSelectedVisibility = ((viewModelPxSelected1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Mask 0x64 gates everything derived from unit. Unit 1 gives px texts, an active
                // width label, a visible px indicator and a hidden mm indicator. Unit 2 gives mm
                // texts, an active height label and a visible mm indicator. Any other value,
                // including 0 from a null view model, gives mm texts, normal colours and both
                // indicators hidden.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.unit
                            viewModelUnit1 = viewModel.unit;
                        }
                        updateRegistration(2, viewModelUnit1);


                        if (viewModelUnit1 != null) {
                            // read viewModel.unit.get()
                            viewModelUnit = viewModelUnit1.get();
                        }


                        // read viewModel.unit.get() == 1
                        viewModelUnitEquals1 = (viewModelUnit) == (1);
                        // read viewModel.unit.get() == 2
                        viewModelUnitEquals2 = (viewModelUnit) == (2);
                        if((dirtyFlags & 0x64L) != 0) {
                            if(viewModelUnitEquals1) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                        if((dirtyFlags & 0x64L) != 0) {
                            if(viewModelUnitEquals2) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // read viewModel.unit.get() == 1 ? @string/px : @string/mm
                        heightUnitTextValue = ((viewModelUnitEquals1) ? (heightUnitText.getResources().getString(R.string.px)) : (heightUnitText.getResources().getString(R.string.mm)));
                        // Both unit texts show the same word, chosen only by unit == 1, so unit 2
                        // and every other value show mm.
                        widthUnitTextValue = ((viewModelUnitEquals1) ? (widthUnitText.getResources().getString(R.string.px)) : (widthUnitText.getResources().getString(R.string.mm)));
                        // read viewModel.unit.get() == 1 ? @color/custom_size_view_active : @color/custom_size_view_normal
                        widthUnitLabelColor = ((viewModelUnitEquals1) ? (getColorFromResource(widthUnitLabel, R.color.custom_size_view_active)) : (getColorFromResource(widthUnitLabel, R.color.custom_size_view_normal)));
                        // read viewModel.unit.get() == 1 ? VISIBLE : INVISIBLE
                        pxSelectedIndicatorVisibility = ((viewModelUnitEquals1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read viewModel.unit.get() == 2 ? VISIBLE : INVISIBLE
                        mmSelectedIndicatorVisibility = ((viewModelUnitEquals2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read viewModel.unit.get() == 2 ? @color/custom_size_view_active : @color/custom_size_view_normal
                        heightUnitLabelColor = ((viewModelUnitEquals2) ? (getColorFromResource(heightUnitLabel, R.color.custom_size_view_active)) : (getColorFromResource(heightUnitLabel, R.color.custom_size_view_normal)));
                }
                // Mask 0x68 matches an mmSelected change, a new view model or a full invalidation.
                // A missing observable reads as false, so unitMmIndicator becomes INVISIBLE.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mmSelected
                            viewModelMmSelected1 = viewModel.mmSelected;
                        }
                        updateRegistration(3, viewModelMmSelected1);


                        if (viewModelMmSelected1 != null) {
                            // read viewModel.mmSelected.get()
                            viewModelMmSelected = viewModelMmSelected1.get();
                        }

                        if((dirtyFlags & 0x68L) != 0) {
                            if(viewModelMmSelected) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }

                        // read viewModel.mmSelected.get() ? VISIBLE : INVISIBLE
                        viewModelMmSelectedVisibility = ((viewModelMmSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Mask 0x70 mirrors the width section for height, using registration index 4 and
                // branch bits 0x40000 (null) and 0x20000 (present).
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.height
                            viewModelHeight = viewModel.height;
                        }
                        updateRegistration(4, viewModelHeight);


                        if (viewModelHeight != null) {
                            // read viewModel.height.get()
                            viewModelHeightGet = viewModelHeight.get();
                        }


                        // read (viewModel.height.get()) == (null)
                        viewModelHeightGetJavaLangIntegerNull = (viewModelHeightGet) == (null);
                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelHeightGetJavaLangIntegerNull) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                }
        }
        // 0x20000 is set only when height was non-null, so safeUnbox never gets null here; for
        // example, height 300 gives the text "300".
        if ((dirtyFlags & 0x20000L) != 0) {
                // read String.valueOf(viewModel.height.get())
                heightText = java.lang.String.valueOf(safeUnbox(viewModelHeightGet));
        }
        // Works the same for width: width 150 gives "150". A null width skips this step and leaves
        // widthText null until the next step sets it to the empty string.
        if ((dirtyFlags & 0x800000L) != 0) {
                // read String.valueOf(viewModel.width.get())
                widthText = java.lang.String.valueOf(safeUnbox(viewModelWidthGet));
        }
        // Must follow the formatting step, because it keeps the formatted heightText whenever
        // height is present.
        if ((dirtyFlags & 0x70L) != 0) {
                // a missing height shows as empty text
                heightText = ((viewModelHeightGetJavaLangIntegerNull) ? ("") : (heightText));
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // a missing width shows as empty text
                widthText = ((viewModelWidthGetJavaLangIntegerNull) ? ("") : (widthText));
        }

        // Listeners are attached only on a full invalidation. A new view model does not need them
        // reattached because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.pxUnitButton.setOnClickListener(pxClickListener);
            this.mmUnitButton.setOnClickListener(mmClickListener);
        }
        // Each view is written only when its own mask matched, so a change in an unrelated
        // observable leaves it untouched.
        if ((dirtyFlags & 0x62L) != 0) {
            this.unitPxIndicator.setVisibility(viewModelPxSelectedVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.unitMmIndicator.setVisibility(viewModelMmSelectedVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Writing through TextViewBindingAdapter lets the adapter skip a write when the text
            // already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widthInput, widthText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightInput, heightText);
        }
        // widthUnitLabel's colour follows unit == 1 and heightUnitLabel's follows unit == 2. For
        // unit 1 or 2 exactly one of them is active; for any other value neither is.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widthUnitText, widthUnitTextValue);
            this.pxSelectedIndicator.setVisibility(pxSelectedIndicatorVisibility);
            this.mmSelectedIndicator.setVisibility(mmSelectedIndicatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightUnitText, heightUnitTextValue);
            this.heightUnitLabel.setTextColor(heightUnitLabelColor);
            this.widthUnitLabel.setTextColor(widthUnitLabelColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids are those given to the three OnClickListener instances: 1 for px, 2 for
        // mm and 3 for confirm. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Reads mViewModel at click time, so the latest view model handles the click, and
                // a null one makes the click do nothing.
                com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Unit 2 is the value executeBindings shows as mm, with the mm indicator
                    // visible.
                    viewModel.selectUnit(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Same click-time read as the mm case; with no view model, confirm does nothing.
                com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Same click-time read; with no view model, the px button does nothing.
                com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Unit 1 is the value executeBindings shows as px, with the px indicator
                    // visible and the width label active.
                    viewModel.selectUnit(1);
                }
                break;
            }
        }
    }
    // dirty flags, all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
