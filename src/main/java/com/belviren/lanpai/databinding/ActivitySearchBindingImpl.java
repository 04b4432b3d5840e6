/*
 * Binds the search screen layout to a SearchViewModel and attaches two click listeners that
 * forward taps to the view model. Construction maps the layout into a 12-slot array and clears the
 * binding tags. It then creates the listeners with source ids 1 and 2 and calls invalidateAll, so
 * the first executeBindings attaches them. A single dirtyFlags word, guarded by synchronizing on
 * this, records what must be rebound: setters set bits and request a rebind, and executeBindings
 * takes and clears the bits before acting. The view model is read only when a view is tapped, so
 * replacing it needs no view update.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.generated.callback.OnClickListener;
import com.belviren.lanpai.ui.activity.search.SearchViewModel;
import com.belviren.lanpai.ui.view.FlowLayout;
import com.belviren.lanpai.ui.view.TitleBarView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots 3 through 11. Slots 0 to 2 are absent, so mapBindings finds
     * the root, cancelButton and hintText through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.system_status_bar_fix, 3);
        idMap.put(R.id.title, 4);
        idMap.put(R.id.search_view_edit, 5);
        idMap.put(R.id.iv_cancel, 6);
        idMap.put(R.id.hot_search_container, 7);
        idMap.put(R.id.flow_view, 8);
        idMap.put(R.id.no_search_result_tv, 9);
        idMap.put(R.id.search_result_view, 10);
        idMap.put(R.id.system_navi_bar_fix, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView hintText;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener searchClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to bit value 2.
     */
    private long dirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, idMap));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (FlowLayout) bindings[8],
                (LinearLayout) bindings[7],
                (ImageView) bindings[6],
                (LinearLayout) bindings[9],
                (RecyclerView) bindings[10],
                (EditText) bindings[5],
                (View) bindings[11],
                (View) bindings[3],
                (TitleBarView) bindings[4]);

        // The binding tags are cleared once the views are located, so the markers do not remain as
        // ordinary view tags.
        this.cancelButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag((Object) null);
        setRootTag(root);

        this.cancelClickListener = new OnClickListener(this, 2);
        this.searchClickListener = new OnClickListener(this, 1);

        this.invalidateAll();
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit value 1 marks the view model as changed. executeBindings only acts on bit value
            // 2, so this flag only keeps hasPendingBindings true until the next pass.
            this.dirtyFlags |= 1L;
        }
        // Property id 2 is also the id that setVariable accepts for the view model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchViewModel viewModel = this.viewModel;
        // Bit 2 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 2L) != 0L) {
            // The listener source ids decide the action: cancelButton gets id 1, which calls
            // reload, and hintText gets id 2, which calls openMainTab.
            this.cancelButton.setOnClickListener(this.searchClickListener);
            this.hintText.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 2 returns false, so the caller can tell the variable does not belong
        // to this layout. The cast throws if id 2 comes with an object that is not a
        // SearchViewModel.
        if (2 == variableId) {
            this.setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current view model on each tap; while none is set, the tap does nothing.
        switch (sourceId) {
            case 1:
                SearchViewModel viewModelReload = this.viewModel;
                boolean viewModelNonNull = (viewModelReload != null ? 1 : 0) != 0;
                if (viewModelNonNull) {
                    viewModelReload.reload();
                }
                break;
            case 2:
                SearchViewModel viewModelOpenMainTab = this.viewModel;
                boolean viewModelNonNull0 = (viewModelOpenMainTab != null ? 1 : 0) != 0;
                if (viewModelNonNull0) {
                    viewModelOpenMainTab.openMainTab();
                }
        }
    }
}
