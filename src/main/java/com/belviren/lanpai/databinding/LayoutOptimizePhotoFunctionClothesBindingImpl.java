/*
 * Binds a clothes panel to an OptimizePhotoViewModel. The panel has a RecyclerView of
 * ClothesOptionItemViewModel rows, fed through bindingcollectionadapter2, and a button whose
 * background shows whether any clothes are selected. Three observables (tabIndex, selectedClothes
 * and clothesItems) and the view model reference set bits in mDirtyFlags. executeBindings tests
 * masks on those bits and refreshes only the dependent views. The layout manager and the button's
 * click listener hang off the one-time bit, and tapping the button calls cancelClothes.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class LayoutOptimizePhotoFunctionClothesBindingImpl extends LayoutOptimizePhotoFunctionClothesBinding implements com.belviren.lanpai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOptimizePhotoFunctionClothesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is clothesButton and 2 is clothesList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoFunctionClothesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: tabIndex in 0, selectedClothes in 1 and
        // clothesItems in 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.clothesList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clothesButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 4 lies in every mask tested (0x19, 0x1c, 0x1a and 0x10), so it forces a full pass. The
     * call replaces any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Bit 3 sits in masks 0x19, 0x1c and 0x1a, so a new view model refreshes the list adapter, the
     * list visibility and the button background in one pass.
     */
    @Override
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId follows the slots given to updateRegistration. Returning true makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedClothes((androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ClothesOption>) object, fieldId);
            case 2 :
                return onChangeViewModelClothesItems((androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabIndex(androidx.databinding.ObservableInt ViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedClothes(androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ClothesOption> ViewModelSelectedClothes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change notice for the list with fieldId 0 sets bit 2, which makes executeBindings hand
     * the list to the adapter again.
     */
    private boolean onChangeViewModelClothesItems(androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel> ViewModelClothesItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and cleared under the lock so changes during the pass start another
     * one. Example: if only tabIndex changed, dirtyFlags is 0x1. Only mask 0x19 matches, so just
     * the list visibility is redone. The adapter and the button background stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTabIndexGetValue = 0;
        androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ClothesOption> viewModelSelectedClothes = null;
        int viewModelTabIndexViewVISIBLEViewINVISIBLE = 0;
        com.belviren.lanpai.bean.bean.ClothesOption viewModelSelectedClothesGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel> viewModelClothesItemBinding = null;
        androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel> viewModelClothesItems = null;
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel> viewModelClothesAdapter = null;
        boolean viewModelSelectedClothesGetValueJavaLangObjectNull = false;
        androidx.databinding.ObservableInt viewModelTabIndex = null;
        android.graphics.drawable.Drawable viewModelSelectedClothesGetValueJavaLangObjectNullBackgroundDrawableViewModelSelectedClothesGetValueJavaLangObjectNullBackgroundDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.tabIndex;
                    }
                    updateRegistration(0, viewModelTabIndex);


                    // Only tab 2 shows the list. Any other value, including the default 0 when
                    // there is no view model, makes it INVISIBLE, which still keeps its space in
                    // the layout.
                    if (viewModelTabIndex != null) {
                        // read viewModel.tabIndex.get()
                        viewModelTabIndexGetValue = viewModelTabIndex.get();
                    }


                    // read viewModel.tabIndex.get() == 2
                    boolean viewModelTabIndexGetValue2 = (viewModelTabIndexGetValue) == (2);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTabIndexGetValue2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.tabIndex.get() == 2 ? View.VISIBLE : View.INVISIBLE
                    viewModelTabIndexViewVISIBLEViewINVISIBLE = ((viewModelTabIndexGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // clothesItemBinding and clothesAdapter are read as plain fields with no
                    // registration. Replacing them on the view model takes effect only when
                    // clothesItems changes, the view model is set again or invalidateAll runs.
                    if (viewModel != null) {
                        // read viewModel.clothesItemBinding
                        viewModelClothesItemBinding = viewModel.clothesItemBinding;
                        // read viewModel.clothesAdapter
                        viewModelClothesAdapter = viewModel.clothesAdapter;
                        // read viewModel.clothesItems
                        viewModelClothesItems = viewModel.clothesItems;
                    }
                    // Only the list itself is observed, in slot 2.
                    updateRegistration(2, viewModelClothesItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedClothes
                        viewModelSelectedClothes = viewModel.selectedClothes;
                    }
                    updateRegistration(1, viewModelSelectedClothes);


                    // A null selection, which is also the result with no view model, picks the
                    // remove-option selected drawable. Any ClothesOption picks the plain option
                    // background.
                    if (viewModelSelectedClothes != null) {
                        // read viewModel.selectedClothes.get()
                        viewModelSelectedClothesGetValue = viewModelSelectedClothes.get();
                    }


                    // read viewModel.selectedClothes.get() == null
                    viewModelSelectedClothesGetValueJavaLangObjectNull = (viewModelSelectedClothesGetValue) == (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedClothesGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.selectedClothes.get() == null ? @drawable/shape_optimize_clothes_remove_option_bg_selected : @drawable/shape_optimize_clothes_option_bg
                    viewModelSelectedClothesGetValueJavaLangObjectNullBackgroundDrawableViewModelSelectedClothesGetValueJavaLangObjectNullBackgroundDrawable = ((viewModelSelectedClothesGetValueJavaLangObjectNull) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(clothesButton, R.drawable.shape_optimize_clothes_remove_option_bg_selected)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(clothesButton, R.drawable.shape_optimize_clothes_option_bg)));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when the list, the view model or the one-time bit changes. With no view model,
            // the item binding, list and adapter all arrive as null.
            BindingRecyclerViewAdapters.setAdapter(this.clothesList, viewModelClothesItemBinding, viewModelClothesItems, viewModelClothesAdapter, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.clothesList.setVisibility(viewModelTabIndexViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clothesButton, viewModelSelectedClothesGetValueJavaLangObjectNullBackgroundDrawableViewModelSelectedClothesGetValueJavaLangObjectNullBackgroundDrawable);
        }
        // The layout manager and click listener depend on no variable, so they are set only when
        // the one-time bit is present.
        if ((dirtyFlags & 0x10L) != 0) {

            // horizontal, not reversed
            BindingRecyclerViewAdapters.setLayoutManager(this.clothesList, LayoutManagers.linear(0, false));
            this.clothesButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * mViewModel is read into a local once so the null check and the call see the same object, and
     * without a view model the tap does nothing. sourceId is not checked because this binding
     * creates only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.cancelClothes();
        }
    }
    // dirty flag
    // bit 0: viewModel.tabIndex, bit 1: viewModel.selectedClothes, bit 2: viewModel.clothesItems, bit 3: viewModel, bit 4: one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
