/*
 * Binds the express-query screen by forwarding its view model into the included
 * layout_express_query binding, rather than binding any view itself. Replacing the model sets bit
 * 0x2, and invalidateAll sets 0x4. executeBindings hands the model to the child when either bit is
 * set, then runs the child's pending bindings in the same pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each pass through to the child, so the two bindings stay in step.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belviren.lanpai.R;

public class ActivityExpressQueryBindingImpl extends ActivityExpressQueryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; setIncludes(1, …) states that the view in slot 1, the frame
        // layout, holds an include whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_express_query"},
            new int[] {2},
            new int[] {com.belviren.lanpai.R.layout.layout_express_query});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(R.id.express_query_title, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExpressQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root, 1 the frame, 2 the included binding, and 3 to
        // 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityExpressQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included binding, matching onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[4]
            , (com.belviren.lanpai.databinding.LayoutExpressQueryBinding) bindings[2]
            , (com.belviren.lanpai.ui.view.StatusLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies mask 0x6 in executeBindings; the child keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        layoutExpressQuery.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (layoutExpressQuery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass hand the new model, or null, to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutExpressQuery.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutExpressQuery((com.belviren.lanpai.databinding.LayoutExpressQueryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification (fieldId 0) from the included binding marks bit 0x1; any other
     * id reports no change.
     */
    private boolean onChangeLayoutExpressQuery(com.belviren.lanpai.databinding.LayoutExpressQueryBinding LayoutExpressQuery, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 means the model was replaced or a full rebind was requested; a null model
            // is passed on as null.
            this.layoutExpressQuery.setViewModel(viewModel);
        }
        // Runs the child's pending bindings now, after setViewModel on it, so the included layout
        // reflects the new model in this same pass.
        executeBindingsOn(layoutExpressQuery);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutExpressQuery
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
