/*
 * A plain dialog that shows a grey-tinted spinner and an optional message line on a transparent,
 * undimmed window, so only the spinner and the text appear over the screen.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.belviren.lanpai.R;

public class LoadingDialog extends Dialog {
    private TextView messageText;
    public LoadingDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.define_loading_dialog);
        messageText = findViewById(R.id.tv_loading_text);
        ContentLoadingProgressBar pb = findViewById(R.id.progressBar);
        // MULTIPLY blends darker_gray into the spinner's own colours, which tints them rather than
        // replacing them.
        pb.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
                context, android.R.color.darker_gray), PorterDuff.Mode.MULTIPLY);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of zero leaves the content behind fully visible instead of darkened.
        getWindow().setDimAmount(0f);
    }

    /**
     * A null or empty msg is ignored, so any earlier text and its visibility stay as they were.
     */
    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(msg);
        }
    }

}
