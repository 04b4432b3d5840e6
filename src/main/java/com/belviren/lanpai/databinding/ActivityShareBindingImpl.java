/*
 * Binds four views of the share screen to commands held by a ShareViewModel, through
 * ViewAdapter.onClickCommand. The layout has no id-mapped views, so mapBindings finds all four
 * slots by their layout tags. Two dirty bits lead executeBindings to read the commands and
 * reattach every click handler: value 1 from setViewModel and 2 from invalidateAll. No observable
 * fields are registered, so a command field replaced on the view model takes effect only after
 * another rebind.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.share.ShareViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = null;

    /**
     * Begins with every bit set, so a pending rebind is reported before invalidateAll sets it to
     * 2.
     */
    private long dirtyFlags = -1L;

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, idMap));
    }

    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.rootLayout.setTag((Object) null);
        this.commandTextView.setTag((Object) null);
        this.leftTextView.setTag((Object) null);
        this.rightTextView.setTag((Object) null);
        setRootTag(root);

        this.invalidateAll();
    }

    public void setViewModel(@Nullable ShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // This layout uses property id 3 for the view model, the same id that setVariable matches.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShareViewModel viewModel = this.viewModel;
        BindingCommand bindingCmdFinishCommand = null;
        BindingCommand bindingCmdShareWeixinCommand = null;
        BindingCommand bindingCmdShareWxMomentCommand = null;
        BindingCommand bindingCmdShareWeiboCommand = null;

        // With no view model, all four commands stay null, and the next block still passes them to
        // each view.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            bindingCmdShareWeixinCommand = viewModel.shareWeChatCommand;
            bindingCmdShareWxMomentCommand = viewModel.shareWeChatMomentsCommand;
            bindingCmdShareWeiboCommand = viewModel.shareWeiboCommand;
            bindingCmdFinishCommand = viewModel.finishCommand;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The root layout gets finishCommand, commandTextView gets shareWeiboCommand,
            // leftTextView gets shareWeChatCommand and rightTextView gets
            // shareWeChatMomentsCommand.
            ViewAdapter.onClickCommand(this.rootLayout, bindingCmdFinishCommand, false);
            ViewAdapter.onClickCommand(this.commandTextView, bindingCmdShareWeiboCommand, false);
            ViewAdapter.onClickCommand(this.leftTextView, bindingCmdShareWeixinCommand, false);
            ViewAdapter.onClickCommand(this.rightTextView, bindingCmdShareWxMomentCommand, false);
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
        // Any other id returns false and leaves the view model unchanged.
        if (3 == variableId) {
            this.setViewModel((ShareViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
