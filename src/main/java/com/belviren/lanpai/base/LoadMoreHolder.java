/*
 * Footer holder for load-more lists that shows one of three panels depending on an integer state.
 * bindData hides all panels, stores the state and then shows the panel that matches it.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;

/**
 * The bound fields have no initializers, so the values ButterKnife sets during the superclass
 * constructor are not overwritten afterwards.
 */
public class LoadMoreHolder  extends BaseHolder<Integer> {


    @BindView(R.id.item_loadmore_container_loading)
    protected LinearLayout mItemLoadmoreContainerLoading;
    @BindView(R.id.item_loadmore_container_retry)
    protected LinearLayout mItemLoadmoreContainerRetry;
    @BindView(R.id.item_loadmore_tv_retry)
    protected TextView mItemLoadmoreTvRetry;
    @BindView(R.id.item_empty)
    protected TextView mItemEmpty;

    //需要在MoreHolder中暴露用于点击事件访问的变量
    public int loadState = 0;

    public LoadMoreHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        //创建需要加载的布局
        View view = View.inflate(context, R.layout.item_load_more, null);
        // Binding happens inside createView, which BaseHolder's constructor calls, so the views
        // are set before any bindData.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void bindData(Integer data) {
//        在绑定数据的时候，增加数据控制，将参数转换为全局变量，便于点击回调中更新布局。
        loadState = data;
        // All panels are hidden first. Any state other than 0, 1 or 2 leaves the footer blank, and
        // for example bindData(1) shows only the retry panel.
        mItemLoadmoreContainerLoading.setVisibility(View.GONE);
        mItemLoadmoreContainerRetry.setVisibility(View.GONE);
        mItemEmpty.setVisibility(View.GONE);
        switch (data) {
            case 0: // 加载中
                mItemLoadmoreContainerLoading.setVisibility(View.VISIBLE);
                break;
            case 1: // 加载失败，重试
                mItemLoadmoreContainerRetry.setVisibility(View.VISIBLE);
                break;
            case 2: // 没有更多数据
                mItemEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }
}
