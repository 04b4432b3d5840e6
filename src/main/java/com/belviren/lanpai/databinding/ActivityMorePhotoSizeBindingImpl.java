/*
 * Keeps the more-photo-size screen's total text in step with an observed string field and gives
 * the submit button its command. Three dirty bits drive executeBindings: 0x1 when the observed
 * field changes, 0x2 when the view model is replaced, and 0x4 on a full invalidation. The click
 * command is refreshed only for 0x2 or 0x4, but the text is read again for any of the three. So a
 * field change alone updates just the text. Each pass also registers the current field again, so
 * observation moves along with a new view model.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding for the more-photo-size screen: the submit button is bound to the view model's command
 * and a text view to viewModel.totalPriceText.
 */
public class ActivityMorePhotoSizeBindingImpl extends ActivityMorePhotoSizeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.system_status_bar_fix, 3);
    sViewsWithIds.put(R.id.more_photo_size_title, 4);
    sViewsWithIds.put(R.id.diff_size_tab, 5);
    sViewsWithIds.put(R.id.diff_size_container, 6);
    sViewsWithIds.put(R.id.total_text, 7);
    // Indexes 3 to 10 are found by id; indexes 0 to 2 are not in this table and their tags are
    // cleared in the constructor.
    sViewsWithIds.put(R.id.system_navi_bar_fix, 8);
    sViewsWithIds.put(R.id.audit_only_layout, 9);
    sViewsWithIds.put(R.id.audit_only_view, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityMorePhotoSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the size of the bindings array, indexes 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMorePhotoSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observer slot, slot 0, which executeBindings ties to viewModel.totalPriceText.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[9]
        , (android.view.View) bindings[10]
        , (com.astuetz.LazyViewPager) bindings[6]
        , (com.astuetz.PagerSlidingTabStrip) bindings[5]
        , (android.widget.Button) bindings[2]
        , (com.belviren.lanpai.ui.view.TitleBarView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // These tags were used only to find the views during mapping.
    this.mboundView0.setTag(null);
    this.submitButton.setTag(null);
    this.totalText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x4 alone falls inside both masks, 0x6 and 0x7, so the next
        // pass refreshes both the command and the text.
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
      setViewModel((com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside both masks, so the command and the text are both taken from the new view
      // model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    // Only a value change (field id 0) sets 0x1. Returning true lets the base class request the
    // rebind.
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
      // The flags are copied and cleared under the lock, so bits set while this pass runs are kept
      // for the next one.
      mDirtyFlags = 0;
    }
    com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeViewModel viewModel = this.viewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelTitleGet = null;

    if ((dirtyFlags & 0x7L) != 0) {


        // For example, if only the text field changed, dirty is 0x1. 0x1 & 0x6 is 0, so the
        // command is left as it was. 0x1 & 0x7 is not 0, so the text below is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
        }

                if (viewModel != null) {
                    // read viewModel.totalPriceText
                    viewModelTitle = viewModel.totalPriceText;
                }

                // Runs on every pass through this block, even with null. Slot 0 follows the
                // current view model's field and stops watching a replaced one.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.totalPriceText.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewAdapter.onClickCommand(this.submitButton, viewModelSubmitCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null view model, field or value means null is passed as the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTitleGet);
    }
  }
}
