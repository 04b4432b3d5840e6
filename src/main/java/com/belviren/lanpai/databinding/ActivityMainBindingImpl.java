/*
 * Shows the fragment container that matches the view model's currentTab and hides the other two.
 * Three things set a bit in mDirtyFlags and schedule a rebind: setViewModel, invalidateAll and a
 * change in the observed currentTab field. executeBindings then takes those bits, registers slot 0
 * on the current field again, reads the tab and sets each container's visibility. The field is
 * registered on every pass, so a new view model moves the observation to its own field.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // R.id.main_nav_tabs goes to index 4 (navTabs) and R.id.main_nav_host_fragment to index 5
    // (hostFragment).
    sViewsWithIds.put(R.id.main_nav_tabs, 4);
    sViewsWithIds.put(R.id.main_nav_host_fragment, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Bit 0x1 is a currentTab change, 0x2 a new view model and 0x4 a full invalidation.
   * executeBindings reacts to any of them through the mask 0x7.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array. Indexes 4 and 5 come from the id table, and 0 to 3 are
    // found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observer slot: slot 0 watches viewModel.currentTab.
    super(bindingComponent, root, 1
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
        );
    // each tab container is tagged with its tab title
    this.categoryContainer.setTag(this.categoryContainer.getResources().getString(R.string.main_tab_category));
    this.homeContainer.setTag(this.homeContainer.getResources().getString(R.string.main_tab_home));
    this.mineContainer.setTag(this.mineContainer.getResources().getString(R.string.main_tab_mine));
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared. The three containers keep the title tags set above.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the invalidation bit is enough, since every check in executeBindings uses
        // the mask 0x7.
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
      setViewModel((com.belviren.lanpai.ui.activity.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.main.MainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTab((androidx.databinding.ObservableField<com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTab(androidx.databinding.ObservableField<com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs> ViewModelTab, int fieldId) {
    // ObservableField reports a new value with field id 0. Only that id marks the tab dirty and
    // returns true; other ids are ignored.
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
      // The flags are copied and zeroed under the lock, so a tab change that arrives during this
      // pass marks itself for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int homeVisibility = 0;
    int categoryVisibility = 0;
    int mineVisibility = 0;
    com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs viewModelTab = null;
    com.belviren.lanpai.ui.activity.main.MainViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs> viewModelTabField = null;
    boolean tabIsHome = false;
    boolean tabIsCategory = false;
    boolean tabIsMine = false;

    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.currentTab
                viewModelTabField = viewModel.currentTab;
            }
            // Called even when the field is null. It binds slot 0 to the current field, or drops
            // the old one, so a replaced view model's field stops driving this binding.
            updateRegistration(0, viewModelTabField);

            if (viewModelTabField != null) {
                // read viewModel.currentTab.get()
                viewModelTab = viewModelTabField.get();
            }

            // Tabs are compared by identity. For example, if currentTab holds category,
            // tabIsCategory is true and the other two are false, so category becomes VISIBLE and
            // home and mine become GONE. A null view model, field or value makes all three false,
            // which hides every container.
            tabIsHome = (viewModelTab) == (com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs.home);
            tabIsCategory = (viewModelTab) == (com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs.category);
            tabIsMine = (viewModelTab) == (com.belviren.lanpai.ui.activity.main.MainViewModel.Tabs.mine);
        if((dirtyFlags & 0x7L) != 0) {
            if(tabIsHome) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(tabIsCategory) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(tabIsMine) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // only the container of the selected tab is shown
        homeVisibility = ((tabIsHome) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        categoryVisibility = ((tabIsCategory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        mineVisibility = ((tabIsMine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // This uses the same mask, so a currentTab change alone (0x1) is enough to apply all three
    // visibilities again.
    if ((dirtyFlags & 0x7L) != 0) {
        this.categoryContainer.setVisibility(categoryVisibility);
        this.homeContainer.setVisibility(homeVisibility);
        this.mineContainer.setVisibility(mineVisibility);
    }
  }
}
