/*
 * Holds typed, final references to the views of the custom photo size screen, together with the
 * CustomPhotoSizeViewModel bound to them. A subclass passes each view to the constructor once, and
 * setViewModel is left for it to implement.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.camera.MaskView;
import com.belviren.lanpai.ui.activity.customphotosize.CustomPhotoSizeViewModel;
import com.belviren.lanpai.ui.view.CustomPhotoSizeHorizontalLine;
import com.belviren.lanpai.ui.view.CustomPhotoSizeVerticalLine;

public abstract class LayoutCustomSizeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final EditText widthEdit;
    @NonNull
    public final EditText heightEdit;
    @NonNull
    public final CustomPhotoSizeHorizontalLine horizontalLine;
    @NonNull
    public final ImageView resetImage;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final MaskView maskView;
    @NonNull
    public final TextView widthLabel;
    @NonNull
    public final TextView heightLabel;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final CustomPhotoSizeVerticalLine verticalLine;
    @NonNull
    public final Button confirmButton;

    @Bindable
    protected CustomPhotoSizeViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable listener slots to set up. The
     * views are stored exactly as passed, so a subclass must supply them in this parameter order
     * or fields will point at the wrong views.
     */
    protected LayoutCustomSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, FrameLayout frameLayout, ImageView leftImage, TextView labelText,
        ImageView rightImage, RelativeLayout toolbarLayout, EditText widthEdit, EditText heightEdit,
        CustomPhotoSizeHorizontalLine horizontalLine, ImageView resetImage,
        LinearLayout buttonLayout, MaskView maskView, TextView widthLabel, TextView heightLabel,
        TextView sizeText, CustomPhotoSizeVerticalLine verticalLine, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.leftImage = leftImage;
        this.labelText = labelText;
        this.rightImage = rightImage;
        this.toolbarLayout = toolbarLayout;
        this.widthEdit = widthEdit;
        this.heightEdit = heightEdit;
        this.horizontalLine = horizontalLine;
        this.resetImage = resetImage;
        this.buttonLayout = buttonLayout;
        this.maskView = maskView;
        this.widthLabel = widthLabel;
        this.heightLabel = heightLabel;
        this.sizeText = sizeText;
        this.verticalLine = verticalLine;
        this.confirmButton = confirmButton;
    }

    /**
     * The implementing class decides how storing a new model leads to a rebind.
     */
    public abstract void setViewModel(@Nullable CustomPhotoSizeViewModel viewModel);

}
