/*
 * Builds a title bar in code inside a frame: a back icon at the start, a bold single-line title in
 * the centre, a text button at the end and a thin divider along the bottom. The right button
 * starts hidden and appears only if layout attributes give it text or setRightVisible shows it.
 * The setters change each part after construction.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belviren.lanpai.R;

/**
 * 页面标题栏：左侧返回键、居中标题、右侧文字按钮（默认隐藏）和底部分割线。
 * In a layout, android:text gives the title and android:hint the right button's text.
 */
public class TitleBarView extends FrameLayout {

    private final ImageView leftButton;
    private final TextView titleText;
    private final TextView rightButton;
    private final View divider;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 16 dp of side padding widens the touch area of both buttons; at density 3 it is 48 px.
        int padding = (int) (16 * density);

        leftButton = new ImageView(context);
        leftButton.setImageResource(R.drawable.selector_nav_back_black);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        leftButton.setPadding(padding, 0, padding, 0);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleText = new TextView(context);
        titleText.setTextColor(0xFF333333);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setSingleLine(true);
        // Centred in the whole bar rather than between the buttons, because a FrameLayout places
        // each child on its own.
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightButton = new TextView(context);
        rightButton.setTextColor(0xFF333333);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(padding, 0, padding, 0);
        rightButton.setVisibility(GONE);
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // At least 1 px, so the line still shows at density 1, where 0.5 dp truncates to 0; at
        // density 3, 1.5 truncates to 1 px as well.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)), Gravity.BOTTOM));

        if (attrs != null) {
            // In the result, index 0 is the text and index 1 is the hint, matching the order of
            // this array.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            titleText.setText(a.getText(0));
            CharSequence right = a.getText(1);
            // Read before recycle, because a TypedArray must not be used once it has been
            // recycled.
            a.recycle();
            // Without a hint, the button stays GONE until setRightVisible(true) is called.
            if (right != null) {
                rightButton.setText(right);
                rightButton.setVisibility(VISIBLE);
            }
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setLeftImage(int resId) {
        leftButton.setImageResource(resId);
    }

    public void setOnLeftButtonClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setRightText(int resId) {
        rightButton.setText(resId);
    }

    /**
     * @param colorResId a colour or colour-state-list resource
     */
    public void setRightTextColor(int colorResId) {
        // Resolved through Resources so that a selector resource can change the colour along with
        // the enabled state set by setRightEnabled.
        rightButton.setTextColor(getResources().getColorStateList(colorResId));
    }

    public void setRightEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    public void setRightVisible(boolean visible) {
        rightButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }
}
