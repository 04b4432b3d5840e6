/*
 * Declares the clothes panel binding's public surface: the clothes list and clothes button views,
 * plus the bindable OptimizePhotoViewModel that a subclass stores and rebinds through
 * setViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;

public abstract class LayoutOptimizePhotoFunctionClothesBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView clothesList;

   @NonNull
   public final ImageView clothesButton;

   @Bindable
   protected OptimizePhotoViewModel mViewModel;

   /**
    * _localFieldCount is the number of observables the subclass watches. Both view references are
    * final and fixed at construction.
    */
   protected LayoutOptimizePhotoFunctionClothesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView clothesList, ImageView clothesButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.clothesList = clothesList;
      this.clothesButton = clothesButton;
   }

   public abstract void setViewModel(@Nullable OptimizePhotoViewModel viewModel);
}
