/*
 * Binds a start-screen layout that has no binding expressions. The constructor maps the root and
 * five views with ids into six slots, hands the five to the base class and schedules one pass. A
 * view model can be set, but nothing reads it, no observable is registered, and executeBindings
 * only clears the pending flags.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.activity.appstart.AppStartViewModel;

public class ActivityAppStart2BindingImpl extends ActivityAppStart2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5; slot 0 is the root, which is why mapBindings is given a size of 6.
        sViewsWithIds.put(R.id.app_version, 1);
        sViewsWithIds.put(R.id.ad_show_container, 2);
        sViewsWithIds.put(R.id.splash_container, 3);
        sViewsWithIds.put(R.id.ad_btm_container, 4);
        sViewsWithIds.put(R.id.app_icon_img, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mRootView;

    private long mDirtyFlags = -1L;

    public ActivityAppStart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAppStart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 0 observable slots, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; it clears as soon as the next pass runs.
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
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((AppStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: it sets no dirty bit, sends no notification and requests no rebind,
     * since no expression reads it.
     */
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.appstart.AppStartViewModel ViewModel) {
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
