/*
 * Binds a cutout-photo screen's views to a CutoutPictureViewModel. Six observables on the model
 * (visible, processing, saveButtonText, showOriginal, backgrounds, uploading) are each watched in
 * a numbered slot. A change to one of them sets its own bit in mDirtyFlags through onFieldChange.
 * Replacing the model or calling invalidateAll sets a wider bit instead. executeBindings then
 * takes and clears the bits under the lock, re-reads only the groups whose mask overlaps them, and
 * pushes visibility, checked state, text, click commands and the background list adapter onto the
 * views. With a null model those views end up GONE, unchecked, empty or with null commands.
 */
package com.belviren.lanpai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

public class ActivityCutoutPhotoBindingImpl extends ActivityCutoutPhotoBinding {

    /**
     * No included layouts are mapped for this screen, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 10 to 26 hold views found only by
        // id, after slots 0 to 9, which hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_reset, 12);
        sViewsWithIds.put(R.id.fl_picture, 13);
        sViewsWithIds.put(R.id.fl_bg, 14);
        sViewsWithIds.put(R.id.iv_define_bg, 15);
        sViewsWithIds.put(R.id.iv_predefined_bg, 16);
        sViewsWithIds.put(R.id.stv, 17);
        sViewsWithIds.put(R.id.iv, 18);
        sViewsWithIds.put(R.id.fl_thumbnail, 19);
        sViewsWithIds.put(R.id.iv_thumbnail, 20);
        sViewsWithIds.put(R.id.pv_1, 21);
        sViewsWithIds.put(R.id.pv_2, 22);
        sViewsWithIds.put(R.id.pv_3, 23);
        sViewsWithIds.put(R.id.pv_4, 24);
        sViewsWithIds.put(R.id.pv_5, 25);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text views 3 and 6 have bindings but no public field in the base class, so they are kept
     * privately here; executeBindings gives them the back and save click commands.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root view into a 27-element array (slots 0 to 26) before the private
     * constructor unpacks it.
     */
    public ActivityCutoutPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable slots, matching onFieldChange cases 0 to
     * 5; the array indices follow the base class's constructor parameter order.
     */
    private ActivityCutoutPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[1]
            , (com.belviren.lanpai.ui.view.cutout.CutoutTipView) bindings[5]
            , (com.shashi.mysticker.StickerView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (com.belviren.lanpai.ui.view.cutout.ZoomImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.belviren.lanpai.ui.view.cutout.ThumbnailImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.belviren.lanpai.ui.view.ProportionView) bindings[21]
            , (com.belviren.lanpai.ui.view.ProportionView) bindings[22]
            , (com.belviren.lanpai.ui.view.ProportionView) bindings[23]
            , (com.belviren.lanpai.ui.view.ProportionView) bindings[24]
            , (com.belviren.lanpai.ui.view.ProportionView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.belviren.lanpai.ui.view.SingleTouchView) bindings[17]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the marker tags mapBindings used to find the expression views; slots 0 to 9 are
        // all cleared in this block.
        this.checkBox.setTag(null);
        this.cutoutTipView.setTag(null);
        this.deleteImageView.setTag(null);
        this.toolLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.cutoutTitleText.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets bit 0x80 so the first pass binds every group, including the layout manager step
        // that only 0x80 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setViewModel((com.belviren.lanpai.ui.activity.cutoutPicture.CutoutPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets 0x40, which every group mask includes, so the next pass re-reads
     * all model fields; it asks for a rebind pass rather than updating views inside this call.
     */
    public void setViewModel(@Nullable com.belviren.lanpai.ui.activity.cutoutPicture.CutoutPictureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSaveButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowOriginal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBackgrounds((androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelUploading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notification an ObservableBoolean sends on set, marks bit
     * 0x1; other ids are ignored and report no change.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 overlaps only mask 0xc2, so a processing change re-reads processing alone and
     * updates just checkBox and bottomLayout.
     */
    private boolean onChangeViewModelProcessing(androidx.databinding.ObservableBoolean ViewModelProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 overlaps only mask 0xc4, which reads saveButtonText and sets cutoutTitleText's text.
     */
    private boolean onChangeViewModelSaveButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelSaveButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 overlaps only mask 0xc8, which drives deleteImageView's visibility.
     */
    private boolean onChangeViewModelShowOriginal(androidx.databinding.ObservableBoolean ViewModelShowOriginal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 overlaps mask 0xd0, which re-reads adapter, itemBinding and backgrounds together
     * and re-applies the RecyclerView adapter.
     */
    private boolean onChangeViewModelBackgrounds(androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel> ViewModelBackgrounds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 overlaps only mask 0xe0, which drives cutoutTipView's visibility.
     */
    private boolean onChangeViewModelUploading(androidx.databinding.ObservableBoolean ViewModelUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        com.belviren.lanpai.ui.activity.cutoutPicture.CutoutPictureViewModel viewModel = this.viewModel;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        boolean viewModelProcessingGet = false;
        int viewModelProcessingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelProcessing = null;
        int viewModelShowOriginalViewVISIBLEViewGONE = 0;
        boolean viewModelShowOriginalGet = false;
        androidx.databinding.ObservableBoolean viewModelShowOriginal = null;
        int viewModelUploadingViewVISIBLEViewGONE = 0;
        boolean viewModelUploadingGet = false;
        androidx.databinding.ObservableBoolean viewModelUploading = null;
        androidx.databinding.ObservableList<com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel> viewModelBackgrounds = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.belviren.lanpai.ui.activity.cutoutPicture.BackgroundItemViewModel> viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSaveClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnPickPhotoClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBackClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnConfirmClickCommand = null;
        java.lang.String viewModelSaveButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSaveButtonText1 = null;

        // bind observable fields
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 combines full rebind (0x80), model replaced (0x40) and visible changed
            // (0x1). For example, after setViewModel only 0x40 is set, and 0x40 & 0xc1 is nonzero,
            // so this block runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                // Points slot 0 at the current model's observable, so a replaced model's field is
                // watched from now on; passing null stops watching the slot.
                updateRegistration(0, viewModelVisible);


                // A null model or a null field leaves the value false, so toolLayout becomes
                // GONE.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The four commands are plain fields rather than observables, so only a new model or a
            // full rebind (0xc0) re-reads them.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onBackClick
                        viewModelOnBackClickCommand = viewModel.onBackClick;
                        // read viewModel.onSaveClick
                        viewModelOnSaveClickCommand = viewModel.onSaveClick;
                        // read viewModel.onPickPhotoClick
                        viewModelOnPickPhotoClickCommand = viewModel.onPickPhotoClick;
                        // read viewModel.onConfirmClick
                        viewModelOnConfirmClickCommand = viewModel.onConfirmClick;
                    }
            }
            // Mask 0xc2: full rebind, new model or processing changed.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.processing
                        viewModelProcessing = viewModel.processing;
                    }
                updateRegistration(1, viewModelProcessing);


                if (viewModelProcessing != null) {
                    // read viewModel.processing.get()
                    viewModelProcessingGet = viewModelProcessing.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelProcessingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.processing.get() ? View.VISIBLE : View.GONE
                    viewModelProcessingViewVISIBLEViewGONE = ((viewModelProcessingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc4: the read string, or null if the model or the field is missing, goes to
            // cutoutTitleText.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonText
                        viewModelSaveButtonText1 = viewModel.saveButtonText;
                    }
                updateRegistration(2, viewModelSaveButtonText1);


                if (viewModelSaveButtonText1 != null) {
                    // read viewModel.saveButtonText.get()
                    viewModelSaveButtonText = viewModelSaveButtonText1.get();
                }
            }
            // The adapter, itemBinding and backgrounds are read together because setAdapter needs
            // all three. Only backgrounds is registered (slot 4), so a list change re-applies the
            // adapter, while adapter and itemBinding are picked up only with a new model or a full
            // rebind.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.backgrounds
                        viewModelBackgrounds = viewModel.backgrounds;
                    }
                updateRegistration(4, viewModelBackgrounds);
            }
            // Mask 0xc8: full rebind, new model or showOriginal changed.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOriginal
                        viewModelShowOriginal = viewModel.showOriginal;
                    }
                updateRegistration(3, viewModelShowOriginal);


                if (viewModelShowOriginal != null) {
                    // read viewModel.showOriginal.get()
                    viewModelShowOriginalGet = viewModelShowOriginal.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelShowOriginalGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.showOriginal.get() ? View.VISIBLE : View.GONE
                    viewModelShowOriginalViewVISIBLEViewGONE = ((viewModelShowOriginalGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xe0: full rebind, new model or uploading changed.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploading
                        viewModelUploading = viewModel.uploading;
                    }
                updateRegistration(5, viewModelUploading);


                if (viewModelUploading != null) {
                    // read viewModel.uploading.get()
                    viewModelUploadingGet = viewModelUploading.get();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelUploadingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.uploading.get() ? View.VISIBLE : View.GONE
                    viewModelUploadingViewVISIBLEViewGONE = ((viewModelUploadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // processing drives two views: the checkbox's checked state and bottomLayout's
            // visibility.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelProcessingGet);
            this.bottomLayout.setVisibility(viewModelProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // When uploading becomes true, bit 0x20 alone is set, so only this visibility step and
            // the uploading read run, and cutoutTipView becomes VISIBLE.
            this.cutoutTipView.setVisibility(viewModelUploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // showOriginal true makes deleteImageView VISIBLE, false makes it GONE.
            this.deleteImageView.setVisibility(viewModelShowOriginalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Click wiring: deleteImageView runs onPickPhotoClick, mboundView3 runs onBackClick,
            // mboundView6 runs onSaveClick and cutoutTitleText runs onConfirmClick; with a null
            // model each view receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteImageView, viewModelOnPickPhotoClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnBackClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnSaveClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cutoutTitleText, viewModelOnConfirmClickCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The existing comment above the visible read covers the null case; here the value
            // computed under mask 0xc1 is applied.
            this.toolLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on 0x80, so the horizontal (orientation 0), non-reversed linear layout
            // manager is set at construction and on invalidateAll, but not on setViewModel.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null model passes null itemBinding, list and adapter to setAdapter together.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelBackgrounds, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // cutoutTitleText shows the saveButtonText value; the same view also carries the
            // confirm command above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cutoutTitleText, viewModelSaveButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.processing
        flag 2 (0x4L): viewModel.saveButtonText
        flag 3 (0x8L): viewModel.showOriginal
        flag 4 (0x10L): viewModel.backgrounds
        flag 5 (0x20L): viewModel.uploading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
