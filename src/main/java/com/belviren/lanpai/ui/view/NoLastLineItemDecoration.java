/*
 * Draws a horizontal divider drawable under each attached RecyclerView child except the last one,
 * spanning the list width inside its horizontal padding.
 */
package com.belviren.lanpai.ui.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 消除RecyclerView最后一项的分割线
 */
public class NoLastLineItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public NoLastLineItemDecoration(Drawable divider) {
        this.divider = divider;
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stops at childCount - 2: with five attached children, dividers go under indices 0 to 3,
        // and with zero or one child nothing is drawn. Indices are attached views, not adapter
        // positions.
        for (int i = 0; i <= childCount - 2 ; i++) {
            View childAt = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height; no item offsets reserve space for it.
            int childTop = childAt.getBottom() + params.bottomMargin;
            int childBottom = childTop + divider.getIntrinsicHeight();

            divider.setBounds(left,childTop,right,childBottom);
            divider.draw(c);
        }
    }
}
