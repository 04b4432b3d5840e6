/*
 * Maps the pay result layout into ActivityOrderPayResultBinding and attaches the view model's
 * download command to the confirm button as its click handler. mDirtyFlags uses 0x1 for a new view
 * model and 0x2 for a full invalidation; setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings reads and clears them. No observable field is watched, so the click
 * handler is rebound only when the view model reference is replaced or everything is invalidated.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

public class ActivityOrderPayResultBindingImpl extends ActivityOrderPayResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; views are found either by the ids below or by binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 to 7; slot 0 is the root and slot 1, the confirm button, is found by
        // its binding tag.
        sViewsWithIds.put(R.id.system_status_bar_fix, 2);
        sViewsWithIds.put(R.id.pay_result_title, 3);
        sViewsWithIds.put(R.id.order_des, 4);
        sViewsWithIds.put(R.id.order_pay_result_look_order, 5);
        sViewsWithIds.put(R.id.order_pay_result_tip_web_view, 6);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOrderPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[6]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the confirm button carry binding tags, so only their tags are cleared.
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full invalidation rebinds the click command.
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
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.payresult.PayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.payresult.PayResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        com.belviren.lanpai.ui.activity.payresult.PayResultViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDownloadCommand = null;

        // 0x3 is a new view model or a full invalidation; either one re-reads downloadCommand.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the command stays null, and null is handed to the adapter.
                if (viewModel != null) {
                    // read viewModel.downloadCommand
                    viewModelDownloadCommand = viewModel.downloadCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Kept in its own check after the read so that all values are read before any view is
            // updated; the false third argument goes to the adapter unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmButton, viewModelDownloadCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
