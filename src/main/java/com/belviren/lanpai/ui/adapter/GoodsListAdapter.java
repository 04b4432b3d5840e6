/*
 * Shows a list of Goods through LoadMoreRecycleViewAdapter, building each row with an
 * ItemGoodsViewHolder that gets this adapter's context and click-tracking flag.
 */
package com.belviren.lanpai.ui.adapter;

import android.content.Context;

import com.belviren.lanpai.base.AddPic;
import com.belviren.lanpai.base.BaseRecycleHolderBuilder;
import com.belviren.lanpai.base.LoadMoreRecycleViewAdapter;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.ui.holder.ItemGoodsViewHolder;

import java.util.List;

/**
 * Goods list: one ItemGoodsViewHolder row per goods; callers turn on paging by overriding
 * isLoadMoreEnabled and loadData.
 */
public class GoodsListAdapter extends LoadMoreRecycleViewAdapter<Goods> {

    //是否上传点击统计
    private final boolean trackClick;
    //加载更多条目的状态（加载中、失败、没有更多）
    private final AddPic loadMorePic = new AddPic();

    public GoodsListAdapter(Context context, List<Goods> items) {
        // Click tracking is off unless the three-argument constructor asks for it.
        this(context, items, false);
    }

    public GoodsListAdapter(Context context, List<Goods> items, boolean trackClick) {
        super(context, items);
        this.trackClick = trackClick;
    }

    @Override
    public BaseRecycleHolderBuilder<Goods> createHolderBuilder() {
        // The flag is fixed at construction, so every holder built here gets the same value.
        return new ItemGoodsViewHolder(context, trackClick);
    }

    @Override
    public AddPic getAddPic() {
        // Always the same instance, so state set on it stays across calls.
        return loadMorePic;
    }

    public void updateData(List<Goods> goods) {
        setItems(goods);
    }
}
