/*
 * Adapter that adds one trailing row, view type 1, when load-more or empty mode is enabled, shown
 * by a RecyclerLoadMoreHolder bound to the subclass's AddPic. Binding that row can call loadMore,
 * which marks the footer as loading and runs a LoadMoreTask on a background pool. The task calls
 * loadData, sets loadState from the result, then posts to the main thread to append items, rebind
 * the footer and clear the task field. loadState is shared between the two threads, and
 * loadMoreTask being non-null blocks a second load. Subclasses enable these features by overriding
 * the hooks, which default to off, null and a page size of 10.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.utils.ThreadUtils;

import java.util.Collections;
import java.util.List;

/**
 * 使用loadMoreHolder支持RecyclerViewAdapter
 */

public abstract class LoadMoreRecycleViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    /**
     * Non-null from the start of a load until its result has been applied on the main thread.
     */
    LoadMoreTask loadMoreTask;
    private RecyclerLoadMoreHolder loadMoreHolder;
    // 0：加载中，1：加载失败，2：没有更多数据
    private volatile int loadState = 0;
    private AddPic loadMorePic;

    public LoadMoreRecycleViewAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * <p>解决如何确认holder的问题</p>
     */
    public RecyclerLoadMoreHolder getLoadMoreHolder() {
        // Created lazily with the application context. Its callback's onLoadMore calls this
        // adapter's loadMore.
        if (loadMoreHolder == null) {
            loadMoreHolder = new RecyclerLoadMoreHolder(BaseApplication.getContext()) {
                @Override
                public AddPicLoadMoreCallback getLoadMoreCallback() {
                    return new AddPicLoadMoreCallback() {
                        @Override
                        public void onLoadMore() {
                            loadMore();
                        }
                    };
                }
            };
        }
        return loadMoreHolder;
    }

    @Override
    public int getItemCount() {
        if (!isEmptyEnabled() && !isLoadMoreEnabled()) return super.getItemCount();
        // Example: 5 items with load-more enabled gives 6 rows, and the row at position 5 is the
        // footer.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if ((isLoadMoreEnabled() || isEmptyEnabled()) && position == getItemCount() - 1) {
            return 1;//1表示条目为loadMore
        } else {
            return super.getItemViewType(position);//0表示普通条目
        }
    }

    /**
     * <p>解决onCreateViewHolder如何在使用 super调用默认创建方法之前 ，加载布局进行拦截</p>
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isLoadMoreEnabled() || isEmptyEnabled()) {
            switch (viewType) {
                case 1:
                    // The cache is cleared so each footer view holder creates a new
                    // RecyclerLoadMoreHolder, and loadMoreHolder always points to the latest
                    // footer.
                    loadMoreHolder = null;
                    loadMoreHolder = getLoadMoreHolder();
                    RecyclerView.ViewHolder recyclerViewHolder = loadMoreHolder.getRecyclerViewHolder();
                    return recyclerViewHolder;//1表示条目为loadMore
            }
        }
        return super.onCreateViewHolder(parent, viewType);//0表示普通条目
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);//0表示普通条目，1表示加载更多
        if (type == 1) {
            BaseRecycleHolderBuilder.Holder builderHolder = ((BaseRecycleHolderBuilder.Holder) holder);
            builderHolder.itemView.setVisibility(View.VISIBLE);
            // Empty mode comes first, and getAddPic must return an object here because its state
            // is written directly.
            if (isEmptyEnabled()) {
                //如果是数据为空页面 根据具体ui还是空视图
                AddPic addPic = getAddPic();
                addPic.state = 2;
                builderHolder.bindData(addPic);
            } else if (getItemCount() > getPageSize() && isLoadMoreEnabled()) {
                //加载中或加载失败时继续加载
                if (loadState == 0 || loadState == 1) {
                    AddPic loadMorePic = getAddPic();
                    builderHolder.bindData(loadMorePic);
                    loadMore();
                }
            } else if (getAddPic() != null) {
                getAddPic().state = 2;
                builderHolder.bindData(getAddPic());
            } else {
                builderHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected void loadMore() {
        // Resets the state and rebinds the footer to loading before the task starts, so the user
        // sees loading right away.
        if (loadMoreTask == null) {//保证只有一个线程操作对象
            //在加载之前,初始化状态，显示正在加载ui
            loadState = 0;
            AddPic addPic = getAddPic();
            if (addPic != null) {
                addPic.state = loadState;
            }
            getLoadMoreHolder().bindData(addPic);
            loadMoreTask = new LoadMoreTask();
            ThreadUtils.runOnLargePool(loadMoreTask);
        }
    }

    public LoadMoreResult<T> loadData() {
        // The default returns null, which the task treats as a failure (state 1).
        return null;
    }

    public AddPic getAddPic() {
        return null;
    }

    public int getPageSize() {
        return 10;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public boolean isEmptyEnabled() {
        return false;
    }

    /**
     * <p>异步加载更多数据的任务</p>
     */
    private class LoadMoreTask implements Runnable {
        private final int pageSize = getPageSize();

        @Override
        public void run() {
            // Mapping from result to state: null gives 1, a full page gives 0 (more may follow), a
            // partial page gives 2 (no more), and an exception gives 1. With pageSize 10, 10 items
            // give state 0 and 3 items give state 2.
            LoadMoreResult<T> loaded = null;
            try {
                loaded = loadData();
//                这个结果表示到底还有没有更多数据
                if (loaded == null) {
                    loadState = 1;
                } else {
                    //判断是否还有下一页
                    if (loaded.isFull()) {//isFull是根据加载条数和每页加载数来判断的
                        loadState = 0;
                    } else {
                        loadState = 2;
                    }
                }
            } catch (Exception error) {
                error.printStackTrace();
                loadState = 1;
            }
            final LoadMoreResult<T> loadMoreResult = loaded;
//            必须在主线程中更新界面
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    //step1:将加载到的数据添加到列表
                    if (loadMoreResult != null && loadMoreResult.items.size() != 0) {
                        // Appends directly to items, so the adapter's list must be mutable.
                        items.addAll(loadMoreResult.items);
                        notifyDataSetChanged();
                    }
                    //step2:更新加载更多条目的状态
                    loadMorePic = getAddPic();
                    if (loadMorePic != null) {
                        loadMorePic.state = loadState;
                        getLoadMoreHolder().bindData(loadMorePic);
                    }
                    //step3：任务结束，置空以便下次加载
                    loadMoreTask = null;
                }
            });
        }
    }

    /**
     * <p>加载结果</p>
     */
    public static final class LoadMoreResult<T> {
        final List<T> items;
        final int pageSize;

        public LoadMoreResult(List<T> items, int pageSize) {
            // A null list becomes an empty list, so items is never null.
            this.items = items == null ? Collections.<T>emptyList() : items;
            this.pageSize = pageSize;
        }

        /**
         * @return true 表示还有下一页
         */
        public final boolean isFull() {
            // Example: 10 items with pageSize 10 is full, and 9 is not. A pageSize of 0 or less
            // always counts as full.
            return items.size() >= pageSize;
        }
    }

    /**
     * Only stores the state. The footer shows it the next time it is bound.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }
}
