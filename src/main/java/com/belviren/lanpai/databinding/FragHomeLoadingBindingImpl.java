/*
 * Switches the whole loading overlay between visible and gone from the home view model's isLoading
 * flag. It uses the same dirty bits as the error panel: 0x4 for a full invalidate, 0x2 for a new
 * model and 0x1 when the watched flag changes. executeBindings snapshots and clears these bits
 * under a lock before re-registering the watch and setting visibility. Only the root container is
 * bound; the other views are only mapped into fields.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;

public class FragHomeLoadingBindingImpl extends FragHomeLoadingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The four inner views are found by id at slots 1 to 4, and the root takes slot 0, so
    // mapBindings needs 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circleProgressBar_container, 1);
    sViewsWithIds.put(R.id.light, 2);
    sViewsWithIds.put(R.id.progress_container, 3);
    sViewsWithIds.put(R.id.circleProgressBar, 4);
  }

  private long mDirtyFlags = -1L;

  public FragHomeLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragHomeLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the slots above: circleProgressBar is slot 4, its container slot 1, the
    // light image slot 2, the root slot 0 and the progress frame slot 3.
    super(bindingComponent, root, 1,


        (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3])
;
    // Only the root was located by tag, so only its tag is cleared.
    this.rootContainer.setTag(null);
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
        // ORs in 0x2 so that an isLoading change already pending stays set.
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
  private boolean onVisibilityChange(ObservableBoolean showLoading, int fieldId) {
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
    ObservableBoolean viewModelShowLoading = null;
    int rootContainerVisibility = 0;
    boolean viewModelShowLoadingGet = false;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.isLoading
            viewModelShowLoading = viewModel.isLoading;
        }
        // Points slot 0 at the current model's isLoading, or at nothing when the model or flag is
        // null, so a replaced model's flag stops triggering rebinds.
        updateRegistration(0, viewModelShowLoading);


        // A missing model or flag keeps the value false, which hides the overlay as GONE.
        if (viewModelShowLoading != null) {
            // read viewModel.isLoading.get()
            viewModelShowLoadingGet = viewModelShowLoading.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelShowLoadingGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        rootContainerVisibility = ((viewModelShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: a new model whose isLoading is true sets 0x2; 0x2 & 0x7 is non-zero, the flag reads
    // true and the overlay becomes VISIBLE. A later change to false sets 0x1 and the next pass
    // sets it GONE.
    if ((dirtyFlags & 0x7L) != 0) {
      this.rootContainer.setVisibility(rootContainerVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.isLoading.get() is false
      flag 4 (0x10L): viewModel.isLoading.get() is true
    flag mapping end*/
}
