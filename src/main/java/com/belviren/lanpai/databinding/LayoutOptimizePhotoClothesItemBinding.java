/*
 * Base binding for a clothes option item layout: it holds its two ImageViews, firstImage and
 * secondImage, as final fields set once by the constructor, plus a protected @Bindable
 * ClothesOptionItemViewModel field.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.optimizephoto.ClothesOptionItemViewModel;

public abstract class LayoutOptimizePhotoClothesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @Bindable
    protected ClothesOptionItemViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
     */
    protected LayoutOptimizePhotoClothesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
