/*
 * Binds the order list screen. It maps the inflated views into the fields of
 * ActivityOrderListBinding, including a nested LayoutOrderListBinding found inside the frame
 * layout, and passes the screen's OrderListViewModel into that nested binding. State lives in the
 * bit set mDirtyFlags: 0x1 marks a change reported by the nested binding, 0x2 a new view model and
 * 0x4 a full invalidation. Setters and change callbacks set bits under the object lock and request
 * a rebind; executeBindings takes and clears the bits, pushes the view model, then runs the nested
 * binding's pending work. Invalidation and the lifecycle owner are passed down so the nested
 * binding stays in step.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots, indexes 0 to 6; slot 1, the frame layout, holds an include tagged
        // layout_order_list, and that include's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_list"},
            new int[] {2},
            new int[] {R.layout.layout_order_list});
        // Maps view ids to binding slots for the views found by id rather than by binding tag;
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(R.id.order_list_title, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 7-slot array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: local field 0 is the nested order list
        // binding, whose changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (com.belviren.lanpai.databinding.LayoutOrderListBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[4]
            , (com.belviren.lanpai.ui.view.StatusLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views; setRootTag then stores this
        // binding on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own passes the 0x6 mask in executeBindings,
                // so a full invalidation pushes the view model again.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own dirty flags, so it has to be invalidated separately.
        orderListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if either this binding or the nested one has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false so the caller knows this
        // binding does not hold it.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit 0x2; notifyPropertyChanged(2) informs listeners of this
            // binding before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner as this one.
        orderListLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested LayoutOrderListBinding and is the only local field here.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((com.belviren.lanpai.databinding.LayoutOrderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(com.belviren.lanpai.databinding.LayoutOrderListBinding Layout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes that arrive during the bind set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel viewModel = mViewModel;
        // 0x6 means a new view model (0x2) or a full invalidation (0x4); for example, after only a
        // nested change (0x1) the view model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
                orderListLayout.setViewModel(viewModel);
        }
        // Runs on every pass, so the nested binding executes its own pending bindings whatever
        // bits were set here.
        executeBindingsOn(orderListLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
