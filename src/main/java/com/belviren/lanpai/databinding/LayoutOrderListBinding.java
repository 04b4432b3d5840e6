/*
 * Declares the views and the view-model slot of the order list layout: a RecyclerView, a header
 * TextView and a TwinklingRefreshLayout, which a subclass constructor passes in after finding them
 * in the inflated tree. LayoutOrderListBindingImpl implements setViewModel and stores the model in
 * the Bindable mViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belviren.lanpai.ui.activity.orderlist.OrderListViewModel;

public abstract class LayoutOrderListBinding extends ViewDataBinding {
    protected LayoutOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView textView, TwinklingRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.refreshLayout = refreshLayout;
    }
    @Bindable
    protected OrderListViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);
}
