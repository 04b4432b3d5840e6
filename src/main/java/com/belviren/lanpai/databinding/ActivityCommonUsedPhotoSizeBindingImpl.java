/*
 * Wires a photo-size screen's view model into its layout and into one included container binding.
 * mapBindings collects seven slots: the root, a frame, the included binding, a title bar, a status
 * layout and two spacer views. The constructor passes these slots to the parent type. setViewModel
 * and invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings then takes and
 * clears those bits, forwards the view model to the included binding when needed, and lets that
 * binding run its own pending work.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belviren.lanpai.R;

public class ActivityCommonUsedPhotoSizeBindingImpl extends ActivityCommonUsedPhotoSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout. Slot 1, the frame, hosts the included layout, whose
        // binding lands in slot 2. Slots 3 to 6 are the views registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"container_common_used_photo_size"},
            new int[] {2},
            new int[] {R.layout.container_common_used_photo_size});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(R.id.common_used_photo_size_title, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommonUsedPhotoSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCommonUsedPhotoSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included container binding,
        // and onFieldChange routes that field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[4]
            , (com.belviren.lanpai.databinding.ContainerCommonUsedPhotoSizeBinding) bindings[2]
            , (com.belviren.lanpai.ui.view.StatusLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Views that mapBindings located are untagged once captured. The invalidateAll call then
        // queues the first full bind.
        this.rootFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes just 0x4.
                // Because 0x4 & 0x6 is nonzero, the first pass still hands the container the view
                // model, which is null until setViewModel runs.
                mDirtyFlags = 0x4L;
        }
        containerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts, so a caller waiting on this also
        // waits on the container.
        if (containerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id notifyPropertyChanged reports for the view model, is accepted.
        // Any other id returns false and changes nothing. An object of the wrong type fails the
        // cast.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContainerChanged((com.belviren.lanpai.databinding.ContainerCommonUsedPhotoSizeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContainerChanged(com.belviren.lanpai.databinding.ContainerCommonUsedPhotoSizeBinding Container, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1. On its own that bit does not re-send the view model, since
            // 0x1 & 0x6 is 0, but the pass still rebinds the container.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x6L) != 0) {
                containerBinding.setViewModel(viewModel);
        }
        executeBindingsOn(containerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
