/*
 * A single-line text tag with fixed padding, background, text size and color, ellipsized at the
 * end when the text is too long.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ScreenUtil;

public class HotSearchItemView extends AppCompatTextView {

    public HotSearchItemView(Context context) {
        this(context, null);
    }

    public HotSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        // Styling runs after the superclass has applied the XML attributes, so it overrides any
        // padding, text size, color or gravity set in a layout. The layout editor gets the
        // unstyled text view.
        initStyle(context);
    }

    private void initStyle(Context context) {
        int horizontalDimen = ScreenUtil.dpToPx(12);
        int verticalDimen = ScreenUtil.dpToPx(8);
        setPadding(horizontalDimen, verticalDimen, horizontalDimen, verticalDimen);
        setEllipsize(TextUtils.TruncateAt.END);
        setBackgroundResource(R.drawable.shape_hot_search);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(context.getResources().getColor(R.color.main_text_color));
        setGravity(Gravity.CENTER_VERTICAL);
        setLines(1);
    }
}
