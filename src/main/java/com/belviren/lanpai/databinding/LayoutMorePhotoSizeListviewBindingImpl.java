/*
 * Binds a layout that has a ListView and a StatusLayout but no binding expressions. With a local
 * field count of 0 nothing is observed, executeBindings only clears the dirty bits, and
 * setViewModel only stores the reference.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

public class LayoutMorePhotoSizeListviewBindingImpl extends LayoutMorePhotoSizeListviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are found by id at slots 1 and 2; slot 0 is the root FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.status_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Give the values from Runtime a default
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMorePhotoSizeListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMorePhotoSizeListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable slots there is nothing for onFieldChange to dispatch, and it always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (com.belviren.lanpai.ui.view.StatusLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 marks a full refresh; hasPendingBindings stays true until the scheduled pass clears it.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeCommonUseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter raises no dirty bit, sends no notification and schedules no rebind, so setting
     * the model changes no view.
     */
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeCommonUseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the bits, so after one pass hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
