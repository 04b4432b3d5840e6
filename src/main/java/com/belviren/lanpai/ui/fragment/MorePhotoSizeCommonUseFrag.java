/*
 * Shows one category's goods in a list inside MorePhotoSizeActivity and reports the chosen counts
 * to the rest of the app over EventBus. initParam copies the category name and the activity's
 * goods list into the view model before initData asks it to load. When the view model flips
 * loadCompleted, showGoods hands categoryGoods.goodsArray to a lazily built adapter and posts a
 * MorePhotoSizeEvent. Each row's count change is written onto its Goods and posted the same way,
 * so subscribers receive this category's whole current list. Status changes are mirrored onto the
 * status layout, and page views are tracked on resume and pause.
 */
package com.belviren.lanpai.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.event.MorePhotoSizeEvent;
import com.belviren.lanpai.databinding.LayoutMorePhotoSizeListviewBinding;
import com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeActivity;
import com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeCommonUseViewModel;
import com.belviren.lanpai.ui.holder.ItemOrderPerGoodsHolder;
import com.tencent.stat.StatService;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class MorePhotoSizeCommonUseFrag extends BaseFragment<LayoutMorePhotoSizeListviewBinding, MorePhotoSizeCommonUseViewModel> {
    private MorePhotoSizeCommonUseAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        viewModel.loadGoods();
    }
    @Override
    public void initParam() {
        super.initParam();
        // Both values come from the host activity, so this fragment must be attached to a
        // MorePhotoSizeActivity by now; any other host fails the cast with ClassCastException.
        viewModel.categoryName = getCategoryName();
        viewModel.selectedGoods = ((MorePhotoSizeActivity)getActivity()).getGoodsList();
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //loadMore
        viewModel.uiChangeObservable.loadCompleted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag only signals completion, so the goods are read from the view model's
                // categoryGoods rather than from the callback.
                showGoods(viewModel.categoryGoods.goodsArray);
                // Resetting the flag lets the next completion set it to a changed value again, so
                // this callback fires anew.
                viewModel.uiChangeObservable.loadCompleted.set(false);
            }
        });
        viewModel.uiChangeObservable.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.statusLayout.setStatus(viewModel.uiChangeObservable.status.get());
            }
        });
    }

    /**get current page item category.*/
    public String getCategoryName(){
        // The activity resolves the name from this fragment instance, so each page of the activity
        // can map to its own category.
        return ((MorePhotoSizeActivity)getActivity()).getCategoryName(this);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.layout_more_photo_size_listview;
    }
    /**
     * One shared key for both begin and end tracking, so StatService can pair the two calls for
     * this page.
     */
    private static final String pageName = MorePhotoSizeCommonUseFrag.class.getSimpleName();
    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage( getActivity(), pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage( getActivity(), pageName);
    }

    /*Fill in goods data*/
    private void showGoods(List<Goods> list) {
        // The first result creates and attaches the adapter; later results swap its data and
        // redraw, keeping the same adapter on the list view.
        if(adapter==null){
            adapter = new MorePhotoSizeCommonUseAdapter(list);
            binding.listView.setAdapter(adapter);
        }else{
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        // Posted after every fill, so subscribers get the list even before any count has changed.
        postCategoryEvent(adapter);
    }
    class MorePhotoSizeCommonUseAdapter extends SuperBaseAdapter<Goods> {
        MorePhotoSizeCommonUseAdapter(List<Goods> data) {
            super(data);
        }

        /*加载更多数据*/
        @Override
        protected List<Goods> loadData() {
            // Paging asks the view model for more goods, handing it the adapter's current list.
            return viewModel.loadMoreGoods(data);
        }

        @Override
        public BaseHolder<Goods> createHolder() {
            return new ItemOrderPerGoodsHolder(getContext()){
                @Override
                public OrderPerProductCallback getCallback() {
                    return new ItemOrderPerGoodsHolder.OrderPerProductCallback() {
                        public int getCurNum(Goods product) {
                            // Rows show the count stored on the Goods itself, so a redrawn row
                            // shows whatever onPhotoCountChanged last set.
                            return product.currentCount;
                        }

                        public int getMaxNum(Goods product) {
                            return 999;
                        }

                        @Override
                        public void onCountChanged(int color, int count) {
                        }

                        @Override
                        public void onPhotoCountChanged(int num) {
                            // data here is a single Goods, the item bound to this holder, not the
                            // adapter's list.
                            Goods product = data;
                            product.currentCount = num;
                            // The count is always stored on the goods item and reported as this
                            // page's category event, including when an item is lowered to 0.
                            postCategoryEvent(MorePhotoSizeCommonUseAdapter.this);
                        }
                    };
                }
            };
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }

    /*通过EventBus发送eventbus事件*/
    private void postCategoryEvent(MorePhotoSizeCommonUseAdapter adapter){
        MorePhotoSizeEvent event = new MorePhotoSizeEvent();
        // One event always describes one category: its name plus the list from adapter.getData().
        event.categoryName = getCategoryName();
        event.mGoodsBeanList = adapter.getData();
        EventBus.getDefault().post(event);
    }
}
