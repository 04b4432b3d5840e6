/*
 * Attaches the confirm-order view model's four click commands to five views. mapBindings fills
 * seventeen slots: slot 0 is the root, slots 1 to 5 hold the views that get click commands, and
 * slots 6 to 16 hold views registered only by id. setViewModel and invalidateAll set bits in
 * mDirtyFlags and schedule a rebind, after which executeBindings reads the commands and passes
 * them to ViewAdapter.onClickCommand. Nothing on the view model is observed, so reassigning a
 * command field has no visible effect until the view model is set again or everything is
 * invalidated.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, there is no child binding to forward lifecycle owners or
        // invalidation to.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 6);
        sViewsWithIds.put(R.id.confirm_order_title, 7);
        sViewsWithIds.put(R.id.notice_view, 8);
        sViewsWithIds.put(R.id.first_product, 9);
        sViewsWithIds.put(R.id.more_size_container, 10);
        sViewsWithIds.put(R.id.pay_type, 11);
        sViewsWithIds.put(R.id.normal_express, 12);
        sViewsWithIds.put(R.id.urgent_express, 13);
        sViewsWithIds.put(R.id.total_text, 14);
        sViewsWithIds.put(R.id.total_price, 15);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is watched, which matches onFieldChange returning
        // false for every input.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.belviren.lanpai.ui.view.ItemOrderAddrView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.baoyz.swipemenulistview.SwipeMenuListView) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (com.belviren.lanpai.ui.view.NoticeView) bindings[8]
            , (android.widget.RadioGroup) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            );
        // Only the root and the five views that receive click commands have their mapping tags
        // cleared.
        this.addressTitleText.setTag(null);
        this.addressView.setTag(null);
        this.productTitleText.setTag(null);
        this.expressLabelText.setTag(null);
        this.priceLabelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, replacing the all-ones start value. Because 0x2 & 0x3
                // is nonzero, the constructor's first pass wires the clicks even while viewModel
                // is null.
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
        // Id 2 is the only variable recognised here; any other id is reported as unset.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough to make executeBindings re-read all four commands.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderViewModel viewModel = this.viewModel;
        BindingCommand viewModelMergePayCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        BindingCommand viewModelAddAddrCommand = null;
        BindingCommand viewModelPayCommand = null;

        // When the view model is null, the four locals stay null, and the next block still passes
        // those nulls to every onClickCommand call.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel.mergePayCommand
                viewModelMergePayCommand = viewModel.mergePayCommand;
                // read viewModel.submitCommand
                viewModelSubmitCommand = viewModel.submitCommand;
                // read viewModel.addAddrCommand
                viewModelAddAddrCommand = viewModel.addAddrCommand;
                // read viewModel.payCommand
                viewModelPayCommand = viewModel.payCommand;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both address views share addAddrCommand. productTitleText gets payCommand,
            // expressLabelText gets mergePayCommand and priceLabelText gets submitCommand. The
            // pairing follows these lines, not the field names, and false is passed unchanged each
            // time.
            ViewAdapter.onClickCommand(this.addressTitleText, viewModelAddAddrCommand, false);
            ViewAdapter.onClickCommand(this.addressView, viewModelAddAddrCommand, false);
            ViewAdapter.onClickCommand(this.productTitleText, viewModelPayCommand, false);
            ViewAdapter.onClickCommand(this.expressLabelText, viewModelMergePayCommand, false);
            ViewAdapter.onClickCommand(this.priceLabelText, viewModelSubmitCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
