/*
 * Adapter base over a List<T>. It creates one holder builder per view holder and binds each
 * position by casting the holder to BaseRecycleHolderBuilder.Holder. Positions past the list go to
 * an overridable hook.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Every holder this adapter handles must be a BaseRecycleHolderBuilder.Holder, because
 * onBindViewHolder casts to that type without a check.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    public List<T> items;
    private RecyclerView.ViewHolder currentHolder;
    protected Context context;

    public BaseRecyclerViewAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows beyond the list, added by subclasses through getItemCount, go to
        // onBindExtraViewHolder, which does nothing by default.
        if (position < items.size()) {
            ((BaseRecycleHolderBuilder.Holder) holder).bindData(items.get(position));
        } else {
            onBindExtraViewHolder((BaseRecycleHolderBuilder.Holder)holder , position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here, and each created holder gets a new builder from the subclass.
        BaseRecycleHolderBuilder builder = createHolderBuilder();
        currentHolder = builder.getRecyclerViewHolder();
        return currentHolder;
    }

    public void onBindExtraViewHolder(BaseRecycleHolderBuilder.Holder holder , int position){

    }

    public abstract BaseRecycleHolderBuilder<T> createHolderBuilder();
}
