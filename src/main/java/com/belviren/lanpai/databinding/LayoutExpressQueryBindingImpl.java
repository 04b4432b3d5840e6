/*
 * Shows the fields of an ExpressQuery result from ExpressQueryViewModel and a RecyclerView list
 * through the bindingcollectionadapter2 helpers. Four text views mirror expressName,
 * trackingNumber, officialPhone and status of queryResult's current value. queryResult and items
 * are observed in slots 0 and 1, so their changes raise dirty bits and schedule executeBindings.
 * itemBinding, adapter and callPhoneCommand are read straight from the view model and refreshed
 * only when a view model is set or everything is invalidated. Tapping phoneText runs
 * callPhoneCommand.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

/**
 * Binds ExpressQueryViewModel. Bit 0 is queryResult, bit 1 items, bit 2 a new view model, bit 3 a
 * full invalidation.
 */
public class LayoutExpressQueryBindingImpl extends LayoutExpressQueryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 10 are found by id; slots 0 to 5 are the views with expressions, found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.express_status_text, 6);
        sViewsWithIds.put(R.id.express_company_text, 7);
        sViewsWithIds.put(R.id.express_num_text, 8);
        sViewsWithIds.put(R.id.express_phone_text, 9);
        sViewsWithIds.put(R.id.no_express_info, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Give the values from Runtime a default
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The bindings array has 11 slots, 0 to 10, matching the highest id slot above.
     */
    public LayoutExpressQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must line up with the superclass constructor's parameters; for example, the
     * RecyclerView comes from slot 5.
     */
    private LayoutExpressQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: slot 0 is queryResult and slot 1 is items.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.companyText.setTag(null);
        this.recyclerView.setTag(null);
        this.numberText.setTag(null);
        this.phoneText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, which is the only one that sets the layout manager.
        invalidateAll();
    }

    /**
     * 0x8 is in every mask, so it refreshes everything; it is also the only bit that reapplies the
     * linear layout manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one awaiting a scheduled pass, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2, the view model, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is in masks 0xe, 0xd and 0xc, so a new or null view model refreshes the list, the texts
     * and the click command, but not the layout manager.
     */
    @Override
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 is queryResult and slot 1 is items, as registered in executeBindings; returning true
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpressQueryChanged((androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ExpressQuery>) object, fieldId);
            case 1 :
                return onItemsChanged((androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.express.ExpressItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField.set reports; bit 0x1 refreshes only the four texts.
     */
    private boolean onExpressQueryChanged(androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ExpressQuery> ViewModelExpressQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to the registered list arrive with fieldId 0; bit 0x2 reruns setAdapter with the
     * current list.
     */
    private boolean onItemsChanged(androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.express.ExpressItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so changes made during this
        // pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel viewModel = mViewModel;
        java.lang.String viewModelExpressQueryStatus = null;
        java.lang.String viewModelExpressQueryOfficialPhone = null;
        java.lang.String viewModelExpressQueryExpressName = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.belviren.lanpai.ui.activity.express.ExpressItemViewModel> viewModelAdapter = null;
        com.belviren.lanpai.bean.bean.ExpressQuery viewModelExpressQueryValue = null;
        java.lang.String viewModelExpressQueryTrackingNumber = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belviren.lanpai.ui.activity.express.ExpressItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallPhoneCommand = null;
        androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.express.ExpressItemViewModel> viewModelItems = null;
        androidx.databinding.ObservableField<com.belviren.lanpai.bean.bean.ExpressQuery> viewModelExpressQuery = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe is items 0x2 | viewModel 0x4 | invalidateAll 0x8; itemBinding and adapter are
            // read along with items because setAdapter takes all three together.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(1, viewModelItems);
            }
            // 0xd = queryResult (0x1) | viewModel | invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.queryResult
                        viewModelExpressQuery = viewModel.queryResult;
                    }
                    // Moves slot 0's listener to this view model's queryResult, or only drops the
                    // old listener when there is none.
                    updateRegistration(0, viewModelExpressQuery);


                    if (viewModelExpressQuery != null) {
                        // read viewModel.queryResult.get()
                        viewModelExpressQueryValue = viewModelExpressQuery.get();
                    }


                    // A null query value, or a null view model, leaves all four strings null, so
                    // the texts are cleared.
                    if (viewModelExpressQueryValue != null) {
                        // read viewModel.queryResult.get().expressName
                        viewModelExpressQueryExpressName = viewModelExpressQueryValue.expressName;
                        // read viewModel.queryResult.get().status
                        viewModelExpressQueryStatus = viewModelExpressQueryValue.status;
                        // read viewModel.queryResult.get().trackingNumber
                        viewModelExpressQueryTrackingNumber = viewModelExpressQueryValue.trackingNumber;
                        // read viewModel.queryResult.get().officialPhone
                        viewModelExpressQueryOfficialPhone = viewModelExpressQueryValue.officialPhone;
                    }
            }
            // 0xc is viewModel | invalidateAll: callPhoneCommand is not observed, so replacing it
            // inside the same view model takes effect only at the next setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.callPhoneCommand
                        viewModelCallPhoneCommand = viewModel.callPhoneCommand;
                    }
            }
        }
        // Texts are written when queryResult, the view model or everything is marked dirty.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, viewModelExpressQueryExpressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelExpressQueryTrackingNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelExpressQueryOfficialPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelExpressQueryStatus);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when invalidateAll's bit is set, so the RecyclerView gets its linear
            // layout manager once per full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes item binding, list and adapter together; with a null view model all three are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Wires phoneText's click to callPhoneCommand, or to a null command when no view model
            // is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.phoneText, viewModelCallPhoneCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.queryResult
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
