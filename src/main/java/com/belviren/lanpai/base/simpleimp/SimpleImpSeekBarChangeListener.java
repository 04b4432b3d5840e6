/*
 * Supplies an empty onProgressChanged and onStartTrackingTouch, so subclasses must still implement
 * onStopTrackingTouch and may override the other two.
 */
package com.belviren.lanpai.base.simpleimp;

import android.widget.SeekBar;

public abstract class SimpleImpSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
}
