/*
 * Wraps one ClothesOption for a data-bound row. The bound ImageView is filled through
 * imageClickCommand: options without an image URL get a fixed "none" drawable, and the others get
 * a Glide load with rounded bottom corners. Selection is read rather than stored. isSelected
 * compares this option with the parent view model's selectedClothes, and selectOption hands the
 * option to the parent to change it.
 */
package com.belviren.lanpai.ui.activity.optimizephoto;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.ClothesOption;
import com.belviren.lanpai.utils.ScreenUtil;

import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ClothesOptionItemViewModel extends ItemViewModel<OptimizePhotoViewModel> {

    /**
     * Set once in the constructor. imageClickCommand and selectOption throw NullPointerException
     * if it is null.
     */
    public final ObservableField<ClothesOption> selectedOption = new ObservableField<>();

    /**
     * get() is recomputed on every read by reference identity (==, not equals), so a value passed
     * to set() is never returned.
     */
    public final ObservableBoolean isSelected = new ObservableBoolean() {
        @Override
        public boolean get() {
            return selectedOption.get() == viewModel.selectedClothes.get();
        }
    };

    public ClothesOptionItemViewModel(@NonNull OptimizePhotoViewModel viewModel, @NonNull ClothesOption option) {
        super(viewModel);
        selectedOption.set(option);
    }

    public BindingCommand<ImageView> imageClickCommand = new BindingCommand<>(view -> {
        ClothesOption option = Objects.requireNonNull(selectedOption.get());
        // TextUtils.isEmpty covers both null and "". Clearing the Glide request first stops an
        // earlier load for this view from replacing the fixed drawable when it completes.
        if (TextUtils.isEmpty(option.showUrl)) {
            Glide.with(viewModel.getApplication()).clear(view);
            view.setImageResource(R.drawable.optimize_photo_clothes_item_none);
            view.setBackgroundResource(R.drawable.shape_optimize_clothes_option_bg);
        } else {
            // 4dp is converted to pixels. The transformation's margin is 0, and only the two
            // bottom corners are rounded.
            int cornerRadius = ScreenUtil.dpToPx(4.0F);
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(viewModel.getApplication())
                    .load(option.showUrl)
                    .placeholder(R.drawable.shape_optimize_clothes_option_bg)
                    .transform(new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM));
            drawableRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide, so the placeholder and the
                    // background both stay.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Drops the background once the real image is ready so only the loaded image
                    // shows. Returning false lets Glide still set the drawable on the view.
                    view.setBackground(null);
                    return false;
                }
            });
            drawableRequestBuilder
                    .into(view);
        }
    });


    /**
     * Delegates to the parent, which owns the selection that isSelected reads.
     */
    public void selectOption() {
        ClothesOption option = Objects.requireNonNull(selectedOption.get());
        viewModel.selectClothes(option);
    }

}
