/*
 * The constructor keeps the seven bound views, hands the three id-only views to
 * FragmentMineBinding, creates five click callbacks and marks a full rebind. setViewModel and
 * changes to the watched orderCount only set dirty bits and request a rebind; executeBindings
 * later takes and clears the bits under the lock, re-registers the observable, and updates the
 * badge and listeners. Clicks return through _internalCallbackOnClick with the callback's number,
 * which picks a view-model method.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.generated.callback.OnClickListener;
import com.belviren.lanpai.ui.activity.main.mine.MineFragmentViewModel;

/**
 * Binds the "mine" tab: the order count badge follows viewModel.orderCount (hidden at 0), and the
 * five entries call the view model's open methods. Dirty bits: 0x1 orderCount, 0x2 the viewModel,
 * 0x4 a full rebind.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings has none to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 6 are the root and the bound views; the views found by id take 7 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_view, 7);
    sViewsWithIds.put(R.id.content_layout, 8);
    sViewsWithIds.put(R.id.call_phone_layout, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.TextView mboundView6;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback5;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 and
   * schedules the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, 0, which watches viewModel.orderCount.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the layout gave this view for mapBindings; each bound view below gets
    // the same.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than or-ed: 0x4 passes every mask in executeBindings, so the other bits
      // add nothing.
      mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings rather than binding at once, so several changes share one pass.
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
    // 2 is the generated id for the viewModel variable, the same id setViewModel passes to
    // notifyPropertyChanged; any other id returns false so the caller knows this binding has no
    // such variable.
    if (2 == variableId) {
      setViewModel((MineFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 passes the 0x7 mask, so the next pass re-reads orderCount from the new model and
      // re-registers slot 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOrderCount((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelOrderCount(ObservableInt ViewModelOrderCount, int fieldId) {
    // fieldId 0 is what ObservableInt.set reports, so a new count sets 0x1; returning true asks
    // the base class to rebind.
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
    // Taking and clearing the bits under the lock means a change that arrives while views are
    // being set raises bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MineFragmentViewModel viewModel = mViewModel;
    ObservableInt viewModelOrderCount = null;
    int viewModelOrderCountGet = 0;
    String orderCountText = null;
    int orderCountVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.orderCount
        viewModelOrderCount = viewModel.orderCount;
      }
      // Moves slot 0 to the current model's orderCount, or clears it when there is no model, so a
      // replaced model's counter no longer triggers rebinds.
      updateRegistration(0, viewModelOrderCount);

      // Without a counter the count stays 0, giving text "0" and GONE; a count of 3 gives "3" and
      // VISIBLE.
      if (viewModelOrderCount != null) {
        // read viewModel.orderCount.get()
        viewModelOrderCountGet = viewModelOrderCount.get();
      }
      // String.valueOf(viewModel.orderCount.get())
      orderCountText = String.valueOf(viewModelOrderCountGet);
      // viewModel.orderCount.get() > 0 ? View.VISIBLE : View.GONE
      orderCountVisibility = ((viewModelOrderCountGet > 0) ? (View.VISIBLE) : (View.GONE));
    }
    // The listeners read mViewModel at click time, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
      this.mboundView4.setOnClickListener(mCallback3);
      this.mboundView5.setOnClickListener(mCallback4);
      this.mboundView6.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, orderCountText);
      this.mboundView2.setVisibility(orderCountVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // A click before any view model is set does nothing.
    MineFragmentViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // A sourceId outside 1 to 5 matches no case and does nothing.
    switch (sourceId) {
      case 1:
        viewModel.openOrderList();
        break;
      case 2:
        viewModel.openFaqs();
        break;
      case 3:
        viewModel.openFeedback();
        break;
      case 4:
        viewModel.openShare();
        break;
      case 5:
        viewModel.openSettings();
        break;
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.orderCount
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
