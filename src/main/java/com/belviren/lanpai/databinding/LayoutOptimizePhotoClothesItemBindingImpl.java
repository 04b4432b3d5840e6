/*
 * Keeps one clothes option tile in step with a ClothesOptionItemViewModel. When the view model's
 * isSelected or selectedOption observables change, they set bits in mDirtyFlags. executeBindings
 * later tests those bits and refreshes only the views that depend on what changed. setViewModel,
 * onFieldChange and invalidateAll all end in a rebind request, so many changes fold into one pass.
 * A tap on the root tile calls the view model's selectOption, and firstImage is passed to the view
 * model's imageClickCommand.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutOptimizePhotoClothesItemBindingImpl extends LayoutOptimizePhotoClothesItemBinding implements com.belviren.lanpai.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOptimizePhotoClothesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 is the root layout, 1 and 2 are the two images and
        // 3 is the name text. No view needs an id-only slot, so sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoClothesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for isSelected and
        // slot 1 for selectedOption, the same ids that onFieldChange and updateRegistration use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 1);
        // Schedules a full first pass, so the first executeBindings sets every view and attaches
        // the root click listener.
        invalidateAll();
    }

    /**
     * Setting bit 3 alone forces a full refresh, because every mask tested in executeBindings
     * (0xd, 0xc, 0xe and 0x8) contains it. It overwrites any pending bits instead of adding to
     * them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including bit 3 after invalidateAll, means a rebind is still owed.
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
     * Variable id 2 is the only one this layout accepts. Any other id returns false so the caller
     * can tell the value was not applied. An object of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 2 lies inside masks 0xd, 0xc and 0xe, so a new view model redoes every read in
     * executeBindings. With null, those reads fall back to false, null and GONE.
     */
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for isSelected, 1 for
     * selectedOption. Returning true makes the base class schedule a rebind; false drops the
     * notice.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedOption((androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ClothesOption>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change notice, counts here. Any other property id leaves the
     * flags alone and returns false.
     */
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedOption(androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ClothesOption> ViewModelSelectedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any view is touched. A change that
     * arrives during the pass therefore sets a fresh bit and triggers another pass instead of
     * being lost. Example: if only isSelected changed, dirtyFlags is 0x1. Since 0x1 & 0xd is
     * nonzero, secondImage visibility is recomputed. Since 0x1 & 0xc and 0x1 & 0xe are zero, the
     * command and the text are left as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelectedGetValue = false;
        com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelImageClickCommand = null;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSelectedOptionShowName = null;
        com.belviren.lanpai.bean.bean.ClothesOption viewModelSelectedOptionGetValue = null;
        androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ClothesOption> viewModelSelectedOption = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected;
                    }
                    // Re-points slot 0 at the current isSelected observable even when it is null,
                    // so swapping view models stops listening to the old one.
                    updateRegistration(0, viewModelIsSelected);


                    // With no view model or no isSelected observable, the value stays false and
                    // secondImage ends up GONE.
                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGetValue = viewModelIsSelected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSelectedGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                    viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imageClickCommand
                        viewModelImageClickCommand = viewModel.imageClickCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedOption
                        viewModelSelectedOption = viewModel.selectedOption;
                    }
                    // Slot 1 is re-pointed the same way. A missing selectedOption, a null option
                    // or a null showName all leave the name null.
                    updateRegistration(1, viewModelSelectedOption);


                    if (viewModelSelectedOption != null) {
                        // read viewModel.selectedOption.get()
                        viewModelSelectedOptionGetValue = viewModelSelectedOption.get();
                    }


                    if (viewModelSelectedOptionGetValue != null) {
                        // read viewModel.selectedOption.get().showName
                        viewModelSelectedOptionShowName = viewModelSelectedOptionGetValue.showName;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only on a view model change or the first pass, handing firstImage to
            // imageClickCommand through mvvmhabit's ViewAdapter. The command is read as a plain
            // field and is not registered, so replacing it later is not seen until setViewModel or
            // invalidateAll.
            ViewAdapter.replyCurrentView(this.firstImage, viewModelImageClickCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.secondImage.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root click listener depends on no variable, so it is attached only when bit 3 is
            // set.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedOptionShowName);
        }
    }
    /**
     * mViewModel is read into a local once, so a concurrent setViewModel cannot null it between
     * the check and the call. Without a view model the tap does nothing. sourceId is not checked
     * because mCallback1 is the only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectOption();
        }
    }
    // dirty flag
    // bit 0: viewModel.isSelected, bit 1: viewModel.selectedOption, bit 2: viewModel, bit 3: one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
