/*
 * Binds the order list layout to an OrderListViewModel. The model's item list, item binding and
 * adapter feed the RecyclerView, and its refresh and load-more commands feed the RecyclerView and
 * the TwinklingRefreshLayout. Its header text fills the TextView, which is hidden when that text
 * is empty. Four bits drive the work: items (0x1), header text (0x2), view model replaced (0x4)
 * and full invalidation (0x8). Setters and observable callbacks set these bits, and
 * executeBindings consumes them in one pass. The layout manager is attached only on full
 * invalidation.
 */
package com.belviren.lanpai.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class LayoutOrderListBindingImpl extends LayoutOrderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the header text view at 1, the refresh layout at 2 and
        // the RecyclerView at 3, matching the indexes the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 for the ObservableList of order items and 1 for the header text
        // ObservableField.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is part of the 0xf, 0xd, 0xe and 0xc masks, so it reruns
                // every expression and also the layout manager setup that only this bit triggers.
                mDirtyFlags = 0x8L;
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
            setViewModel((OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A list change that arrives as fieldId 0 sets 0x1, which reruns only the adapter block (mask
     * 0xd), not the header or the commands.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel> viewModelItems = null;
        java.lang.String viewModelHeaderTextGet = null;
        // Read once so that every block in this pass uses the same view model.
        com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        int viewModelHeaderTextTextViewVISIBLEViewGONEInt0 = 0;
        boolean viewModelHeaderTextIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoadMoreCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is items, view model or invalidation; the header bit 0x2 is left out, so a
            // header text change does not reset the adapter.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderItems
                        viewModelItems = viewModel.orderItems;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.headerText;
                    }
                    updateRegistration(1, viewModelHeaderText);


                    // A null view model, a null field or a null string all reach TextUtils.isEmpty
                    // as null, which counts as empty, so the header is hidden; any text with at
                    // least one character makes it VISIBLE.
                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = viewModelHeaderText.get();
                    }


                    // read TextUtils.isEmpty(viewModel.headerText.get())
                    viewModelHeaderTextIsEmpty = TextUtils.isEmpty(viewModelHeaderTextGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHeaderTextIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.headerText.get()) ? View.GONE : View.VISIBLE
                    viewModelHeaderTextTextViewVISIBLEViewGONEInt0 = ((viewModelHeaderTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The commands are plain fields, reread only when the view model is replaced or on
            // full invalidation (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    }
            }
        }
        // LayoutManagers.linear() is a factory applied under the invalidation bit alone, so the
        // layout manager is not replaced when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView
                , LayoutManagers.linear()
            );
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both adapters get the same load-more command, and with no view model both get null
            // commands.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.recyclerView, viewModelLoadMoreCommand);
            com.belviren.lanpai.ui.viewadapter.ViewAdapter.onRefreshLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Items, item binding and adapter are read together under 0xd, so setAdapter always
            // receives them as one set taken from a single view model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
        // Text and visibility come from the same read of headerText, so the view is never visible
        // with stale text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelHeaderTextGet);
            this.textView.setVisibility(viewModelHeaderTextTextViewVISIBLEViewGONEInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderItems
        flag 1 (0x2L): viewModel.headerText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.headerText.get()) ? View.GONE : View.VISIBLE, false branch
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.headerText.get()) ? View.GONE : View.VISIBLE, true branch
    flag mapping end*/
}
