/*
 * Shows a grid of goods, with each cell built by ItemHomeGoodsHolder through an inner adapter, and
 * sizes two divider lines to match the grid. After each bind the holder waits for the next global
 * layout pass. It then sets the height of both lines to the grid's measured height and offsets
 * them from the screen edges by a third of the width left after 30 dp.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.utils.ScreenUtil;

import java.util.List;

public class FirstProductListHolder extends BaseHolder<List<Goods>> {

    @BindView(R.id.first_product_list)
    GridView mFirstProductList;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.left_line)
    View mLeftLine;
    @BindView(R.id.right_line)
    View mRightLine;

    public FirstProductListHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.holder_first_product_view, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(List<Goods> data) {
        // A new adapter is created on every bind rather than updating the old one.
        FirstProductListAdapter adapter = new FirstProductListAdapter(data);
        mFirstProductList.setAdapter(adapter);
        // Removing before adding keeps at most one pending registration, so repeated binds before
        // a layout pass do not stack up listeners.
        mFirstProductList.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        mFirstProductList.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    class FirstProductListAdapter extends SuperBaseAdapter<Goods> {

        public FirstProductListAdapter(List<Goods> data) {
            super(data);
        }

        @Override
        public BaseHolder<Goods> createHolder() {
            return new ItemHomeGoodsHolder(FirstProductListHolder.this.context);
        }
    }


    /**
     * Runs only once per registration and unregisters itself on the first layout, because the
     * grid's height is only valid after it has been measured.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mFirstProductList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            updateLineLayout();
        }
    };

    private void updateLineLayout() {
        int screenWidth = ScreenUtil.getInstance().getScreenWidth();
        int height = mFirstProductList.getHeight();
        RelativeLayout.LayoutParams layoutParamsLeft = (RelativeLayout.LayoutParams) mLeftLine.getLayoutParams();
        // Example: a 1080 px screen where 30 dp is 90 px gives (1080 - 90) / 3 + 0.5 = 330.5,
        // which truncates to 330 px; adding 0.5 rounds these positive values to the nearest pixel.
        layoutParamsLeft.leftMargin = (int) ((screenWidth - ScreenUtil.dpToPx(30.0F)) * 1f / 3 + 0.5f);
        layoutParamsLeft.height = height;
        mLeftLine.setLayoutParams(layoutParamsLeft);

        RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) mRightLine.getLayoutParams();
        // Uses the same offset measured from the right edge, so together the two lines split the
        // reduced width into thirds.
        layoutParamsRight.rightMargin = (int) ((screenWidth - ScreenUtil.dpToPx(30.0F)) * 1f / 3 + 0.5f);
        layoutParamsRight.height = height;
        mRightLine.setLayoutParams(layoutParamsRight);

    }
}
