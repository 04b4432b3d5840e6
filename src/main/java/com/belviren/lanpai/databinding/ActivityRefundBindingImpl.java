/*
 * Two-way binds the refund screen to RefundViewModel: the input text and the reason text mirror
 * uiChangeObservable.content and uiChangeObservable.reason, and tapping the reason runs
 * selectReasonCommand. Model to view goes through executeBindings, which registers the two
 * ObservableFields as local fields 0 and 1 and copies their values into the views. View to model
 * goes through the two InverseBindingListeners, called by text watchers that only a full
 * invalidation installs. mDirtyFlags bits are 0x1 content changed, 0x2 reason changed, 0x4 new
 * view model and 0x8 full invalidation, and each view update is gated by the mask of bits it
 * depends on.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.R;

public class ActivityRefundBindingImpl extends ActivityRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the root, the reason view (slot 1) and the input (slot 2) are found by
        // binding tag, the rest by the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(R.id.refund_title, 4);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        // Called through the text watcher on refundInput when its text changes; copies the current
        // text into viewModel.uiChangeObservable.content.
        @Override
        public void onChange() {
            // Inverse of viewModel.uiChangeObservable.content.get()
            //         is viewModel.uiChangeObservable.content.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(refundInput);
            // The three flags record each null check in turn; a null viewModel, uiChangeObservable
            // or content ends the walk and the edit is dropped.
            boolean viewModelUiChangeObservableJavaLangObjectNull = false;
            boolean viewModelUiChangeObservableInputJavaLangObjectNull = false;
            boolean viewModelUiChangeObservableInputSetJavaLangStringCallbackArg_0 = false;
            // viewModel
            com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel viewModel = mViewModel;
            // viewModel.uiChangeObservable.content
            androidx.databinding.ObservableField<java.lang.String> viewModelUiChangeObservableInput = null;
            // viewModel.uiChangeObservable
            com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel.UIChangeObservable viewModelUiChangeObservable = null;



            viewModelUiChangeObservableJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUiChangeObservableJavaLangObjectNull) {


                viewModelUiChangeObservable = viewModel.uiChangeObservable;

                viewModelUiChangeObservableInputJavaLangObjectNull = (viewModelUiChangeObservable) != (null);
                if (viewModelUiChangeObservableInputJavaLangObjectNull) {


                    viewModelUiChangeObservableInput = viewModelUiChangeObservable.content;

                    viewModelUiChangeObservableInputSetJavaLangStringCallbackArg_0 = (viewModelUiChangeObservableInput) != (null);
                    if (viewModelUiChangeObservableInputSetJavaLangStringCallbackArg_0) {




                        // Setting content notifies local field 0, so onFieldChange sets bit 0x1
                        // and the next rebind writes the value back into refundInput.
                        viewModelUiChangeObservableInput.set(((java.lang.String) (text)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener reasonListener = new androidx.databinding.InverseBindingListener() {
        // Same walk as the input listener, for refundReason and uiChangeObservable.reason; a null
        // link drops the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.uiChangeObservable.reason.get()
            //         is viewModel.uiChangeObservable.reason.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(refundReason);
            boolean viewModelUiChangeObservableReasonJavaLangObjectNull = false;
            boolean viewModelUiChangeObservableJavaLangObjectNull = false;
            // viewModel
            com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel viewModel = mViewModel;
            // Tracks the final null check on the reason field before the set.
            boolean viewModelUiChangeObservableReasonSetJavaLangStringCallbackArg_0 = false;
            // viewModel.uiChangeObservable.reason
            androidx.databinding.ObservableField<java.lang.String> viewModelUiChangeObservableReason = null;
            // viewModel.uiChangeObservable
            com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel.UIChangeObservable viewModelUiChangeObservable = null;



            viewModelUiChangeObservableJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUiChangeObservableJavaLangObjectNull) {


                viewModelUiChangeObservable = viewModel.uiChangeObservable;

                viewModelUiChangeObservableReasonJavaLangObjectNull = (viewModelUiChangeObservable) != (null);
                if (viewModelUiChangeObservableReasonJavaLangObjectNull) {


                    viewModelUiChangeObservableReason = viewModelUiChangeObservable.reason;

                    viewModelUiChangeObservableReasonSetJavaLangStringCallbackArg_0 = (viewModelUiChangeObservableReason) != (null);
                    if (viewModelUiChangeObservableReasonSetJavaLangStringCallbackArg_0) {




                        // Notifies local field 1, which sets bit 0x2 and schedules a rebind of
                        // refundReason's text.
                        viewModelUiChangeObservableReason.set(((java.lang.String) (text)));
                    }
                }
            }
        }
    };

    public ActivityRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for content and 1 for reason, matching the updateRegistration
        // indexes in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refundInput.setTag(null);
        this.refundReason.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8, which makes the first bind install both
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask (0xd, 0xe, 0xc and 0x8), so a full invalidation
                // reruns every binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes 0xd, 0xe and 0xc but not 0x8, so a new view model reloads both texts
            // and the click command without reinstalling the text watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration indexes: 0 is content and 1 is reason; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiChangeObservableInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiChangeObservableReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiChangeObservableInput(androidx.databinding.ObservableField<java.lang.String> ViewModelUiChangeObservableInput, int fieldId) {
        // Only fieldId 0 is handled; bit 0x1 lies inside 0xd and outside 0xe and 0xc, so only
        // refundInput's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiChangeObservableReason(androidx.databinding.ObservableField<java.lang.String> ViewModelUiChangeObservableReason, int fieldId) {
        // Bit 0x2 lies inside 0xe and outside 0xd and 0xc, so only refundReason's text is
        // refreshed.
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
        synchronized(this) {
            // Take and clear under the lock; edits that arrive during the pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiChangeObservableInputGet = null;
        com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel viewModel = mViewModel;
        java.lang.String viewModelUiChangeObservableReasonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiChangeObservableInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiChangeObservableReason = null;
        com.belviren.lanpai.ui.activity.refundViewModel.RefundViewModel.UIChangeObservable viewModelUiChangeObservable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand selectReasonCommand = null;

        // 0xf is any bit, and the inner checks narrow it; for example, flags 0x1 from a content
        // edit run the content block and setText on refundInput but skip the reason and click
        // updates.
        if ((dirtyFlags & 0xfL) != 0) {


            // uiChangeObservable and selectReasonCommand are plain reads, not observed, so new
            // values in them take effect only with bit 0x4 or 0x8.
            if (viewModel != null) {
                // read viewModel.uiChangeObservable
                viewModelUiChangeObservable = viewModel.uiChangeObservable;
                // read viewModel.selectReasonCommand
                selectReasonCommand = viewModel.selectReasonCommand;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelUiChangeObservable != null) {
                        // read viewModel.uiChangeObservable.content
                        viewModelUiChangeObservableInput = viewModelUiChangeObservable.content;
                    }
                    // Registers content as local field 0 and replaces any earlier registration;
                    // passing null clears the slot, so a field no longer reachable stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelUiChangeObservableInput);


                    if (viewModelUiChangeObservableInput != null) {
                        // read viewModel.uiChangeObservable.content.get()
                        viewModelUiChangeObservableInputGet = viewModelUiChangeObservableInput.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelUiChangeObservable != null) {
                        // read viewModel.uiChangeObservable.reason
                        viewModelUiChangeObservableReason = viewModelUiChangeObservable.reason;
                    }
                    // Registers reason as local field 1, in the same way as content.
                    updateRegistration(1, viewModelUiChangeObservableReason);


                    if (viewModelUiChangeObservableReason != null) {
                        // read viewModel.uiChangeObservable.reason.get()
                        viewModelUiChangeObservableReasonGet = viewModelUiChangeObservableReason.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing view model or field leaves the text null, and null is passed to the
            // adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundInput, viewModelUiChangeObservableInputGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full invalidation (0x8) installs the watchers, so they are not reattached on
            // every value change; each watcher calls its inverse listener when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.refundInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.refundReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Refreshed for bits 0x2, 0x4 or 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundReason, viewModelUiChangeObservableReasonGet);
        }
        // 0xc: the click command is rebound only for a new view model or a full invalidation,
        // since selectReasonCommand is not observed.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.refundReason, selectReasonCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
