/*
 * Keeps one tracking row in step with its ExpressItemViewModel: the bean's context and ftime go
 * into the two TextViews, and the model's textColor colours both. Observable changes, setViewModel
 * and invalidateAll only set bits and request a rebind. executeBindings later takes those bits and
 * redoes just the parts they cover. Each pass that reads an observable re-points its listener with
 * updateRegistration, so a replaced model's fields stop driving this row.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belviren.lanpai.bean.bean.DataBean;
import com.belviren.lanpai.ui.activity.express.ExpressItemViewModel;

/**
 * Binds one tracking row: the step's text and its time, both in viewModel.textColor. Dirty bits:
 * 0x1 dataBean, 0x2 textColor, 0x4 the viewModel, 0x8 a full rebind.
 */
public class ItemExpressInfoBindingImpl extends ItemExpressInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  public ItemExpressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds the LinearLayout and the two TextViews and fills bindings[0..2]; this
    // layout has no includes and no views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemExpressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for dataBean, 1 for textColor.
    super(bindingComponent, root, 2);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: the full-rebind bit alone matches both masks used in
      // executeBindings (0xd and 0xe), so older bits add nothing.
      mDirtyFlags = 0x8L;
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
    // Id 2 is the viewModel variable, the same id sent by notifyPropertyChanged below; any other
    // id returns false, meaning this layout has no such variable.
    if (2 == variableId) {
      setViewModel((ExpressItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExpressItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class that a bit was set and a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDataBean((ObservableField<DataBean>) object, fieldId);
      case 1 :
        return onChangeViewModelTextColor((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelDataBean(ObservableField<DataBean> ViewModelDataBean, int fieldId) {
    // Field id 0 means the whole value changed, which is what set() on ObservableField and
    // ObservableInt reports.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTextColor(ObservableInt ViewModelTextColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a change that arrives while views are being
    // written sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExpressItemViewModel viewModel = mViewModel;
    ObservableField<DataBean> viewModelDataBean = null;
    DataBean viewModelDataBeanGet = null;
    String viewModelDataBeanContext = null;
    String viewModelDataBeanFtime = null;
    ObservableInt viewModelTextColor = null;
    int viewModelTextColorGet = 0;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is dataBean, viewModel or full rebind; 0xe is textColor, viewModel or full rebind. A
      // textColor change alone (0x2) gives 0x2 & 0xd = 0, so the texts are left and only the
      // colours are redone.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.dataBean
          viewModelDataBean = viewModel.dataBean;
        }
        // Runs even with a null field, so the listener on a previous model's field is dropped.
        updateRegistration(0, viewModelDataBean);

        if (viewModelDataBean != null) {
          // read viewModel.dataBean.get()
          viewModelDataBeanGet = viewModelDataBean.get();
        }
        if (viewModelDataBeanGet != null) {
          // read viewModel.dataBean.get().context
          viewModelDataBeanContext = viewModelDataBeanGet.context;
          // read viewModel.dataBean.get().ftime
          viewModelDataBeanFtime = viewModelDataBeanGet.ftime;
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.textColor
          viewModelTextColor = viewModel.textColor;
        }
        updateRegistration(1, viewModelTextColor);

        // With no model or no textColor the colour stays 0, which is a fully transparent colour.
        if (viewModelTextColor != null) {
          // read viewModel.textColor.get()
          viewModelTextColorGet = viewModelTextColor.get();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, viewModelDataBeanContext);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelDataBeanFtime);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.mboundView1.setTextColor(viewModelTextColorGet);
      this.mboundView2.setTextColor(viewModelTextColorGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.dataBean
      flag 1 (0x2L): viewModel.textColor
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
