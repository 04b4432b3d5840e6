/*
 * Binds the guide screen's button to the view model's enterMainCommand. The constructor maps the
 * inflated views into an array by tag and by id, clears the tags it used, and marks everything
 * dirty. setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits and gives the command to the button. No fields are
 * observed, so only a new view model or a full invalidation starts another pass.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by resource id, with their array index. Indexes 0 and 1, the root layout and the
    // button, are found by tag instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(R.id.ll_indicator, 3);
    sViewsWithIds.put(R.id.system_navi_bar_fix, 4);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The value -1 sets every bit
   * until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the size of the bindings array, one slot per bound view, indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (android.view.View) bindings[4]
        );
    // The tags were needed only to find these views during mapping, so they are cleared.
    this.guideButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because the invalidation bit alone is covered by the 0x3 mask
        // that executeBindings checks.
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
    // Id 2 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
    // rejected by returning false.
    if (2 == variableId) {
      setViewModel((com.belviren.lanpai.ui.activity.guide.GuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.guide.GuideViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so no observed field can mark this binding dirty.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a setViewModel that lands during this
      // pass sets its bit again and gets its own rebind.
      mDirtyFlags = 0;
    }
    com.belviren.lanpai.ui.activity.guide.GuideViewModel viewModel = this.viewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEnterMainCommand = null;

    // Either bit of 0x3 starts the refresh. With a null view model the command stays null, and
    // null is what the button is given.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.enterMainCommand
            viewModelEnterMainCommand = viewModel.enterMainCommand;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewAdapter.onClickCommand(this.guideButton, viewModelEnterMainCommand, false);
    }
  }
}
