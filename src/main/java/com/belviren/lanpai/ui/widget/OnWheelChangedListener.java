package com.belviren.lanpai.ui.widget;

/**
 * Told when the item at the middle of a WheelView changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
