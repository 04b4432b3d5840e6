/*
 * Holds three integer photo adjustments (brightness, contrast and saturation) and defines value
 * equality over all three.
 */
package com.belviren.lanpai.bean;

import java.util.Objects;

public class AdjustPhotoModel {

    private int brightness;

    private int contrast;

    private int saturation;

    public int getContrast() {
        return contrast;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    /**
     * Two models with the same brightness, contrast and saturation compare equal and share a hash
     * code, so instances can serve as map keys or detect an unchanged adjustment.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals an
        // AdjustPhotoModel, even with identical values.
        if (o == null || AdjustPhotoModel.class != o.getClass()) return false;
        AdjustPhotoModel that = (AdjustPhotoModel) o;
        return brightness == that.brightness &&
                contrast == that.contrast &&
                saturation == that.saturation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(brightness, contrast, saturation);
    }
}
