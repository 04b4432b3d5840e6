/*
 * Shows a tip dialog for the cutout screen, built in code from a tip text and an acknowledge
 * button that closes it. Instances come only from create. The show, query and dismiss methods all
 * act on the one dialog made in the constructor.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ScreenUtil;

/**
 * 抠图页的操作提示，点“我知道了”关闭。
 */
public class CutoutPhotoTipDialog {

    private final Dialog dialog;

    /**
     * Private so callers go through create; the dialog is built here, so the other methods never
     * see it null.
     */
    private CutoutPhotoTipDialog(Activity activity) {
        int padding = ScreenUtil.dpToPx(16);
        dialog = new Dialog(activity);

        TextView tip = new TextView(activity);
        tip.setText("拖动、缩放人像可调整位置和大小，选好背景后点击保存。");
        TextView know = new TextView(activity);
        know.setText(R.string.i_know);
        know.setGravity(Gravity.CENTER);
        know.setPadding(padding, padding, padding, padding);
        know.setOnClickListener(v -> dismissDialog());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, 0);
        root.addView(tip);
        root.addView(know);
        dialog.setContentView(root);
    }

    public static CutoutPhotoTipDialog create(Activity activity) {
        return new CutoutPhotoTipDialog(activity);
    }

    public void showDialog() {
        dialog.show();
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
