/*
 * Binds the add-address layout to an AddAddrViewModel in both directions. setViewModel,
 * invalidateAll and changes to the three observed ObservableField<String> values each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and pushes only
 * the affected values into the views, while the three InverseBindingListener fields copy typed
 * text back into the matching fields. Bit numbers, registration slots and the masks in
 * executeBindings must stay aligned.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.activity.addr.AddAddrViewModel;
import com.belviren.lanpai.ui.view.EditFloatView;
import com.belviren.lanpai.ui.view.TitleBarView;

public class ActivityAddAddrBindingImpl extends ActivityAddAddrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 of the bindings array are filled from these view ids; slots 0 to 4 come
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 5);
        sViewsWithIds.put(R.id.add_addr_title, 6);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uiChangeObservable.addrDetail.get()
            //         is viewModel.uiChangeObservable.addrDetail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel
            AddAddrViewModel viewModel = ActivityAddAddrBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uiChangeObservable.addrDetail != null
            boolean viewModelUiChangeObservableAddrDetailJavaLangObjectNull = false;
            // viewModel.uiChangeObservable != null
            boolean viewModelUiChangeObservableJavaLangObjectNull = false;
            // viewModel.uiChangeObservable.addrDetail
            ObservableField<java.lang.String> viewModelUiChangeObservableAddrDetail = null;
            // viewModel.uiChangeObservable
            AddAddrViewModel.UIChangeObservable viewModelUiChangeObservable = null;

            // Each link is checked before it is dereferenced, so an edit made with no view model,
            // a null uiChangeObservable or a null field is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUiChangeObservableJavaLangObjectNull = (viewModel.uiChangeObservable) != (null);
                if (viewModelUiChangeObservableJavaLangObjectNull) {


                    viewModelUiChangeObservableAddrDetailJavaLangObjectNull = (viewModel.uiChangeObservable.addrDetail) != (null);
                    if (viewModelUiChangeObservableAddrDetailJavaLangObjectNull) {




                        viewModelUiChangeObservable = viewModel.uiChangeObservable;

                        viewModelUiChangeObservableAddrDetail = viewModelUiChangeObservable.addrDetail;

                        // Setting the field notifies the registration in slot 2, which sets flag
                        // 0x4 and schedules a rebind that writes the same text back;
                        // TextViewBindingAdapter.setText skips unchanged text, so the round trip
                        // ends there.
                        viewModelUiChangeObservableAddrDetail.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Copies phoneEdit's text into uiChangeObservable.consigneeName, the field executeBindings
     * shows in phoneEdit, with the same null checks as above.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uiChangeObservable.consigneeName.get()
            //         is viewModel.uiChangeObservable.consigneeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.uiChangeObservable.consigneeName != null
            boolean viewModelUiChangeObservableConsigneeNameJavaLangObjectNull = false;
            // viewModel.uiChangeObservable
            AddAddrViewModel.UIChangeObservable viewModelUiChangeObservable = null;
            // viewModel.uiChangeObservable != null
            boolean viewModelUiChangeObservableJavaLangObjectNull = false;
            // viewModel.uiChangeObservable.consigneeName
            ObservableField<java.lang.String> viewModelUiChangeObservableConsigneeName = null;
            // viewModel
            AddAddrViewModel viewModel = ActivityAddAddrBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUiChangeObservableJavaLangObjectNull = (viewModel.uiChangeObservable) != (null);
                if (viewModelUiChangeObservableJavaLangObjectNull) {


                    viewModelUiChangeObservableConsigneeNameJavaLangObjectNull = (viewModel.uiChangeObservable.consigneeName) != (null);
                    if (viewModelUiChangeObservableConsigneeNameJavaLangObjectNull) {




                        viewModelUiChangeObservable = viewModel.uiChangeObservable;

                        viewModelUiChangeObservableConsigneeName = viewModelUiChangeObservable.consigneeName;

                        viewModelUiChangeObservableConsigneeName.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Copies remarkEdit's text into uiChangeObservable.consigneeTelephone, the field
     * executeBindings shows in remarkEdit.
     */
    private InverseBindingListener remarkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uiChangeObservable.consigneeTelephone.get()
            //         is viewModel.uiChangeObservable.consigneeTelephone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            // viewModel.uiChangeObservable
            AddAddrViewModel.UIChangeObservable viewModelUiChangeObservable = null;
            // viewModel.uiChangeObservable != null
            boolean viewModelUiChangeObservableJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uiChangeObservable.consigneeTelephone
            ObservableField<java.lang.String> viewModelUiChangeObservableConsigneeTelephone = null;
            // viewModel.uiChangeObservable.consigneeTelephone != null
            boolean viewModelUiChangeObservableConsigneeTelephoneJavaLangObjectNull = false;
            // viewModel
            AddAddrViewModel viewModel = ActivityAddAddrBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUiChangeObservableJavaLangObjectNull = (viewModel.uiChangeObservable) != (null);
                if (viewModelUiChangeObservableJavaLangObjectNull) {


                    viewModelUiChangeObservableConsigneeTelephoneJavaLangObjectNull = (viewModel.uiChangeObservable.consigneeTelephone) != (null);
                    if (viewModelUiChangeObservableConsigneeTelephoneJavaLangObjectNull) {




                        viewModelUiChangeObservable = viewModel.uiChangeObservable;

                        viewModelUiChangeObservableConsigneeTelephone = viewModelUiChangeObservable.consigneeTelephone;

                        viewModelUiChangeObservableConsigneeTelephone.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    public ActivityAddAddrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight slots: index 0 is the root ConstraintLayout and 1 to 7 are the
        // child views, which the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 sizes the observable registrations, slots 0, 1 and 2, used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 3
            , (TitleBarView) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditFloatView) bindings[3]
            , (EditText) bindings[2]
            , (View) bindings[7]
            , (View) bindings[5]
            );
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.submitView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkEdit.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; invalidateAll replaces
        // that with 0x10 alone, which still matches every mask in executeBindings, so the first
        // pass sets all texts, the click listener and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x10 matches every mask; it is also the only
                // bit that reinstalls the text watchers.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the id setViewModel passes to notifyPropertyChanged, is accepted; any other
        // id returns false and changes nothing, and a value that is not an AddAddrViewModel throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((AddAddrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddAddrViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 matches every value mask but not 0x10, so a new view model refreshes all
            // three texts, re-registers the three fields and swaps the click listener, while the
            // text watchers stay; they read this.viewModel when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 holds consigneeName, 1
        // consigneeTelephone, 2 addrDetail, and each handler sets the bit of its slot number;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onRemarkChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<java.lang.String> Phone, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; here it sets flag
        // 0x1, which refreshes phoneEdit from consigneeName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(ObservableField<java.lang.String> Remark, int fieldId) {
        // Slot 1 is consigneeTelephone; flag 0x2 refreshes remarkEdit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<java.lang.String> Name, int fieldId) {
        // Slot 2 is addrDetail; flag 0x4 refreshes nameEdit.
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
        // Flags are read and cleared in one locked step, so a change arriving while views are
        // updated sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.uiChangeObservable
        AddAddrViewModel.UIChangeObservable viewModelUiChangeObservable = null;
        // viewModel.areaClickListener
        View.OnClickListener viewModelAreaClickListener = null;
        // viewModel.uiChangeObservable.addrDetail.get()
        java.lang.String viewModelUiChangeObservableAddrDetailGet = null;
        // viewModel.uiChangeObservable.consigneeName
        ObservableField<java.lang.String> viewModelUiChangeObservableConsigneeName = null;
        // viewModel.uiChangeObservable.addrDetail
        ObservableField<java.lang.String> viewModelUiChangeObservableAddrDetail = null;
        // viewModel
        AddAddrViewModel viewModel = this.viewModel;
        // viewModel.uiChangeObservable.consigneeName.get()
        java.lang.String viewModelUiChangeObservableConsigneeNameGet = null;
        // viewModel.uiChangeObservable.consigneeTelephone
        ObservableField<java.lang.String> viewModelUiChangeObservableConsigneeTelephone = null;
        // viewModel.uiChangeObservable.consigneeTelephone.get()
        java.lang.String viewModelUiChangeObservableConsigneeTelephoneGet = null;

        // 0x1f covers all five bits. Each sub-block adds 0x18 to its own bit, e.g. 0x19 = 0x1 |
        // 0x8 | 0x10: consigneeName is re-read when it changed, when the view model changed or on
        // a full rebind, but a change to addrDetail alone (0x4) skips it.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    viewModelUiChangeObservable = viewModel.uiChangeObservable;
                }

                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelUiChangeObservable != null) {
                        viewModelUiChangeObservableConsigneeName = viewModelUiChangeObservable.consigneeName;
                    }

                    // Called even with null: updateRegistration moves slot 0's listener to the
                    // current observable or drops it, so a replaced view model's field no longer
                    // triggers rebinds here.
                    updateRegistration(0, viewModelUiChangeObservableConsigneeName);

                    if (viewModelUiChangeObservableConsigneeName != null) {
                        viewModelUiChangeObservableConsigneeNameGet = viewModelUiChangeObservableConsigneeName.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelUiChangeObservable != null) {
                        viewModelUiChangeObservableConsigneeTelephone = viewModelUiChangeObservable.consigneeTelephone;
                    }

                    updateRegistration(1, viewModelUiChangeObservableConsigneeTelephone);

                    if (viewModelUiChangeObservableConsigneeTelephone != null) {
                        viewModelUiChangeObservableConsigneeTelephoneGet = viewModelUiChangeObservableConsigneeTelephone.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelUiChangeObservable != null) {
                        viewModelUiChangeObservableAddrDetail = viewModelUiChangeObservable.addrDetail;
                    }

                    updateRegistration(2, viewModelUiChangeObservableAddrDetail);

                    if (viewModelUiChangeObservableAddrDetail != null) {
                        viewModelUiChangeObservableAddrDetailGet = viewModelUiChangeObservableAddrDetail.get();
                    }
                }

                // areaClickListener is a plain field, not observable, so it is re-read only on a
                // view-model change or full rebind; with no view model it stays null and
                // submitView's click listener is cleared.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    viewModelAreaClickListener = viewModel.areaClickListener;
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // nameEdit displays addrDetail and receives null when the view model,
            // uiChangeObservable or the field is null.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelUiChangeObservableAddrDetailGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; setTextWatcher swaps out any watcher it added
            // before, so repeated invalidateAll calls do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remarkEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // phoneEdit displays consigneeName, the field its inverse listener writes.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelUiChangeObservableConsigneeNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.submitView.setOnClickListener(viewModelAreaClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // remarkEdit displays consigneeTelephone, selected by flag 0x2 from slot 1.
            TextViewBindingAdapter.setText(this.remarkEdit, viewModelUiChangeObservableConsigneeTelephoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiChangeObservable.consigneeName
        flag 1 (0x2L): uiChangeObservable.consigneeTelephone
        flag 2 (0x4L): uiChangeObservable.addrDetail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
