/*
 * Shows one category section of the home page: a title, a horizontal list of goods and a "more"
 * link. bindData stores the section bean, sets the title and builds a GoodsAdapter, which stamps
 * the section's categoryType onto each goods item and chooses an optional badge by position.
 * Tapping "more" maps categoryType to a category index, logs a Umeng event and opens that category
 * in MainActivity.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.NewGoodsBean;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class HomePageGoodsHolder extends BaseHolder<NewGoodsBean> {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_more)
    View more;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set by bindData and read by onClick, so a click before the first bind would find it null.
     */
    private NewGoodsBean goodsInfo;
    private GoodsAdapter goodsAdapter;

    public HomePageGoodsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(super.context, R.layout.home_page_goods_view, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.ll_more)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_more) {
            String eventId;
            int type = 0;
            // Mapping: type 1 opens index 2, type 2 opens index 1 and type 3 opens index 0. Any
            // other value falls back to index 2 with the same event as type 1. These are the same
            // indices CategoryGoodsHolder uses for its tiles.
            switch (goodsInfo.categoryType) {
                case 1://常用尺寸
                    type = 2;
                    eventId = super.context.getResources().getString(R.string.home_page_common);
                    break;
                case 2://签证材料
                    type = 1;
                    eventId = super.context.getResources().getString(R.string.home_page_visa);
                    break;
                case 3://证件材料
                    type = 0;
                    eventId = super.context.getResources().getString(R.string.home_page_certificate);
                    break;
                default:
                    type = 2;
                    eventId = super.context.getResources().getString(R.string.home_page_common);
            }
            HashMap<String, Object> eventMap = new HashMap<String, Object>();
            eventMap.put(eventId, eventId);
            MobclickAgent.onEventObject(super.context, eventId, eventMap);
            MainActivity.startCategory(super.context, type);
        }
    }

    @Override
    public void bindData(NewGoodsBean data) {
        this.goodsInfo = data;
        // Requires data and its categoryConf to be non-null.
        title.setText(data.categoryConf.categoryName);
        goodsAdapter = new GoodsAdapter(super.context, data.categoryType, data.goodsBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(super.context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);
        // With nested scrolling disabled, this horizontal list does not take part in nested
        // scrolling with its parent.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(goodsAdapter);
    }

    /**
     * Adapter for one section's goods; it holds the list it was given and writes categoryType into
     * those items.
     */
    public static class GoodsAdapter extends RecyclerView.Adapter<ItemHomePageGoodsHolder> {
        private final Context context;
        private final int categoryType;
        private final List<Goods> goodsList;

        public GoodsAdapter(Context context, int categoryType, List<Goods> goods) {
            this.context = context;
            this.categoryType= categoryType;
            this.goodsList = goods;
        }

        @Override
        public void onBindViewHolder(ItemHomePageGoodsHolder holder, int position) {
            Goods goods = goodsList.get(position);
            // Writes into the shared Goods object so the item holder can read the category from
            // the goods itself.
            goods.categoryType = categoryType;
            int label = 0;
            // Example: in a type 1 section the item at position 0 gets the recommend label, and in
            // a type 3 section the item at position 1 gets the hot label; every other item is
            // passed 0.
            if (goods.categoryType == 1 && position == 0) {//常用尺寸
                label = R.string.recommend;
            } else if (goods.categoryType == 3 && position == 1) {
                label = R.string.hot;
            }
            holder.bindGoods(goods, label);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no items instead of failing.
            if (goodsList != null) {
                return goodsList.size();
            }
            return 0;
        }

        @Override
        public ItemHomePageGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the view, since RecyclerView attaches items itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_page_goods, parent, false);
            return new ItemHomePageGoodsHolder(context, view);
        }

    }
}
