/*
 * Wires a custom-size screen's view model into one included layout binding. mapBindings collects
 * seven slots: the root, a frame, the included binding, a resize layout, a title bar and two
 * spacer views. The parent type receives them in its parameter order. setViewModel and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears
 * those bits, passes the view model down to layoutCustomSize when needed, and then runs that
 * binding's own pending bindings.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belviren.lanpai.R;

public class ActivityCustomSizeBindingImpl extends ActivityCustomSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The frame in slot 1 hosts layout_custom_size, whose binding is stored in slot 2; the
        // id-mapped views take slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_custom_size"},
            new int[] {2},
            new int[] {R.layout.layout_custom_size});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.custom_size_title, 5);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCustomSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included layout binding, and changes to it reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[5]
            , (com.belviren.lanpai.databinding.LayoutCustomSizeBinding) bindings[2]
            , (com.belviren.lanpai.ui.view.ResizeLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.rootFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x4 replaces the all-ones start value. Since 0x4 & 0x6 is nonzero,
                // the next pass pushes the current view model, possibly null, into the layout. The
                // included binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        layoutCustomSize.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This reports true while either this binding or the included layout has unprocessed
        // changes.
        if (layoutCustomSize.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that property 2 changed, and a rebind is queued so bit
        // 0x2 is applied.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is given the same lifecycle owner, so any lifecycle-aware bindings
        // inside it follow this screen.
        layoutCustomSize.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutChanged((com.belviren.lanpai.databinding.LayoutCustomSizeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutChanged(com.belviren.lanpai.databinding.LayoutCustomSizeBinding Layout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1. For example, with flags at 0x1 only, 0x1 & 0x6 is 0, so the
            // view model is not re-sent, yet executeBindingsOn still lets the layout rebind
            // itself.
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
        // Copying and zeroing under the lock means a concurrent setter's bits survive for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x6L) != 0) {
                layoutCustomSize.setViewModel(viewModel);
        }
        executeBindingsOn(layoutCustomSize);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
