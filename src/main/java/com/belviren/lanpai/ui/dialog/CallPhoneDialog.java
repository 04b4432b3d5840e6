/*
 * Builds a contact dialog in code: the phone number large and centred, the work time under it,
 * then a row with cancel and call buttons. init has to run before show or dismiss do anything,
 * since both skip a null dialog. Each button runs its own listener first and then closes the
 * dialog.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ScreenUtil;

/**
 * 联系客服：显示客服电话和工作时间，“取消”和“呼叫”各自回调后关闭。
 */
public class CallPhoneDialog {

    private Dialog dialog;

    /**
     * Each call builds a new Dialog and replaces the field, so an earlier one that is still
     * showing can no longer be reached through dismiss.
     */
    public void init(Context context, String phone, String workTime, View.OnClickListener cancelListener, View.OnClickListener callListener) {
        int padding = ScreenUtil.dpToPx(16);
        dialog = new Dialog(context);

        TextView phoneText = new TextView(context);
        phoneText.setText(phone);
        phoneText.setTextSize(18);
        phoneText.setGravity(Gravity.CENTER);
        TextView workTimeText = new TextView(context);
        workTimeText.setText("工作时间：" + workTime);
        workTimeText.setGravity(Gravity.CENTER);

        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        // Both listeners have to be non-null, because each is called without a check.
        cancel.setOnClickListener(v -> {
            cancelListener.onClick(v);
            dismiss();
        });
        TextView call = new TextView(context);
        call.setText(R.string.call);
        call.setGravity(Gravity.CENTER);
        call.setPadding(padding, padding, padding, padding);
        call.setOnClickListener(v -> {
            callListener.onClick(v);
            dismiss();
        });
        LinearLayout buttons = new LinearLayout(context);
        // Zero width with weight 1 for each button splits the row evenly between cancel and call.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(call, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, 0);
        root.addView(phoneText);
        root.addView(workTimeText);
        root.addView(buttons);
        dialog.setContentView(root);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
