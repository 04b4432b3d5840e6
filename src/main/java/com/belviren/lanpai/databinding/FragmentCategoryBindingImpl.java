/*
 * Binds the category screen's layout to a CategoryFragmentViewModel. The constructor locates every
 * view through mapBindings, hands most of them to the superclass, keeps the root and content frame
 * itself, and creates one click callback. Dirty-flag bits track pending work: 0x1 for a new view
 * model and 0x2 for a full invalidation. executeBindings takes and clears them under the object
 * lock. The behaviour bound here is a click on the content frame, which goes through
 * _internalCallbackOnClick to the view model's onSearchClick, read at click time.
 */
package com.belviren.lanpai.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;
import com.belviren.lanpai.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the OnClickListener created with source id 1 can
 * call back into _internalCallbackOnClick.
 */
public class FragmentCategoryBindingImpl extends FragmentCategoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each listed view id to its slot in the array that mapBindings returns. Slots 0 and 1
     * are not listed; they hold the root layout and the content frame, which the constructor reads
     * directly.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.system_status_bar_fix, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.search, 4);
        viewsWithIds.put(R.id.tabs_container_shadow, 5);
        viewsWithIds.put(R.id.tabs_container, 6);
        viewsWithIds.put(R.id.tab_id_card, 7);
        viewsWithIds.put(R.id.tab_id_card_label, 8);
        viewsWithIds.put(R.id.tab_id_card_indicator, 9);
        viewsWithIds.put(R.id.tab_passport, 10);
        viewsWithIds.put(R.id.tab_passport_label, 11);
        viewsWithIds.put(R.id.tab_passport_indicator, 12);
        viewsWithIds.put(R.id.tab_standard, 13);
        viewsWithIds.put(R.id.tab_standard_label, 14);
        viewsWithIds.put(R.id.tab_standard_indicator, 15);
        viewsWithIds.put(R.id.tab_separator, 16);
        viewsWithIds.put(R.id.tab_customization, 17);
        viewsWithIds.put(R.id.tab_customization_label, 18);
        viewsWithIds.put(R.id.tab_customization_indicator, 19);
        viewsWithIds.put(R.id.tab_pager, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings gets 21 slots, one more than the highest index (20, the tab pager), so every
        // listed view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no observable fields, which is
        // why onFieldChange always returns false. Each cast must match the view type at that slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.loopeer.shadow.ShadowView) bindings[5]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[3]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag once the view is held in a field.
        this.rootLayout2.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Runs last so the fields and the listener exist before the first rebind is requested. It
        // replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; that is harmless because 0x2
                // alone makes executeBindings redo all of its work.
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
        // Id 2 is the only variable accepted; any other id returns false and leaves state
        // unchanged. Passing another type for id 2 throws ClassCastException.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.main.category.CategoryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.main.category.CategoryFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 2 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means a change flagged while the bindings run
        // is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.belviren.lanpai.ui.activity.main.category.CategoryFragmentViewModel viewModel = this.viewModel;
        // executeBindings acts only on 0x2, so the listener is attached once per full
        // invalidation. A view model change needs no work here because the click callback reads
        // this.viewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentFrame.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.lanpai.ui.activity.main.category.CategoryFragmentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because only one callback, id 1, exists. A click before a view
        // model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onSearchClick();
        }
    }
    // dirty flags, all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
