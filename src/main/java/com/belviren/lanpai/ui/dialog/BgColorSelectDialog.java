/*
 * Offers a vertical list of background colours as tappable text rows, each showing a swatch
 * drawable and a name picked by its code from two parallel arrays. setColors rebuilds the rows and
 * bolds the current one. Tapping a row moves the bold onto it, passes its code to the callback
 * given to setCurrentBgColorCallback, and dismisses the dialog.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ScreenUtil;

import java.util.List;

/**
 * 背景颜色选择：每行一种颜色（0 蓝色，1 白色，2 红色，3 灰色），当前颜色加粗；点选后把颜色编号交给回调并关闭。
 */
public class BgColorSelectDialog extends Dialog {

    /**
     * Indexed by colour code in step with COLOR_NAMES. Both arrays need the same order and length,
     * because the range check in setColors looks only at COLOR_NAMES.
     */
    private static final int[] COLOR_SWATCHES = {
            R.drawable.shape_bg_selected_blue, R.drawable.shape_bg_selected_white,
            R.drawable.shape_bg_selected_red, R.drawable.shape_bg_selected_gray};
    private static final int[] COLOR_NAMES = {
            R.string.color_text_blue, R.string.color_text_white,
            R.string.color_text_red, R.string.color_text_gray};

    private final LinearLayout list;
    private CurrentBgColorCallback currentBgColorCallback;

    public BgColorSelectDialog(@NonNull Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    /**
     * @param colors       colour codes to offer, 0 to 3
     * @param currentColor the code shown as chosen
     */
    public void setColors(List<Integer> colors, int currentColor) {
        // Clears the rows from an earlier call, so calling again replaces the list rather than
        // appending to it.
        list.removeAllViews();
        int padding = ScreenUtil.dpToPx(16);
        for (final Integer color : colors) {
            // Codes outside the arrays are skipped silently; for example, a code of 4 or -1 adds
            // no row.
            if (color < 0 || color >= COLOR_NAMES.length) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(COLOR_NAMES[color]);
            row.setCompoundDrawablesWithIntrinsicBounds(COLOR_SWATCHES[color], 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setTypeface(color == currentColor ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setOnClickListener(v -> {
                // Every child is a TextView, because only rows are ever added to list.
                for (int i = 0; i < list.getChildCount(); i++) {
                    ((TextView) list.getChildAt(i)).setTypeface(Typeface.DEFAULT);
                }
                row.setTypeface(Typeface.DEFAULT_BOLD);
                // With no callback set, a tap still bolds the row and closes the dialog.
                if (currentBgColorCallback != null) {
                    currentBgColorCallback.onCurrentColorChanged(color);
                }
                dismiss();
            });
            list.addView(row);
        }
    }

    public void setCurrentBgColorCallback(CurrentBgColorCallback currentBgColorCallback) {
        this.currentBgColorCallback = currentBgColorCallback;
    }

    public interface CurrentBgColorCallback {
        void onCurrentColorChanged(int color);
    }
}
