/*
 * Watches three observables of the item's view model in slots 0 to 2 and refreshes only the views
 * whose inputs changed. A new model or an observable change sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the lock, and each section runs when its
 * own bit, the model bit or the full-rebind bit is set. Thus the icon is reloaded only when the
 * icon or the model changes.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binds one background choice: the icon is loaded from viewModel.icon (the upload entry has none
 * and shows the placeholder), the title from viewModel.title, the bar under it follows
 * viewModel.selected, and a tap runs viewModel.onItemClick. Dirty bits: 0x1 icon, 0x2 title,
 * 0x4 selected, 0x8 the viewModel, 0x10 a full rebind.
 */
public class ItemCutoutBackgroundBindingImpl extends ItemCutoutBackgroundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are found by id; mapBindings fills the four slots from the layout's binding tags
   * alone.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.view.View mboundView3;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public ItemCutoutBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCutoutBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 icon, 1 title, 2 selected.
    super(bindingComponent, root, 3);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 2 is the viewModel variable's id, also passed to notifyPropertyChanged; other ids return
    // false.
    if (2 == variableId) {
      setViewModel((BackgroundItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BackgroundItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every mask (0x19, 0x1a, 0x1c, 0x18), so a new model refreshes all four views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes, fieldId 0 as the observables' set methods report, mark anything;
    // the slot number picks the bit.
    if (fieldId != 0) {
      return false;
    }
    switch (localFieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1 :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      // Example: toggling selected on slot 2 sets 0x4; only the 0x1c sections run, so the icon is
      // not reloaded.
      case 2 :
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BackgroundItemViewModel viewModel = mViewModel;
    ObservableField<String> viewModelIcon = null;
    String viewModelIconGet = null;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableBoolean viewModelSelected = null;
    boolean viewModelSelectedGet = false;
    View.OnClickListener viewModelOnItemClick = null;

    // 0x19 is full rebind 0x10 plus model 0x8 plus icon 0x1; the title and selected masks swap 0x1
    // for 0x2 and 0x4.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        // read viewModel.icon
        viewModelIcon = viewModel.icon;
      }
      // Re-registers slot 0 on the current model's icon, or clears it when there is none, so an
      // old model's field stops triggering rebinds.
      updateRegistration(0, viewModelIcon);
      if (viewModelIcon != null) {
        viewModelIconGet = viewModelIcon.get();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.title
        viewModelTitle = viewModel.title;
      }
      updateRegistration(1, viewModelTitle);
      if (viewModelTitle != null) {
        viewModelTitleGet = viewModelTitle.get();
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        // read viewModel.selected
        viewModelSelected = viewModel.selected;
      }
      updateRegistration(2, viewModelSelected);
      if (viewModelSelected != null) {
        viewModelSelectedGet = viewModelSelected.get();
      }
    }
    // onItemClick is a plain field, not an observable, so a new listener on the same model shows
    // only after setViewModel or invalidateAll.
    if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
      // read viewModel.onItemClick
      viewModelOnItemClick = viewModel.onItemClick;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // With no model the listener set here is null.
      this.mboundView0.setOnClickListener(viewModelOnItemClick);
    }
    // Runs only for the icon, model or full-rebind bits, so a title or selection change does not
    // restart the image request.
    if ((dirtyFlags & 0x19L) != 0) {
      // Loads the icon URL; with no URL (or a failed load) the placeholder shows.
      Glide.with(this.mboundView1).load(viewModelIconGet)
          .apply(new RequestOptions().placeholder(R.drawable.icon_cutout_define_bg).error(R.drawable.icon_cutout_define_bg))
          .into(this.mboundView1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // INVISIBLE rather than GONE keeps the bar's space, so the item's height stays the same when
      // the selection moves.
      this.mboundView3.setVisibility(viewModelSelectedGet ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
