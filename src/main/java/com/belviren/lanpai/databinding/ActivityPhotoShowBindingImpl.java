/*
 * Maps the photo show layout into ActivityPhotoShowBinding and attaches the view model's commands
 * to two images: firstImage runs confirmCommand and secondImage runs retryCommand. mDirtyFlags
 * holds 0x1 for a new view model and 0x2 for a full invalidation. Both bits fall in the 0x3 mask
 * that executeBindings checks, and when it passes, the bind reads both commands and then sets both
 * click handlers. No observable field is watched, so the handlers change only when the view model
 * reference changes or everything is invalidated.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.activity.photoShow.PhotoShowViewModel;

public class ActivityPhotoShowBindingImpl extends ActivityPhotoShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id; slots 1 and 2, the two clickable images, are found by
        // binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.photo_show_image, 3);
        sViewsWithIds.put(R.id.confirm_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPhotoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order: confirmContainer is
        // slot 4 and photoShowImage is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the tagged views: the root, firstImage and secondImage.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((PhotoShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PhotoShowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 and then requests a rebind; notifyPropertyChanged(2) informs listeners
            // of this binding.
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
        PhotoShowViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand firstClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand secondClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Without a view model both commands stay null, and null is passed for each image.
            if (viewModel != null) {
                // read viewModel.confirmCommand
                firstClickCommand = viewModel.confirmCommand;
                // read viewModel.retryCommand
                secondClickCommand = viewModel.retryCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The command fields are read once per pass, so assigning a new confirmCommand or
            // retryCommand on the same view model has no effect until setViewModel or
            // invalidateAll runs again.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstImage, firstClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondImage, secondClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
