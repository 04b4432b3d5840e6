/*
 * Binds the order-detail screen. It maps the existing view tree into an eight-slot array, hands
 * the view model to the included order-detail layout and runs that layout's bindings after its
 * own. The dirty bits are 0x1 for a change reported by the include, 0x2 for a new view model and
 * 0x4 for a full rebind, and executeBindings reads and clears them under the lock. None of its own
 * views depends on the view model, so the include is the only thing it binds.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the FrameLayout that holds the include in slot 2, and 3
        // to 7 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_detail"},
            new int[] {2},
            new int[] {com.belviren.lanpai.R.layout.layout_order_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belviren.lanpai.R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(com.belviren.lanpai.R.id.root_view, 4);
        sViewsWithIds.put(com.belviren.lanpai.R.id.order_detail_title, 5);
        sViewsWithIds.put(com.belviren.lanpai.R.id.status_layout, 6);
        sViewsWithIds.put(com.belviren.lanpai.R.id.system_navi_bar_fix, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observation slot, slot 0, which onFieldChange maps to the included layout.
        super(bindingComponent, root, 1
            , (com.belviren.lanpai.databinding.LayoutOrderDetailBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.belviren.lanpai.ui.view.StatusLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 is in the 0x6 mask, so the next pass hands
                // the view model to the include even if it is still null.
                mDirtyFlags = 0x4L;
        }
        orderDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailLayout((com.belviren.lanpai.databinding.LayoutOrderDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailLayout(com.belviren.lanpai.databinding.LayoutOrderDetailBinding OrderDetailLayout, int fieldId) {
        // A whole-object change from the include (field id 0) sets 0x1, which lies outside the 0x6
        // mask. The resulting pass only runs executeBindingsOn and does not call setViewModel
        // again.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel viewModel = mViewModel;
        // 0x6 is a new view model or a full rebind. Example: after setViewModel the flags are 0x2,
        // so the include gets the model, while a lone 0x1 skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.orderDetailLayout.setViewModel(viewModel);
        }
        // Runs the include's pending bindings on every pass, after the model has been handed over.
        executeBindingsOn(orderDetailLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
