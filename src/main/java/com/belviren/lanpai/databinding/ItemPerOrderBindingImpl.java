/*
 * Binds one order row's views to an OrderItemViewModel: click listeners, the price and total text,
 * a list callback, and visibility or enabled state driven by eight observable fields. One long
 * bitmask, mDirtyFlags, records what has changed. setViewModel and invalidateAll mark the whole
 * model, and each onField...Changed handler marks one observable. A requested rebind later runs
 * executeBindings, which takes and clears the mask under the lock, reads only the values whose
 * bits are set, re-registers each observable in its listener slot, and then writes only the
 * affected views. The slots 0–7 used by updateRegistration must match the cases in onFieldChange
 * and the bits in the flag mapping.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.view.ScrollGetTouchListView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemPerOrderBindingImpl extends ItemPerOrderBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing to resolve
     * for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have ids but no bound expressions to slots 11 and 12 of the
        // bindings array, so mapBindings can find them; the bound views fill slots 0–10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_num_text, 11);
        sViewsWithIds.put(R.id.order_button_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView statusText;

    /**
     * Public entry point for a row root view that has already been inflated.
     */
    public ItemPerOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 13 views; the size must cover the
        // highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPerOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable listener slots, one for each updateRegistration index 0–7
        // in executeBindings. The bindings indices listed here must follow the order of the base
        // constructor's parameters, or views are cast to the wrong type.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.belviren.lanpai.ui.view.ScrollGetTouchListView) bindings[3]
            );
        // containerLayout and statusText are held only in this class, outside the list passed to
        // super, because only the bind code writes them.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the view, so the view's tag is
        // free again.
        this.containerLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.priceText.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.countText.setTag(null);
        this.totalText.setTag(null);
        this.goodsList.setTag(null);
        // Attaches this binding to root so that it can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind, so the views show the model's values before any field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value. Every section
                // mask in executeBindings includes 0x200, so each section runs once.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setViewModel reports through notifyPropertyChanged(2). Any
        // other id returns false, telling the caller this layout has no such variable. A value of
        // another type under id 2 fails the cast.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel ViewModel) {
        // The model is stored before bit 0x100 is set, so the next executeBindings reads the new
        // one. A null model binds defaults: null listeners, priceText "0", and every observable
        // read as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every section mask, so swapping the model refreshes every view and
            // re-registers all eight observables against the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. Each case casts to the type
        // registered in that slot, so moving a slot requires changing both places. An unknown slot
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onBooleanField0Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBooleanField1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBooleanField2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBooleanField3Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onBooleanField5Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onBooleanField6Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onBooleanField7Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanField0Changed(androidx.databinding.ObservableBoolean ViewModelOrderActive, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true to ask for a rebind; any
        // other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField1Changed(androidx.databinding.ObservableBoolean ViewModelCanPay, int fieldId) {
        // Same pattern for canPay: bit 0x2 is picked up by the 0x302 section and fourthButton's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField2Changed(androidx.databinding.ObservableBoolean ViewModelShowExpress, int fieldId) {
        // Bit 0x4 for showExpress feeds the 0x304 section and fifthButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField3Changed(androidx.databinding.ObservableBoolean ViewModelIsAudit, int fieldId) {
        // Bit 0x8 for isAudit feeds the 0x308 section, which hides or shows statusText and
        // totalText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        // Bit 0x10 for statusText updates only countText's text, through the 0x310 section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField5Changed(androidx.databinding.ObservableBoolean ViewModelCanCancel, int fieldId) {
        // Bit 0x20 for canCancel feeds secondButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField6Changed(androidx.databinding.ObservableBoolean ViewModelShowAdjust, int fieldId) {
        // Bit 0x40 for showAdjust feeds firstButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField7Changed(androidx.databinding.ObservableBoolean ViewModelCanConfirm, int fieldId) {
        // Bit 0x80 for canConfirm feeds thirdButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.belviren.lanpai.ui.activity.orderlist.OrderItemViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel or a nested object is null.
        android.view.View.OnClickListener viewModelDetailTabClickListener = null;
        androidx.databinding.ObservableBoolean viewModelOrderActive = null;
        com.belviren.lanpai.bean.bean.OrderInfo orderInfo = null;
        int viewModelPrice = 0;
        int ViewModelEnableTextColor = 0;
        boolean viewModelOrderActiveGet = false;
        java.lang.String viewModelStatusTextGet = null;
        android.view.View.OnClickListener viewModelDetailClickListener = null;
        android.view.View.OnClickListener viewModelAdjustClickListener = null;
        androidx.databinding.ObservableBoolean viewModelCanPay = null;
        androidx.databinding.ObservableBoolean viewModelShowExpress = null;
        androidx.databinding.ObservableBoolean viewModelIsAudit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        boolean viewModelCanPayGet = false;
        int visibilityViewModelCanPayViewGone = 0;
        int visibilityViewModelShowExpressViewGone = 0;
        int visibilityViewModelIsAuditViewINVISIBLE = 0;
        int visibilityViewModelEnableTextColorViewGone = 0;
        android.view.View.OnClickListener viewModelSaveToAlbumClickListener = null;
        com.belviren.lanpai.bean.bean.OrderArray viewModelOrder = null;
        java.lang.String viewModelTotalPrice = null;
        android.view.View.OnClickListener viewModelConfirmDetailClickListener = null;
        boolean viewModelShowExpressGet = false;
        boolean viewModelIsAuditGet = false;
        androidx.databinding.ObservableBoolean viewModelCanCancel = null;
        boolean viewModelCanCancelGet = false;
        int visibilityViewModelShowAdjustViewGone = 0;
        android.view.View.OnClickListener viewModelExpressClickListener = null;
        androidx.databinding.ObservableBoolean viewModelShowAdjust = null;
        boolean viewModelShowAdjustGet = false;
        int visibilityViewModelCanConfirmViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelCanConfirm = null;
        boolean viewModelCanConfirmGet = false;
        java.lang.String viewModelTotalPriceString = null;
        BindingCommand<ScrollGetTouchListView> viewModelListReadyCommand = null;

        // 0x3ff covers bits 0–9, every input. If none of them is set, nothing is read and none of
        // the write blocks below fire.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x300 means the model was replaced or everything was invalidated. Only then are the
            // plain, non-observable fields re-read, since changes to them send no notification.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailTabClickListener
                        viewModelDetailTabClickListener = viewModel.detailTabClickListener;
                        // read viewModel.detailClickListener
                        viewModelDetailClickListener = viewModel.detailClickListener;
                        // read viewModel.adjustClickListener
                        viewModelAdjustClickListener = viewModel.adjustClickListener;
                        // read viewModel.saveToAlbumClickListener
                        viewModelSaveToAlbumClickListener = viewModel.saveToAlbumClickListener;
                        // read viewModel.order
                        viewModelOrder = viewModel.order;
                        // read viewModel.confirmDetailClickListener
                        viewModelConfirmDetailClickListener = viewModel.confirmDetailClickListener;
                        // read viewModel.listReadyCommand
                        viewModelListReadyCommand = viewModel.listReadyCommand;
                        // read viewModel.expressClickListener
                        viewModelExpressClickListener = viewModel.expressClickListener;
                    }


                    // This null-safe chain leaves viewModelPrice and ViewModelEnableTextColor at 0
                    // when order or orderInfo is missing.
                    if (viewModelOrder != null) {
                        // read viewModel.order.orderInfo
                        orderInfo = viewModelOrder.orderInfo;
                    }


                    // totalPrice goes through formatYuan into totalText, and orderId goes through
                    // String.valueOf into priceText; for example, orderId 1024 shows "1024".
                    if (orderInfo != null) {
                        // read viewModel.order.orderInfo.totalPrice
                        viewModelPrice = orderInfo.totalPrice;
                        // read viewModel.order.orderInfo.orderId
                        ViewModelEnableTextColor = orderInfo.orderId;
                    }


                    // read FloatUtils.formatYuan(viewModel.order.orderInfo.totalPrice)
                    viewModelTotalPrice = com.belviren.lanpai.utils.FloatUtils.formatYuan(viewModelPrice);
                    // read String.valueOf(viewModel.order.orderInfo.orderId)
                    viewModelTotalPriceString = java.lang.String.valueOf(ViewModelEnableTextColor);
            }
            // Example: when only orderActive changed, the mask is 0x1. Then 0x1 & 0x301 is
            // nonzero, so this section and countText's enabled state run. Because 0x1 & 0x300 is
            // 0, the listeners and texts are left alone.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderActive
                        viewModelOrderActive = viewModel.orderActive;
                    }
                    // Points slot 0 at the current observable, so its next change reaches
                    // onBooleanField0Changed. A null clears the slot, which is why this call is
                    // made even when the model is null.
                    updateRegistration(0, viewModelOrderActive);


                    // A missing observable reads as false, which disables countText.
                    if (viewModelOrderActive != null) {
                        // read viewModel.orderActive.get()
                        viewModelOrderActiveGet = viewModelOrderActive.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canPay
                        viewModelCanPay = viewModel.canPay;
                    }
                    // Slot 1 tracks canPay. If canPay is absent or false, fourthButton becomes
                    // GONE.
                    updateRegistration(1, viewModelCanPay);


                    if (viewModelCanPay != null) {
                        // read viewModel.canPay.get()
                        viewModelCanPayGet = viewModelCanPay.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelCanPayGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.canPay.get() ? View.VISIBLE : View.GONE
                    visibilityViewModelCanPayViewGone = viewModelCanPayGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExpress
                        viewModelShowExpress = viewModel.showExpress;
                    }
                    // Slot 2 tracks showExpress, which controls fifthButton.
                    updateRegistration(2, viewModelShowExpress);


                    if (viewModelShowExpress != null) {
                        // read viewModel.showExpress.get()
                        viewModelShowExpressGet = viewModelShowExpress.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowExpressGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.showExpress.get() ? View.VISIBLE : View.GONE
                    visibilityViewModelShowExpressViewGone = viewModelShowExpressGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAudit
                        viewModelIsAudit = viewModel.isAudit;
                    }
                    // Slot 3 tracks isAudit.
                    updateRegistration(3, viewModelIsAudit);


                    if (viewModelIsAudit != null) {
                        // read viewModel.isAudit.get()
                        viewModelIsAuditGet = viewModelIsAudit.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsAuditGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isAudit.get() ? View.VISIBLE : View.INVISIBLE
                    visibilityViewModelIsAuditViewINVISIBLE = viewModelIsAuditGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    // Slot 4 tracks statusText. A missing field or value passes null to countText.
                    updateRegistration(4, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canCancel
                        viewModelCanCancel = viewModel.canCancel;
                    }
                    // Slot 5 tracks canCancel, which controls secondButton.
                    updateRegistration(5, viewModelCanCancel);


                    if (viewModelCanCancel != null) {
                        // read viewModel.canCancel.get()
                        viewModelCanCancelGet = viewModelCanCancel.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelCanCancelGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.canCancel.get() ? View.VISIBLE : View.GONE
                    visibilityViewModelEnableTextColorViewGone = viewModelCanCancelGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAdjust
                        viewModelShowAdjust = viewModel.showAdjust;
                    }
                    // Slot 6 tracks showAdjust, which controls firstButton.
                    updateRegistration(6, viewModelShowAdjust);


                    if (viewModelShowAdjust != null) {
                        // read viewModel.showAdjust.get()
                        viewModelShowAdjustGet = viewModelShowAdjust.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelShowAdjustGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.showAdjust.get() ? View.VISIBLE : View.GONE
                    visibilityViewModelShowAdjustViewGone = viewModelShowAdjustGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canConfirm
                        viewModelCanConfirm = viewModel.canConfirm;
                    }
                    // Slot 7 tracks canConfirm, which controls thirdButton.
                    updateRegistration(7, viewModelCanConfirm);


                    if (viewModelCanConfirm != null) {
                        // read viewModel.canConfirm.get()
                        viewModelCanConfirmGet = viewModelCanConfirm.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelCanConfirmGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.canConfirm.get() ? View.VISIBLE : View.GONE
                    visibilityViewModelCanConfirmViewGone = viewModelCanConfirmGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // Listeners and texts are written only under 0x300 because their values come from
            // plain fields read in that section. A click on the whole row goes to
            // detailClickListener.
            this.containerLayout.setOnClickListener(viewModelDetailClickListener);
            this.firstButton.setOnClickListener(viewModelAdjustClickListener);
            this.secondButton.setOnClickListener(viewModelConfirmDetailClickListener);
            this.thirdButton.setOnClickListener(viewModelExpressClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTotalPriceString);
            this.fourthButton.setOnClickListener(viewModelDetailTabClickListener);
            this.fifthButton.setOnClickListener(viewModelSaveToAlbumClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalPrice);
            // Passes goodsList to the model's listReadyCommand through the mvvmhabit view adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.goodsList, viewModelListReadyCommand);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // statusText and totalText share the one isAudit visibility value.
            this.statusText.setVisibility(visibilityViewModelIsAuditViewINVISIBLE);
            this.totalText.setVisibility(visibilityViewModelIsAuditViewINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.firstButton.setVisibility(visibilityViewModelShowAdjustViewGone);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.secondButton.setVisibility(visibilityViewModelEnableTextColorViewGone);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.thirdButton.setVisibility(visibilityViewModelCanConfirmViewGone);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.fourthButton.setVisibility(visibilityViewModelCanPayViewGone);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.fifthButton.setVisibility(visibilityViewModelShowExpressViewGone);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // countText's enabled state and its text come from two separate bits, so each one
            // updates independently of the other.
            this.countText.setEnabled(viewModelOrderActiveGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelStatusTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderActive
        flag 1 (0x2L): viewModel.canPay
        flag 2 (0x4L): viewModel.showExpress
        flag 3 (0x8L): viewModel.isAudit
        flag 4 (0x10L): viewModel.statusText
        flag 5 (0x20L): viewModel.canCancel
        flag 6 (0x40L): viewModel.showAdjust
        flag 7 (0x80L): viewModel.canConfirm
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.canCancel.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.canCancel.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.canConfirm.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.canConfirm.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.canPay.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.canPay.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isAudit.get() ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): viewModel.isAudit.get() ? View.VISIBLE : View.INVISIBLE
        flag 18 (0x40000L): viewModel.showAdjust.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showAdjust.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showExpress.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.showExpress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
