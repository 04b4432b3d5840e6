/*
 * Shows one crop-ratio option, an icon and a ratio label inside a box, and toggles its checked
 * look on click. Icon, label text and the starting checked state come from XML attributes. A click
 * is ignored when the label matches the ratio given by setActivityTitleProportion. Otherwise the
 * state flips, the listener is told the label and the new state, and setChecked redraws the box
 * background and label opacity.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

/**
 * 自定义裁剪比例控件
 */
public class ProportionView extends FrameLayout implements View.OnClickListener {
    private TextView proportionText;
    /**
     * Mirrors what is drawn: setChecked and initView always update it together with the background
     * and alpha.
     */
    private boolean checked = false;
    private FrameLayout proportionBox;

    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Defaults to "2:3" until setActivityTitleProportion replaces it; onClick compares it against
     * this view's label.
     */
    private String proportion = "2:3";

    public ProportionView(@NonNull Context context) {
        this(context, null);
    }

    public ProportionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.proportion_view, this);
        proportionText = findViewById(R.id.tv_proportion);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionView);
        // Attribute absent means the view starts unchecked, with 0.6 label opacity and the
        // unchecked background.
        checked = typedArray.getBoolean(R.styleable.ProportionView_proportionChecked, false);
        proportionText.setAlpha(checked ? 1 : 0.6f);
        // The icon is required; with the default 0, getDrawable throws Resources.NotFoundException.
        int resId = typedArray.getResourceId(R.styleable.ProportionView_proportionIcon, 0);
        Drawable drawable = getResources().getDrawable(resId);
        proportionText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null);
        // This local shadows the field, so the field keeps "2:3"; an absent attribute gives null
        // and an empty label.
        String proportion = typedArray.getString(R.styleable.ProportionView_proportionText);
        proportionText.setText(proportion);
        // Recycled only after the last attribute read; nothing reads typedArray after this.
        typedArray.recycle();
        proportionBox = findViewById(R.id.fl_proportion);
        proportionBox.setBackgroundResource(checked ? R.drawable.cutout_proportion_shape_checked : R.drawable.cutout_proportion_shape_unchecked);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Example: with the proportion set to "2:3", clicking the view whose label is "2:3"
        // changes nothing and notifies no one.
        if(proportion.equals(getProportion())){
            return;
        }
        checked = !checked;
        // The listener runs with the flipped state before the background and opacity are redrawn
        // below.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(getProportion(), checked);
        }

        setChecked(checked);
    }

    public void setActivityTitleProportion(String proportion) {
        this.proportion = proportion;
    }

    /**
     * Does not call the listener, so a group of views can sync each other's state without
     * re-entering callbacks.
     */
    public void setChecked(boolean flag) {
        proportionBox.setBackgroundResource(flag ? R.drawable.cutout_proportion_shape_checked : R.drawable.cutout_proportion_shape_unchecked);
        proportionText.setAlpha(flag ? 1 : 0.6f);
        checked = flag;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public String getProportion() {
        // Trimmed text, so surrounding spaces in the label don't affect the comparison in onClick
        // or the value sent to the listener.
        return proportionText.getText().toString().trim();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(String proportion, boolean isChecked);
    }
}
