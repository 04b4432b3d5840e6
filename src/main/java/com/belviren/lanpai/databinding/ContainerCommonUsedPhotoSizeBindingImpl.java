/*
 * Implements the abstract photo size container binding. mapBindings finds the views, the private
 * constructor passes them to the parent by slot, and invalidateAll marks the binding dirty and
 * schedules a rebind. mDirtyFlags is read and written only under the instance lock.
 * executeBindings takes the flags and clears them; it binds no view to the view model, and no
 * observable is registered, so onFieldChange returns false.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

public class ContainerCommonUsedPhotoSizeBindingImpl extends ContainerCommonUsedPhotoSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, which the constructor passes as refreshLayout. The four views with
        // ids fill slots 1 to 4, so mapBindings asks for 5 slots.
        sViewsWithIds.put(R.id.banner_container, 1);
        sViewsWithIds.put(R.id.promotion_information, 2);
        sViewsWithIds.put(R.id.promotion_indicator, 3);
        sViewsWithIds.put(R.id.common_used_photo_size_listview, 4);
    }
    private long mDirtyFlags = -1L;

    public ContainerCommonUsedPhotoSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerCommonUsedPhotoSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.belviren.lanpai.ui.indicator.IconPageIndicator) bindings[3]
            , (com.belviren.lanpai.ui.view.ScrollViewPager) bindings[2]
            );
        // Clears the tag the layout put on the root for mapBindings. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. A value of any other type fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
