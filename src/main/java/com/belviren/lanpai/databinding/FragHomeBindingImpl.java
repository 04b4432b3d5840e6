/*
 * Turns the inflated home layout into the typed fields of its parent class and keeps the three
 * included bindings in step with it. The constructor maps all 25 views into an array, hands them
 * to the parent, clears lookup tags and marks everything dirty. A long of dirty bits, guarded by
 * locking on this object, records what changed; setViewModel, child change callbacks and
 * invalidateAll set bits. executeBindings takes and clears them in one step, wires the loan and
 * visa click commands, passes the view model to the included bindings and then runs their pending
 * bindings.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragHomeBindingImpl extends FragHomeBinding {
  /**
   * Tells mapBindings which layouts are included and where. Slot 1 holds the loading layout at
   * index 7 and the error layout at index 8, and slot 2 holds the search layout at index 6.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to fixed slots 9 to 24 of the bindings array, for views found by id rather than
   * by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(1, new String[] {"frag_home_loading", "frag_home_error"},
        new int[] {7, 8},
        new int[] {R.layout.frag_home_loading, R.layout.frag_home_error});
    sIncludes.setIncludes(2, new String[] {"view_search"},
        new int[] {6},
        new int[] {R.layout.view_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.system_status_bar_fix, 9);
    sViewsWithIds.put(R.id.home_title, 10);
    sViewsWithIds.put(R.id.home_refresh, 11);
    sViewsWithIds.put(R.id.nsv_main, 12);
    sViewsWithIds.put(R.id.home_top_btn, 13);
    sViewsWithIds.put(R.id.banner_container, 14);
    sViewsWithIds.put(R.id.promotion_information, 15);
    sViewsWithIds.put(R.id.promotion_information_page_indicator, 16);
    sViewsWithIds.put(R.id.ll_container, 17);
    sViewsWithIds.put(R.id.ll_visa, 18);
    sViewsWithIds.put(R.id.loan_icon, 19);
    sViewsWithIds.put(R.id.loan_tag_icon, 20);
    sViewsWithIds.put(R.id.loan_text, 21);
    sViewsWithIds.put(R.id.handle_visa_icon, 22);
    sViewsWithIds.put(R.id.handle_visa_icon2, 23);
    sViewsWithIds.put(R.id.handle_visa_btn, 24);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10 so the
   * first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  public FragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observable slots, 0 to 2, one per included binding as dispatched in onFieldChange.
    // Each cast follows the slot chosen in the static tables, e.g. bannerContainer from id slot 14
    // and errorBinding from include slot 8.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[14]
        , (com.belviren.lanpai.databinding.FragHomeErrorBinding) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[24]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (com.belviren.lanpai.ui.view.CustomSwipeRefreshLayout) bindings[11]
        , (com.belviren.lanpai.ui.view.TitleBarView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (com.belviren.lanpai.databinding.FragHomeLoadingBinding) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (com.belviren.lanpai.ui.view.ScrollViewPager) bindings[15]
        , (com.belviren.lanpai.ui.indicator.IconPageIndicator) bindings[16]
        , (com.belviren.lanpai.databinding.ViewSearchBinding) bindings[6]
        , (android.view.View) bindings[9]
        );
    // Views located by tag have the tag cleared once mapped, leaving the tag free for app code.
    this.topContainer.setTag(null);
    this.loanContainer.setTag(null);
    this.bottomContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags. 0x10 falls inside the 0x18 mask, so the next pass
        // binds the click commands and the view model even if no variable was set.
        mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated too, so a full invalidate reaches the whole tree.
    searchBinding.invalidateAll();
    loadingBinding.invalidateAll();
    errorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Any included binding with pending work makes the whole tree report pending, even when this
    // binding's own flags are clear.
    if (searchBinding.hasPendingBindings()) {
        return true;
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    if (errorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one handled; any other id returns false and changes nothing.
    if (2 == variableId) {
      setViewModel((com.belviren.lanpai.ui.fragment.home.HomeFragViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HomeFragViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // ORs in 0x8 so other pending bits survive. notifyPropertyChanged then tells observers of
        // property 2, and requestRebind schedules the pass that reads the new model.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same lifecycle owner as this one.
    searchBinding.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    errorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is a slot given to the base class: 0 is error, 1 is search, 2 is loading.
    // Unknown slots return false, which schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onErrorChange((com.belviren.lanpai.databinding.FragHomeErrorBinding) object, fieldId);
      case 1 :
        return onSearchChange((com.belviren.lanpai.databinding.ViewSearchBinding) object, fieldId);
      case 2 :
        return onLoadingChange((com.belviren.lanpai.databinding.FragHomeLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onErrorChange(FragHomeErrorBinding ErrorBinding, int fieldId) {
    // Only field id 0 marks the binding dirty, and returning true lets the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSearchChange(ViewSearchBinding SearchBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChange(FragHomeLoadingBinding LoadingBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a bit set while bindings run is kept for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belviren.lanpai.ui.fragment.home.HomeFragViewModel viewModel = this.viewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand btnLoanClick = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand lnViewClick = null;

    // 0x18 is a new view model (0x8) or a full invalidate (0x10). Example: only the error binding
    // changed, so dirtyFlags is 0x1; 0x1 & 0x18 is 0, so this block and the next are skipped and
    // only the included bindings run below.
    if ((dirtyFlags & 0x18L) != 0) {



        // With a null view model both commands stay null and are passed on as null to the click
        // adapter, and the children receive a null model.
        if (viewModel != null) {
            // read viewModel.loanCommand
            btnLoanClick = viewModel.loanCommand;
            // read viewModel.visaCommand
            lnViewClick = viewModel.visaCommand;
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.errorBinding.setViewModel(viewModel);
      // The visa command is bound to the top container, and the loan command to both the loan and
      // the bottom containers.
      ViewAdapter.onClickCommand(this.topContainer, lnViewClick, false);
      ViewAdapter.onClickCommand(this.loanContainer, btnLoanClick, false);
      this.loadingBinding.setViewModel(viewModel);
      ViewAdapter.onClickCommand(this.bottomContainer, btnLoanClick, false);
      this.searchBinding.setViewModel(viewModel);
    }
    // The children run after receiving the view model, so they read the new model in the same
    // pass.
    executeBindingsOn(searchBinding);
    executeBindingsOn(loadingBinding);
    executeBindingsOn(errorBinding);
  }
  /* flag mapping
      flag 0 (0x1L): error
      flag 1 (0x2L): search
      flag 2 (0x4L): loading
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
