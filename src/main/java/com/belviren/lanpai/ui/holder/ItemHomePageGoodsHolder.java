/*
 * Home-page list row for one goods, showing its name, a size line and an optional tag label.
 * bindGoods takes a string resource id for the tag. A positive id shows the tag with that text,
 * with a red background for R.string.hot or a blue one for R.string.recommend; 0 or less hides the
 * tag. A tap logs an analytics event, records the goods in the shared Model and opens the
 * picture-taking guide.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ItemHomePageGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_des)
    public TextView tvGoodsDes;
    @BindView(R.id.tv_tag)
    public TextView tvTag;


    private Context context;
    /**
     * Replaced on every bindGoods call and read by onClick; it is null before the first bind.
     */
    private Goods currentGoods;

    public ItemHomePageGoodsHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        itemView.setOnClickListener(this);
    }

    public void bindGoods(Goods goods, int tagId) {
        currentGoods = goods;
        tvGoodsName.setText(goods.goodsName);
        tvGoodsDes.setText(context.getString(R.string.goods_size_description2, goods.photoWidth, goods.photoHeight));

        // setText with an int treats tagId as a string resource id, so the tag text comes from
        // resources.
        if (tagId > 0) {//Tag显示的内容
            tvTag.setText(tagId);
            //Tag的背景颜色
            switch (tagId) {
                case R.string.hot:
                    tvTag.setBackgroundResource(R.drawable.home_page_recommend_red_bg);
                    break;
                case R.string.recommend:
                    tvTag.setBackgroundResource(R.drawable.home_page_recommend_blue_bg);
                    break;
            }
            // Visibility is set on both branches, so a recycled row that showed a tag hides it
            // when the new goods has none.
            tvTag.setVisibility(View.VISIBLE);
        } else {//不显示Tag
            tvTag.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        //埋点
        String key = context.getResources().getString(R.string.home_page_common);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, key);
        MobclickAgent.onEventObject(context, key, hashMap);

        // The goods goes into the shared Model and is also handed directly to the guide activity.
        Model.getInstance().addCurrentGoods(currentGoods);
        TakePictureGuideActivity.start(context, currentGoods);
    }
}
