/*
 * Builds an ItemProductView for one Goods. On a tap it can report the tap to the server, then
 * records the goods in the shared Model and opens the picture-taking guide. trackClicks is fixed
 * at construction. Each bindData call stores the goods and attaches the single shared click
 * listener.
 */
package com.belviren.lanpai.ui.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.belviren.lanpai.base.BaseRecycleHolderBuilder;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.lanpai.ui.view.ItemProductView;

import java.util.HashMap;

public class ItemGoodsViewHolder extends BaseRecycleHolderBuilder<Goods> {

    //是否追踪点击操作
    private final boolean trackClicks;


    /**
     * Set by bindData and read for the goods_id sent in the click report.
     */
    private Goods currentGoods;
    private boolean enabled = true;


    public ItemGoodsViewHolder(Context context, boolean trackClick) {
        super(context);
        trackClicks = trackClick;
    }

    @Override
    public View createView() {
        return new ItemProductView(context);
    }

    @Override
    public void bindData(Goods data) {
        currentGoods = data;
        // The cast relies on view being the ItemProductView that createView returns.
        final ItemProductView itemProductView = (ItemProductView) view;
        itemProductView.setGoodsItem(data);
        itemProductView.setOnClickListener(clickListener);
    }

    /**
     * One listener instance is reused across binds; it reads currentGoods when the click happens,
     * so it follows the latest bind.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onClick(View v) {
            //上传点击统计
            if (trackClicks) {
                HashMap map = new HashMap<>();
                map.put("goods_id", currentGoods.goodsId);
                // The report is fire-and-forget. Its result and any error are ignored, and the
                // call is asynchronous, so navigation below proceeds whether or not it succeeds.
                ApiClient.getInstance().getApiService().hotGoodsRecord(ApiClient.buildRequestBody(map))
                        .concatMap(new HandleRetFunction())
                        .compose(new IoMainScheduler())
                        .subscribe(bean -> {

                        }, throwable -> {

                        });
            }

            // Runs whether or not trackClicks is set.
            Model.getInstance().addCurrentGoods(data);
            TakePictureGuideActivity.start(context, data);
        }
    };
}
