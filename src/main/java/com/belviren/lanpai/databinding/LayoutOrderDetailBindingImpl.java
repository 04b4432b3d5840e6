/*
 * Keeps the order detail screen's buttons, express info text and click handlers in step with an
 * OrderDetailViewModel. Three things set bits in mDirtyFlags and request a rebind: replacing the
 * view model, calling invalidateAll, or a change in any observed ObservableBoolean or
 * ObservableField. executeBindings later takes a snapshot of those bits, rereads only the
 * view-model members they cover, and writes visibility, text and listeners to the views. The
 * constructor must end with invalidateAll so that the first pass binds everything. mViewModel is
 * read both by executeBindings and, at click time, by the text view's callback.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

/**
 * Binds the order detail layout to an OrderDetailViewModel. Each of the nine observable view-model
 * fields owns one dirty bit, and executeBindings pushes only the parts whose bits are set. This
 * class is also the click listener for the single text view, through _internalCallbackOnClick.
 */
public class LayoutOrderDetailBindingImpl extends LayoutOrderDetailBinding implements com.belviren.lanpai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings under this root.
        sIncludes = null;
        // Views that have an id but no binding expression. The value is their slot in the bindings
        // array, so slots 11 to 18 must not collide with slots 0 to 10, which the bound views use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_notice_view, 11);
        sViewsWithIds.put(R.id.order_detail_order_addr, 12);
        sViewsWithIds.put(R.id.order_detail_item_info, 13);
        sViewsWithIds.put(R.id.fee_detail_view, 14);
        sViewsWithIds.put(R.id.order_detail_order_info, 15);
        sViewsWithIds.put(R.id.sent_detail_view, 16);
        sViewsWithIds.put(R.id.sent_tip_view, 17);
        sViewsWithIds.put(R.id.express_hint_view, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView textView;
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * Entry point used after inflation: mapBindings walks the tree under root once and returns an
     * array indexed by slot, which the private constructor casts view by view.
     */
    public LayoutOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count (0 to 18). It must cover every index the private constructor
        // reads from bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of local observable slots, 0 to 8, which updateRegistration
     * fills in executeBindings and onFieldChange dispatches on; raising the slot count without
     * adding a case there would leave a new observable unhandled.
     */
    private LayoutOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.belviren.lanpai.ui.view.FeeDetailView) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.belviren.lanpai.ui.view.ScrollListView) bindings[13]
            , (com.belviren.lanpai.ui.view.NoticeView) bindings[11]
            , (com.belviren.lanpai.ui.view.ItemOrderAddrView) bindings[12]
            , (com.belviren.lanpai.ui.view.OrderInfoView) bindings[15]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so the tag slot is left empty; the views found through sViewsWithIds are not
        // cleared here.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.expressButtonLayout.setTag(null);
        this.callPhoneImage.setTag(null);
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[9];
        this.textView.setTag(null);
        this.refundButton.setTag(null);
        this.expressInfoText.setTag(null);
        this.payButton.setTag(null);
        this.deleteButton.setTag(null);
        this.adjustButton.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root returns this
        // same instance.
        setRootTag(root);
        // listeners
        callback = new com.belviren.lanpai.generated.callback.OnClickListener(this, 1);
        // Must come last, because the rebind it schedules reads textView and callback, which are
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 10 (0x400) is set, and every mask tested in executeBindings contains
                // it, so this single bit reruns every expression and every view write. For example
                // 0x400 & 0x601 is 0x400, so the cancel button block runs. The text view listener
                // is written only under this bit. Plain assignment drops any earlier bits, but
                // 0x400 covers all of them.
                mDirtyFlags = 1024L;
        }
        // Schedules the pass rather than running it, so several invalidations before the next
        // frame collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings resets mDirtyFlags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves mViewModel and the
        // flags untouched. A value of another type under id 2 throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel ViewModel) {
        // Bit 9 (0x200) is in every expression mask, so a new view model makes every member be
        // reread and every observable slot re-registered on the new model's fields;
        // notifyPropertyChanged(2) tells this binding's own observers that the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot n leads to the handler
        // that sets bit 1 << n; for example slot 6 reaches onText and sets 0x40. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onBoolean0Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBoolean1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBoolean2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBoolean3Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onBoolean4Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onBoolean5Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onBoolean7Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onBoolean8Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that an ObservableBoolean reports when it is set;
     * returning true makes the base class schedule a rebind, and any other id returns false with
     * no bit set. The seven other ObservableBoolean handlers follow this pattern, each with its
     * own bit.
     */
    private boolean onBoolean0Changed(androidx.databinding.ObservableBoolean ViewModelShowCancelButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean1Changed(androidx.databinding.ObservableBoolean ViewModelShowAdjustButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean2Changed(androidx.databinding.ObservableBoolean ViewModelShowDeleteButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean3Changed(androidx.databinding.ObservableBoolean ViewModelShowExpressButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean4Changed(androidx.databinding.ObservableBoolean ViewModelShowSaveButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean5Changed(androidx.databinding.ObservableBoolean ViewModelShowExpress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the express info ObservableField: its change sets only 0x40, so in the next
     * pass only the express info text is reread and rewritten.
     */
    private boolean onText(androidx.databinding.ObservableField<java.lang.String> ViewModelExpressInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean7Changed(androidx.databinding.ObservableBoolean ViewModelShowRefundButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolean8Changed(androidx.databinding.ObservableBoolean ViewModelShowPayButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its members is
        // null: every flag reads false, so each view is hidden, every listener is null and the
        // express text is null.
        java.lang.String viewModelExpressInfoGet = null;
        boolean viewModelShowCancelButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowRefundButton = null;
        boolean viewModelShowDeleteButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowExpress = null;
        boolean viewModelShowExpressButtonGet = false;
        boolean viewModelShowExpressGet = false;
        boolean viewModelShowAdjustButtonGet = false;
        boolean viewModelShowRefundButtonGet = false;
        boolean viewModelShowSaveButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowSaveButton = null;
        androidx.databinding.ObservableBoolean viewModelShowAdjustButton = null;
        androidx.databinding.ObservableBoolean viewModelShowPayButton = null;
        boolean viewModelShowPayButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowExpressButton = null;
        androidx.databinding.ObservableBoolean viewModelShowDeleteButton = null;
        // Read once into a local so that the whole pass works on one view model, even if
        // setViewModel runs meanwhile.
        com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowCancelButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpressInfo = null;
        android.view.View.OnClickListener viewModelCancelOrderClickJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelExpressClickJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelConfirmOrderClickJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelSaveToAlbumClickJavaLangObjectNull = null;
        int viewModelShowExpressButtonVISIBLEViewINVISIBLE = 0;
        android.view.View.OnClickListener viewModelCallPhoneClickComJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelRefundClickComJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelAdjustClickJavaLangObjectNull = null;
        int viewModelShowCancelButtonVISIBLEViewGONE = 0;
        int viewModelShowDeleteButtonVISIBLEViewGONE = 0;
        int viewModelShowAdjustButtonVISIBLEViewGONE = 0;
        int viewModelShowSaveButtonVISIBLEViewGONE = 0;
        int viewModelShowExpressVISIBLEViewGONE = 0;
        int viewModelShowRefundButtonVISIBLEViewGONE = 0;
        int viewModelShowPayButtonVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelPayClickJavaLangObjectNull = null;

        // 0x7ff is flags 0 to 10, the bits that setters and observables can set; if none of them
        // is present, no member is reread.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each block tests its own field bit plus 0x600 (view model replaced or full
            // invalidation). Example: after showCancelButton.set(true) only 0x1 is set, so this
            // block runs, while 0x1 & 0x602 is zero and the adjust block is skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCancelButton
                        viewModelShowCancelButton = viewModel.showCancelButton;
                    }
                    // Ties slot 0 to the current observable so that its later changes reach
                    // onBoolean0Changed; with no view model, null is registered and the slot stops
                    // listening to the old observable.
                    updateRegistration(0, viewModelShowCancelButton);


                    if (viewModelShowCancelButton != null) {
                        // read viewModel.showCancelButton.get()
                        viewModelShowCancelButtonGet = viewModelShowCancelButton.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelShowCancelButtonGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showCancelButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowCancelButtonVISIBLEViewGONE = ((viewModelShowCancelButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click listeners are plain fields, not observables, so they are reread only when
            // the view model is replaced or everything is invalidated; assigning a new listener on
            // the same view model has no effect until then.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelOrderClick
                        viewModelCancelOrderClickJavaLangObjectNull = viewModel.cancelOrderClick;
                        // read viewModel.refundClick
                        viewModelRefundClickComJavaLangObjectNull = viewModel.refundClick;
                        // read viewModel.callPhoneClick
                        viewModelCallPhoneClickComJavaLangObjectNull = viewModel.callPhoneClick;
                        // read viewModel.saveToAlbumClick
                        viewModelSaveToAlbumClickJavaLangObjectNull = viewModel.saveToAlbumClick;
                        // read viewModel.expressClick
                        viewModelExpressClickJavaLangObjectNull = viewModel.expressClick;
                        // read viewModel.adjustClick
                        viewModelAdjustClickJavaLangObjectNull = viewModel.adjustClick;
                        // read viewModel.confirmOrderClick
                        viewModelConfirmOrderClickJavaLangObjectNull = viewModel.confirmOrderClick;
                        // read viewModel.payClick
                        viewModelPayClickJavaLangObjectNull = viewModel.payClick;
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAdjustButton
                        viewModelShowAdjustButton = viewModel.showAdjustButton;
                    }
                    updateRegistration(1, viewModelShowAdjustButton);


                    if (viewModelShowAdjustButton != null) {
                        // read viewModel.showAdjustButton.get()
                        viewModelShowAdjustButtonGet = viewModelShowAdjustButton.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowAdjustButtonGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.showAdjustButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowAdjustButtonVISIBLEViewGONE = ((viewModelShowAdjustButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeleteButton
                        viewModelShowDeleteButton = viewModel.showDeleteButton;
                    }
                    updateRegistration(2, viewModelShowDeleteButton);


                    if (viewModelShowDeleteButton != null) {
                        // read viewModel.showDeleteButton.get()
                        viewModelShowDeleteButtonGet = viewModelShowDeleteButton.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelShowDeleteButtonGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.showDeleteButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowDeleteButtonVISIBLEViewGONE = ((viewModelShowDeleteButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike the other flags, a false showExpressButton maps to INVISIBLE, so
            // expressButtonLayout keeps its space in the layout while hidden.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExpressButton
                        viewModelShowExpressButton = viewModel.showExpressButton;
                    }
                    updateRegistration(3, viewModelShowExpressButton);


                    if (viewModelShowExpressButton != null) {
                        // read viewModel.showExpressButton.get()
                        viewModelShowExpressButtonGet = viewModelShowExpressButton.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelShowExpressButtonGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.showExpressButton.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowExpressButtonVISIBLEViewINVISIBLE = ((viewModelShowExpressButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSaveButton
                        viewModelShowSaveButton = viewModel.showSaveButton;
                    }
                    updateRegistration(4, viewModelShowSaveButton);


                    if (viewModelShowSaveButton != null) {
                        // read viewModel.showSaveButton.get()
                        viewModelShowSaveButtonGet = viewModelShowSaveButton.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelShowSaveButtonGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showSaveButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowSaveButtonVISIBLEViewGONE = ((viewModelShowSaveButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExpress
                        viewModelShowExpress = viewModel.showExpress;
                    }
                    updateRegistration(5, viewModelShowExpress);


                    if (viewModelShowExpress != null) {
                        // read viewModel.showExpress.get()
                        viewModelShowExpressGet = viewModelShowExpress.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowExpressGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showExpress.get() ? View.VISIBLE : View.GONE
                    viewModelShowExpressVISIBLEViewGONE = ((viewModelShowExpressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The express info text has no visibility expression of its own: its string is read
            // here, while its visibility comes from showExpress in the 0x620 block.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expressInfo
                        viewModelExpressInfo = viewModel.expressInfo;
                    }
                    updateRegistration(6, viewModelExpressInfo);


                    // A null field or a null value leaves the text null, and setText below writes
                    // it as it is.
                    if (viewModelExpressInfo != null) {
                        // read viewModel.expressInfo.get()
                        viewModelExpressInfoGet = viewModelExpressInfo.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRefundButton
                        viewModelShowRefundButton = viewModel.showRefundButton;
                    }
                    updateRegistration(7, viewModelShowRefundButton);


                    if (viewModelShowRefundButton != null) {
                        // read viewModel.showRefundButton.get()
                        viewModelShowRefundButtonGet = viewModelShowRefundButton.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelShowRefundButtonGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.showRefundButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowRefundButtonVISIBLEViewGONE = ((viewModelShowRefundButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPayButton
                        viewModelShowPayButton = viewModel.showPayButton;
                    }
                    updateRegistration(8, viewModelShowPayButton);


                    if (viewModelShowPayButton != null) {
                        // read viewModel.showPayButton.get()
                        viewModelShowPayButtonGet = viewModelShowPayButton.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelShowPayButtonGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.showPayButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowPayButtonVISIBLEViewGONE = ((viewModelShowPayButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The listener writes use the same 0x600 mask as the reads above, so each view gets the
        // value read in this pass, or null when there is no view model.
        if ((dirtyFlags & 0x600L) != 0) {

            this.saveButton.setOnClickListener(viewModelCancelOrderClickJavaLangObjectNull);
            this.cancelButton.setOnClickListener(viewModelRefundClickComJavaLangObjectNull);
            this.callPhoneImage.setOnClickListener(viewModelCallPhoneClickComJavaLangObjectNull);
            this.refundButton.setOnClickListener(viewModelAdjustClickJavaLangObjectNull);
            this.expressInfoText.setOnClickListener(viewModelExpressClickJavaLangObjectNull);
            this.payButton.setOnClickListener(viewModelConfirmOrderClickJavaLangObjectNull);
            this.deleteButton.setOnClickListener(viewModelSaveToAlbumClickJavaLangObjectNull);
            this.adjustButton.setOnClickListener(viewModelPayClickJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.saveButton.setVisibility(viewModelShowSaveButtonVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.cancelButton.setVisibility(viewModelShowCancelButtonVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.expressButtonLayout.setVisibility(viewModelShowExpressButtonVISIBLEViewINVISIBLE);
        }
        // The callback is fixed at construction, so it is attached only on full invalidation (flag
        // 10) and not when the view model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.textView.setOnClickListener(callback);
        }
        // One visibility value drives both the text view and deleteButton, so they show and hide
        // together.
        if ((dirtyFlags & 0x604L) != 0) {

            this.textView.setVisibility(viewModelShowDeleteButtonVISIBLEViewGONE);
            this.deleteButton.setVisibility(viewModelShowDeleteButtonVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.refundButton.setVisibility(viewModelShowRefundButtonVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the write when the current text already equals the
        // new value, which avoids a needless relayout.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressInfoText, viewModelExpressInfoGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.expressInfoText.setVisibility(viewModelShowExpressVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.payButton.setVisibility(viewModelShowPayButtonVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.adjustButton.setVisibility(viewModelShowAdjustButtonVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View callbackArg_0) {
        // mViewModel is read at click time, not at bind time, so the click reaches whichever view
        // model is current; with none set, the click does nothing.
        com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendPhotoToEmail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCancelButton
        flag 1 (0x2L): viewModel.showAdjustButton
        flag 2 (0x4L): viewModel.showDeleteButton
        flag 3 (0x8L): viewModel.showExpressButton
        flag 4 (0x10L): viewModel.showSaveButton
        flag 5 (0x20L): viewModel.showExpress
        flag 6 (0x40L): viewModel.expressInfo
        flag 7 (0x80L): viewModel.showRefundButton
        flag 8 (0x100L): viewModel.showPayButton
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flags 11-26 (0x800L-0x4000000L): false/true branches of the visibility expressions
    flag mapping end*/
}
