/*
 * Shows one goods entry in a RecyclerView row as a name plus a formatted width and height line.
 * When the row is tapped, it logs an analytics event, records the goods in the shared Model and
 * opens the picture-taking guide for that goods. The constructor binds the views and registers the
 * holder as the row's click listener once. bindGoods must run before any tap, since onClick reads
 * the goods that bindGoods stores.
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

public class ItemBottomSheetGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_des)
    public TextView tvGoodsDes;


    /**
     * Kept from the constructor for string lookups, the analytics call and starting the guide
     * activity.
     */
    private Context context;
    /**
     * Replaced on each bindGoods call, so a recycled row acts on the goods it currently shows; it
     * is null until the first bind.
     */
    private Goods currentGoods;

    public ItemBottomSheetGoodsHolder(Context context, View itemView) {
        super(itemView);
        // Fills tvGoodsName and tvGoodsDes from itemView; they must be bound before bindGoods
        // writes to them.
        ButterKnife.bind(this, itemView);
        this.context = context;
        itemView.setOnClickListener(this);
    }

    public void bindGoods(Goods goods) {
        currentGoods = goods;
        tvGoodsName.setText(goods.goodsName);
        // Width and height are passed as format arguments to the goods_size_description2 string.
        tvGoodsDes.setText(context.getString(R.string.goods_size_description2, goods.photoWidth, goods.photoHeight));

    }

    @Override
    public void onClick(View v) {
        //埋点
        String key = context.getResources().getString(R.string.home_page_common);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The event name doubles as the single attribute key and its value.
        hashMap.put(key, key);
        MobclickAgent.onEventObject(context, key, hashMap);

        // The goods goes into the shared Model and is also handed directly to the guide activity.
        Model.getInstance().addCurrentGoods(currentGoods);
        TakePictureGuideActivity.start(context, currentGoods);
    }
}
