/*
 * Wraps a plain Dialog that shows a picture-taking guide and closes from its button. create builds
 * a fresh dialog on every call and records it in a static field, which the dismiss listener
 * clears.
 */
package com.belviren.lanpai.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;

import com.belviren.lanpai.R;

public class TakePictureGuideDialog {
    @SuppressLint("StaticFieldLeak")
    private static TakePictureGuideDialog instance;
    private Context context;
    private Dialog dialog;

    private TakePictureGuideDialog(Context context) {
        this.context = context;
        initDialog(context);
    }

    /**
     * Each call replaces the stored instance, even if a previous dialog is still showing.
     */
    public static TakePictureGuideDialog create(Context context) {
        instance = new TakePictureGuideDialog(context);
        return instance;
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_take_picture_layout);
        dialog.findViewById(R.id.tv_know)
                .setOnClickListener(view -> dismissDialog());

        dialog.setOnDismissListener(dialog -> instance = null);
    }

    public void dismissDialog() {
        // The isShowing checks make repeated show or dismiss calls no-ops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


}
