/*
 * A wheel picked by scrolling, built on NumberPicker. setViewAdapter turns the adapter's items
 * into the picker's shown strings at values 0 to n-1 and selects value 0. Each value change the
 * picker reports goes to every listener added through addChangingListener, in the order they were
 * added.
 */
package com.belviren.lanpai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.belviren.lanpai.ui.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：逐项滚动，中间一项为选中项。Built on the platform NumberPicker wheel.
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items are picked by scrolling only, never typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, the wheel stops at its first and last item.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // oldVal and newVal are item indexes in the adapter.
                for (OnWheelChangedListener listener : changingListeners) {
                    listener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    /**
     * Shows the adapter's items and selects the first one. An empty adapter shows one blank row.
     */
    public void setViewAdapter(ArrayWheelAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        // This blank entry is shown only when count is 0; otherwise the loop overwrites it with
        // item 0.
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(adapter.getItemText(i));
        }
        // The old texts are cleared before the range changes, so a new range is never paired with
        // an older, shorter array.
        setDisplayedValues(null);
        setMinValue(0);
        // Example: 3 items give values 0 to 2; an empty adapter gives the single value 0.
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        // The range changes above can turn wrapping on again, so it is switched off last.
        setWrapSelectorWheel(false);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
}
