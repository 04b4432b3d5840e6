/*
 * Mixes two colours by a fraction: the setters store both colours and the progress, and
 * getBlendedColor reads them at call time to build the mixed colour.
 */
package com.belviren.lanpai.ui.view.appintroanimation;

/**
 * Blends two ARGB colours channel by channel; progress 0 gives the start colour, 1 the end colour.
 */
public class ColorShades {

    private int startColor;
    private int endColor;
    private float progress;

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getBlendedColor() {
        int blended = 0;
        // Shifts 0, 8, 16 and 24 reach blue, green, red and alpha; >>> keeps alpha's sign bit from
        // spreading.
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startColor >>> shift) & 0xFF;
            int end = (endColor >>> shift) & 0xFF;
            // Example: start 0x00, end 0xFF, progress 0.5 gives 127.5, which rounds to 128 (0x80).
            int channel = Math.round(start + (end - start) * progress);
            blended |= (channel & 0xFF) << shift;
        }
        return blended;
    }
}
