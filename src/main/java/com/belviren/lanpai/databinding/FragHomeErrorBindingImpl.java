/*
 * Shows or hides the error panel from the home view model's isError flag and wires the retry
 * button to the model's refresh command. Dirty bits record what changed: 0x4 for a full
 * invalidate, 0x2 for a new model and 0x1 when the watched boolean fires. executeBindings
 * snapshots and clears them, re-registers the watch on the model's current isError, and updates
 * only the views whose bits are set.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragHomeErrorBindingImpl extends FragHomeErrorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public FragHomeErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, the panel at 0 and the retry button at 1; both tables are null, so both views are
    // located by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragHomeErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, 0, which watches viewModel.isError.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        );
    // The lookup tags are cleared once the views are mapped.
    this.errorContainer.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      setViewModel((HomeFragViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeFragViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // ORs in 0x2 so that a pending isError change is not dropped when a new model arrives.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVisibilityChange((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 of the watched boolean sets 0x1; other ids return false and schedule nothing.
   */
  private boolean onVisibilityChange(ObservableBoolean showError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    com.belviren.lanpai.ui.fragment.home.HomeFragViewModel viewModel = this.viewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand btnResetClick = null;
    int errorContainerVisibility = 0;
    ObservableBoolean viewModelShowError = null;
    boolean viewModelShowErrorGet = false;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.refreshCommand
            btnResetClick = viewModel.refreshCommand;
            // read viewModel.isError
            viewModelShowError = viewModel.isError;
        }
        // Moves slot 0 to the model's current isError. With a null model or a null field it passes
        // null, which drops the old watch, so a replaced model's flag no longer triggers rebinds.
        updateRegistration(0, viewModelShowError);


        // A missing model or flag leaves the value false, so the panel is set to GONE rather than
        // only invisible.
        if (viewModelShowError != null) {
            // read viewModel.isError.get()
            viewModelShowErrorGet = viewModelShowError.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelShowErrorGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.isError.get() ? View.VISIBLE : View.GONE
        errorContainerVisibility = ((viewModelShowErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: isError becomes true, onVisibilityChange sets 0x1, and this pass sees that 0x1 &
    // 0x7 is non-zero and makes the panel VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {
      this.errorContainer.setVisibility(errorContainerVisibility);
    }
    // 0x6 covers only a new model or a full invalidate, so a change of isError alone (0x1) does
    // not re-bind the retry command.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewAdapter.onClickCommand(this.retryButton, btnResetClick, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isError
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.isError.get() is false
      flag 4 (0x10L): viewModel.isError.get() is true
    flag mapping end*/
}
