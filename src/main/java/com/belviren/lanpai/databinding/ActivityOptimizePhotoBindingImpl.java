/*
 * Binds the optimize-photo screen to its view model. Four observable fields on the view model (the
 * image list, the printable flag, the tab index and the action type) are watched through numbered
 * registration slots, and each change sets a bit in mDirtyFlags. executeBindings later reads and
 * clears those bits and recomputes only the affected visibilities, colours and backgrounds. The
 * three included function layouts receive the same view model and are bound after the parent in
 * each pass. Clicks on three layouts come back through _internalCallbackOnClick with a source id
 * and are forwarded to the view model. Every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

/**
 * Binds the optimize-photo layout to an OptimizePhotoViewModel and routes three click listeners
 * into _internalCallbackOnClick. Bits in mDirtyFlags: 0x1 imageUrls, 0x2 printable, 0x4 skinFunction, 0x8
 * backgroundFunction, 0x10 tabIndex, 0x20 actionType, 0x40 clothesFunction, 0x80 the viewModel
 * variable, 0x100 full rebind.
 */
public class ActivityOptimizePhotoBindingImpl extends ActivityOptimizePhotoBinding implements com.belviren.lanpai.generated.callback.OnClickListener.Listener {

    /**
     * Records which binding slots hold included layouts. It is shared by every instance and passed
     * to mapBindings on each construction.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 12 to 34 of the bindings array, so
     * mapBindings can still find those views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The three listeners are final and created once in the constructor, so executeBindings
     * attaches them only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        // 35 is the size of the bindings array. Slots 0 to 8 are tagged views, 9 to 11 are the
        // includes and 12 to 34 are the id-only views below. The same count must be passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The layout in slot 2, kept as mboundView2, contains the three function layouts. Names,
        // slots 9/10/11 and layout ids are matched by position, so the three arrays must stay in
        // the same order.
        sIncludes.setIncludes(2, 
            new String[] {"layout_optimize_photo_function_background", "layout_optimize_photo_function_skin", "layout_optimize_photo_function_clothes"},
            new int[] {9, 10, 11},
            new int[] {com.belviren.lanpai.R.layout.layout_optimize_photo_function_background,
                    com.belviren.lanpai.R.layout.layout_optimize_photo_function_skin,
                    com.belviren.lanpai.R.layout.layout_optimize_photo_function_clothes});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belviren.lanpai.R.id.system_status_bar_fix, 12);
        sViewsWithIds.put(com.belviren.lanpai.R.id.appbar, 13);
        sViewsWithIds.put(com.belviren.lanpai.R.id.preview_container, 14);
        sViewsWithIds.put(com.belviren.lanpai.R.id.preview_photo, 15);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_shadow, 16);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_container, 17);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_original_picture, 18);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_picture, 19);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_clothes_mask, 20);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_clothes_gif, 21);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_beauty_animation, 22);
        sViewsWithIds.put(com.belviren.lanpai.R.id.photo_mark, 23);
        sViewsWithIds.put(com.belviren.lanpai.R.id.paper_shadow, 24);
        sViewsWithIds.put(com.belviren.lanpai.R.id.paper, 25);
        sViewsWithIds.put(com.belviren.lanpai.R.id.compare_switch, 26);
        sViewsWithIds.put(com.belviren.lanpai.R.id.functions_shadow, 27);
        sViewsWithIds.put(com.belviren.lanpai.R.id.functions, 28);
        sViewsWithIds.put(com.belviren.lanpai.R.id.function_tabs, 29);
        sViewsWithIds.put(com.belviren.lanpai.R.id.digital_price, 30);
        sViewsWithIds.put(com.belviren.lanpai.R.id.digital_price_desc, 31);
        sViewsWithIds.put(com.belviren.lanpai.R.id.reduction_desc, 32);
        sViewsWithIds.put(com.belviren.lanpai.R.id.reduction_price, 33);
        sViewsWithIds.put(com.belviren.lanpai.R.id.system_navi_bar_fix, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityOptimizePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 35-element array using the include and
        // id tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityOptimizePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observation slots, 0 to 6, matching the cases in onFieldChange. The
        // casts pick views by slot index, so any slot change in the static tables must be mirrored
        // here.
        super(bindingComponent, root, 7
            , (com.belviren.lanpai.ui.view.TitleBarView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionBackgroundBinding) bindings[9]
            , (com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionClothesBinding) bindings[11]
            , (com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionSkinBinding) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.loopeer.shadow.ShadowView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.loopeer.shadow.ShadowView) bindings[24]
            , (com.belviren.lanpai.ui.view.PhotoBeautyAnimationView) bindings[22]
            , (pl.droidsonroids.gif.GifImageView) bindings[21]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.loopeer.shadow.ShadowView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views. Each tagged view in slots 0
        // to 8 is cleared here.
        this.bottomLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.cropLabel.setTag(null);
        this.actionLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // listeners
        mCallback3 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 select the case in onViewClick. mCallback2 goes on toolbarLayout,
        // mCallback3 on bottomLayout and mCallback4 on actionLayout.
        mCallback2 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.belviren.lanpai.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x100 is part of every mask tested in
                // executeBindings, so that bit alone recomputes everything and any earlier bits
                // would be redundant.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so their own views are fully rebound when
        // executeBindingsOn reaches them.
        backgroundFunction.invalidateAll();
        skinFunction.invalidateAll();
        clothesFunction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any included binding has pending work. The
        // includes are checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundFunction.hasPendingBindings()) {
            return true;
        }
        if (skinFunction.hasPendingBindings()) {
            return true;
        }
        if (clothesFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2, the view model, is accepted. Any other id returns false and changes
        // nothing, while a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        // The field is written before the 0x80 bit is set, so the pass triggered by that bit reads
        // the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners on this binding with id 2, the same id setVariable accepts,
        // and then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the three included bindings as well, so all four bindings
        // share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        backgroundFunction.setLifecycleOwner(lifecycleOwner);
        skinFunction.setLifecycleOwner(lifecycleOwner);
        clothesFunction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is imageUrls, 1 printable, 4
        // tabIndex and 5 actionType, while slots 2, 3 and 6 are the included bindings. An unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotos((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelPaperEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSkinFunction((com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionSkinBinding) object, fieldId);
            case 3 :
                return onChangeBackgroundFunction((com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionBackgroundBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTabIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelActionType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeClothesFunction((com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionClothesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotos(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelPhotos, int fieldId) {
        // Only fieldId 0 is handled, and any other id returns false without dirtying. Returning
        // true lets the base class schedule a rebind. Every onChange method below follows this
        // pattern with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPaperEnabled(androidx.databinding.ObservableBoolean ViewModelPaperEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * The bit set here (0x4, and likewise 0x8 and 0x40 for the other includes) lies outside every
     * recompute mask. It still makes hasPendingBindings true and leads to a pass in which
     * executeBindingsOn runs the includes.
     */
    private boolean onChangeSkinFunction(com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionSkinBinding SkinFunction, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeBackgroundFunction(com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionBackgroundBinding BackgroundFunction, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelTabIndex(androidx.databinding.ObservableInt ViewModelTabIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelActionType(androidx.databinding.ObservableInt ViewModelActionType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeClothesFunction(com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionClothesBinding ClothesFunction, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change arriving during the
            // pass sets a fresh bit and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every step of this pass uses the same view model even if
        // setViewModel runs meanwhile.
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;
        // These defaults survive only when the matching mask is clear, and in that case the apply
        // steps below never write them to a view.
        int viewModelPhotosIsEmptyViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable toolbarLayoutBackground = null;
        int workingSwitchTextColor = 0;
        int workingSwitch2TextColor = 0;
        int workingSwitch3TextColor = 0;
        int viewModelTabIndex0ViewVISIBLEViewGONE = 0;
        int viewModelTabIndex2ViewVISIBLEViewGONE = 0;
        int viewModelTabIndex1ViewVISIBLEViewGONE = 0;
        int viewModelActionType0ViewGONEViewVISIBLE = 0;

        // 0x1b3 covers imageUrls, printable, tabIndex, actionType, viewModel or full rebind. The
        // included-binding bits 0x4, 0x8 and 0x40 need no recomputation.
        if ((dirtyFlags & 0x1b3L) != 0) {

            // 0x181 = imageUrls | viewModel | full rebind.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelPhotos = null;
                java.util.List<java.lang.String> viewModelPhotosGet = null;
                boolean viewModelPhotosIsEmpty = false;

                if (viewModel != null) {
                    // read viewModel.imageUrls
                    viewModelPhotos = viewModel.imageUrls;
                }
                // Observes slot 0 with the current field, replacing whatever was observed there
                // before. From then on, a change to imageUrls arrives as onFieldChange(0, ...) and
                // sets bit 0x1.
                updateRegistration(0, viewModelPhotos);

                if (viewModelPhotos != null) {
                    // read viewModel.imageUrls.get()
                    viewModelPhotosGet = viewModelPhotos.get();
                }
                // A null viewModel, field or list counts as not empty, so cropLabel stays
                // VISIBLE. Only a non-null empty list hides it.
                if (viewModelPhotosGet != null) {
                    // read viewModel.imageUrls.get().isEmpty()
                    viewModelPhotosIsEmpty = viewModelPhotosGet.isEmpty();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelPhotosIsEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read viewModel.imageUrls.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelPhotosIsEmptyViewGONEViewVISIBLE = ((viewModelPhotosIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x182 = printable | viewModel | full rebind. A missing printable reads as
            // false and picks the disabled colours and background.
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPaperEnabled = null;
                boolean viewModelPaperEnabledGet = false;

                if (viewModel != null) {
                    // read viewModel.printable
                    viewModelPaperEnabled = viewModel.printable;
                }
                // Slot 1 follows printable. The field is re-read on every pass that enters this
                // block, so the registration tracks whichever object the view model holds at that
                // time.
                updateRegistration(1, viewModelPaperEnabled);

                if (viewModelPaperEnabled != null) {
                    // read viewModel.printable.get()
                    viewModelPaperEnabledGet = viewModelPaperEnabled.get();
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPaperEnabledGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPaperEnabledGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read viewModel.printable.get() ? @color/optimize_photo_paper_button_text_color : @color/optimize_photo_paper_button_text_color_disabled
                workingSwitchTextColor = ((viewModelPaperEnabledGet) ? (getColorFromResource(labelText, R.color.optimize_photo_paper_button_text_color)) : (getColorFromResource(labelText, R.color.optimize_photo_paper_button_text_color_disabled)));
                // Each colour is looked up against its own target view. With printable true,
                // labelText, valueText and hintText all get
                // optimize_photo_paper_button_text_color; with false, they get the _disabled
                // variant.
                workingSwitch2TextColor = ((viewModelPaperEnabledGet) ? (getColorFromResource(valueText, R.color.optimize_photo_paper_button_text_color)) : (getColorFromResource(valueText, R.color.optimize_photo_paper_button_text_color_disabled)));
                // read viewModel.printable.get() ? @drawable/shape_optimize_photo_paper_button_bg : @drawable/shape_optimize_photo_paper_button_disabled_bg
                toolbarLayoutBackground = ((viewModelPaperEnabledGet) ? (getDrawableFromResource(toolbarLayout, R.drawable.shape_optimize_photo_paper_button_bg)) : (getDrawableFromResource(toolbarLayout, R.drawable.shape_optimize_photo_paper_button_disabled_bg)));
                workingSwitch3TextColor = ((viewModelPaperEnabledGet) ? (getColorFromResource(hintText, R.color.optimize_photo_paper_button_text_color)) : (getColorFromResource(hintText, R.color.optimize_photo_paper_button_text_color_disabled)));
            }
            // 0x190 is tabIndex, viewModel or full rebind. At most one function panel is shown. A
            // missing view model or tabIndex reads as 0, which shows the background panel.
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.ObservableInt viewModelTabIndex = null;
                int viewModelTabIndexGet = 0;

                if (viewModel != null) {
                    // read viewModel.tabIndex
                    viewModelTabIndex = viewModel.tabIndex;
                }
                updateRegistration(4, viewModelTabIndex);

                if (viewModelTabIndex != null) {
                    // read viewModel.tabIndex.get()
                    viewModelTabIndexGet = viewModelTabIndex.get();
                }
                // Example: tabIndex 1 gives false, false, true, so skinFunction is VISIBLE while
                // backgroundFunction and clothesFunction are GONE. A value outside 0 to 2, such as
                // 3, hides all three panels.
                boolean viewModelTabIndexGet0 = viewModelTabIndexGet == 0;
                boolean viewModelTabIndexGet2 = viewModelTabIndexGet == 2;
                boolean viewModelTabIndexGet1 = viewModelTabIndexGet == 1;
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelTabIndexGet0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelTabIndexGet2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelTabIndexGet1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.tabIndex.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelTabIndex0ViewVISIBLEViewGONE = ((viewModelTabIndexGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.tabIndex.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelTabIndex2ViewVISIBLEViewGONE = ((viewModelTabIndexGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.tabIndex.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelTabIndex1ViewVISIBLEViewGONE = ((viewModelTabIndexGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a0 is actionType, viewModel or full rebind.
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.databinding.ObservableInt viewModelActionType = null;

                if (viewModel != null) {
                    // read viewModel.actionType
                    viewModelActionType = viewModel.actionType;
                }
                // Slot 5 follows actionType. A null view model or field counts as 0, which hides
                // actionLayout, while any nonzero value such as 1 shows it.
                updateRegistration(5, viewModelActionType);

                // read viewModel.actionType.get() == 0
                boolean viewModelActionTypeGet0 = ((viewModelActionType != null) ? viewModelActionType.get() : 0) == 0;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelActionTypeGet0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read viewModel.actionType.get() == 0 ? View.GONE : View.VISIBLE
                    viewModelActionType0ViewGONEViewVISIBLE = ((viewModelActionTypeGet0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Reached after every invalidateAll. The constructor calls invalidateAll, so the listeners
        // are attached in the very first pass.
        if ((dirtyFlags & 0x100L) != 0) {
            this.bottomLayout.setOnClickListener(mCallback3);
            this.toolbarLayout.setOnClickListener(mCallback2);
            this.actionLayout.setOnClickListener(mCallback4);
        }
        // Each apply step tests the same mask as the block that computed its values, and that
        // block sits inside the 0x1b3 test, so a value is always computed before it is applied.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarLayout, toolbarLayoutBackground);
            this.labelText.setTextColor(workingSwitchTextColor);
            this.valueText.setTextColor(workingSwitch2TextColor);
            this.hintText.setTextColor(workingSwitch3TextColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.backgroundFunction.getRoot().setVisibility(viewModelTabIndex0ViewVISIBLEViewGONE);
            this.clothesFunction.getRoot().setVisibility(viewModelTabIndex2ViewVISIBLEViewGONE);
            this.skinFunction.getRoot().setVisibility(viewModelTabIndex1ViewVISIBLEViewGONE);
        }
        // 0x180 is viewModel or full rebind, so the includes receive the view model only when it
        // is replaced or everything is rebound. skinFunction takes it through setVm rather than
        // setViewModel.
        if ((dirtyFlags & 0x180L) != 0) {
            this.backgroundFunction.setViewModel(viewModel);
            this.clothesFunction.setViewModel(viewModel);
            this.skinFunction.setVm(viewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.cropLabel.setVisibility(viewModelPhotosIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.actionLayout.setVisibility(viewModelActionType0ViewGONEViewVISIBLE);
        }
        // These calls run on every pass, even one started only by an include's own bit.
        // executeBindingsOn runs each included binding's pending work, so a view model handed over
        // above is bound within this same pass.
        executeBindingsOn(backgroundFunction);
        executeBindingsOn(skinFunction);
        executeBindingsOn(clothesFunction);
    }

    /**
     * Source 1 (toolbarLayout) calls submitOrder(true), 2 (bottomLayout) calls submitOrder(false)
     * and 3 (actionLayout) calls onSubmitClick. With no viewModel the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModelOnSubmitClick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // local copy for thread safety
        com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;



        // A source id other than 1, 2 or 3 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitOrder(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitOrder(false);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnSubmitClick = viewModel;
                    viewModelOnSubmitClick.onSubmitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
