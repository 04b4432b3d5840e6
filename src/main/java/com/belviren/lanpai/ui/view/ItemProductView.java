/*
 * Renders one product card: the name, a size line formatted from the photo width and height, and
 * one colour marker for each background colour the product offers. setGoodsItem relies on the
 * constructor having inflated and bound the views. It can be called again when the card is reused,
 * because it sets each marker to visible or gone every time.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Goods;

public class ItemProductView extends RelativeLayout {

    @BindView(R.id.item_hint_red)
    ImageView hintRed;
    @BindView(R.id.item_hint_white)
    ImageView hintWhite;
    @BindView(R.id.item_hint_blue)
    ImageView hintBlue;
    @BindView(R.id.item_hint_gray)
    ImageView hintGray;
    @BindView(R.id.item_title)
    TextView title;
    @BindView(R.id.item_subheading)
    TextView subheading;

    public ItemProductView(Context context) {
        this(context, null);
    }

    public ItemProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_product_view, this);
        ButterKnife.bind(this);
    }


    public void setGoodsItem(Goods goods) {
        title.setText(goods.goodsName);
        // Width and height go to the goods_size_description string resource as format arguments,
        // in that order.
        subheading.setText(getContext().getString(R.string.goods_size_description, goods.photoWidth, goods.photoHeight));

        // 背景色编号：0 蓝，1 白，2 红，3 灰
        boolean blue = goods.bgClrJson.contains(0);
        // goods and its bgClrJson must be non-null; each int is boxed before contains, so codes
        // [0, 2] show blue and red and hide white and gray.
        hintBlue.setVisibility(blue ? View.VISIBLE : View.GONE);

        boolean red = goods.bgClrJson.contains(2);
        hintRed.setVisibility(red ? View.VISIBLE : View.GONE);

        boolean white = goods.bgClrJson.contains(1);
        hintWhite.setVisibility(white ? View.VISIBLE : View.GONE);

        boolean gray = goods.bgClrJson.contains(3);
        hintGray.setVisibility(gray ? View.VISIBLE : View.GONE);
    }
}
