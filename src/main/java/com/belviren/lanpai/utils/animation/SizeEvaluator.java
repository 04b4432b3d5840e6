/*
 * Linearly interpolates a Size for property animations, returning the endpoint objects themselves
 * outside (0, 1).
 */
package com.belviren.lanpai.utils.animation;

import android.animation.TypeEvaluator;

/**
 *  Description:  view 的长宽属性动画
 */

public class SizeEvaluator implements TypeEvaluator<Size> {
    @Override
    public Size evaluate(float fraction, Size startValue, Size endValue) {
        if(fraction <=0 ) {
            return startValue;
        }
        if(fraction >= 1) {
            return endValue;
        }
        // The cast truncates: width 100 to 200 at fraction 0.255 gives 125.5, which is stored as
        // 125.
        int width = (int) (startValue.getWidth() + (endValue.getWidth() - startValue.getWidth()) * fraction);
        int height = (int) (startValue.getHeight() + (endValue.getHeight() - startValue.getHeight()) * fraction);
        return new Size(width, height);
    }
}
