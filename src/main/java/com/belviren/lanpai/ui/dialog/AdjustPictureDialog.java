/*
 * Shows the picture-size adjustment dialog: the layout is inflated through data binding and bound
 * to the given model as its viewModel variable, and the close icon dismisses it.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.dialog.model.AdjustPictureModel;

/**
 * 调整照片尺寸的弹窗，界面 dialog_adjust_picture 由 AdjustPictureModel 驱动；右上角关闭。
 */
public class AdjustPictureDialog extends Dialog {

    public static final String TAG = "AdjustPictureDialog";

    public AdjustPictureDialog(@NonNull Context context, AdjustPictureModel model) {
        super(context);
        // Inflated with no parent and not attached, since setContentView below adds the root to
        // the dialog window.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_adjust_picture, null, false);
        binding.setVariable(BR.viewModel, model);
        binding.getRoot().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
