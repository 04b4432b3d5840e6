/*
 * A ViewGroup whose onLayout does nothing, so any children added to it are never given positions.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutAddPrintPhoto extends ViewGroup {

    public LayoutAddPrintPhoto(Context context) {
        super(context);
    }

    public LayoutAddPrintPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
    }

}
