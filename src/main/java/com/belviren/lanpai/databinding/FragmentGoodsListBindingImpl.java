/*
 * Connects the goods list layout to its binding without any bound expressions. The constructor
 * locates six views by id and the root layout, then calls invalidateAll. setViewModel only stores
 * the view model, and executeBindings only clears the dirty flags, so no view is updated from the
 * view model here.
 */
package com.belviren.lanpai.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

public class FragmentGoodsListBindingImpl extends FragmentGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 1 to 6 are filled by id; slot 0 is the root layout, read directly in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh, 1);
        viewsWithIds.put(R.id.banner_container, 2);
        viewsWithIds.put(R.id.promotion_information, 3);
        viewsWithIds.put(R.id.promotion_indicator, 4);
        viewsWithIds.put(R.id.goods_list, 5);
        viewsWithIds.put(R.id.status_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 slots cover indices 0 to 6, one for the root and one for each id listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private FragmentGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.belviren.lanpai.ui.indicator.IconPageIndicator) bindings[4]
            , (com.belviren.lanpai.ui.view.ScrollViewPager) bindings[3]
            , (com.belviren.lanpai.ui.view.StatusLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; executeBindings clears it.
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
        // Id 2 is the only variable accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.fragment.category.GoodsListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.fragment.category.GoodsListFragmentViewModel ViewModel) {
        // Only stores the reference. No flag is set and no rebind is requested, so
        // hasPendingBindings is not affected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags, all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
