/*
 * Shows a category page of goods with an auto-scrolling banner carousel above a paged list. The
 * view model's observable fields and lists drive the screen: callbacks registered in
 * initViewObservable copy the refreshing flag and status into the layout, and rebuild the banner
 * pager or the goods adapter whenever items are inserted. The carousel advances through
 * bannerHandler, which delivers message 113 after five seconds and runs ChangeBannerTask. The
 * touching and destroyed flags, set by the pager's touch listener and by onDestroy, make that task
 * stop. Further goods pages come from the adapter's loadData through the view model's
 * fetchGoodsPage.
 */
package com.belviren.lanpai.ui.activity.commonUsed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.base.LoadMoreRecycleViewAdapter;
import com.belviren.lanpai.bean.bean.Banner;
import com.belviren.lanpai.bean.bean.Category;
import com.belviren.lanpai.bean.bean.GetCategoryGoods;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.databinding.ActivityCommonUsedPhotoSizeBinding;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.belviren.lanpai.ui.adapter.GoodsListAdapter;
import com.belviren.lanpai.ui.adapter.PromotionInformationAdapter;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.ui.indicator.IconPageIndicator;
import com.belviren.lanpai.ui.view.ScrollViewPager;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Description :常用证件照 页面
 */
public class CommonUsedPhotoSizeActivity extends BaseActivity<ActivityCommonUsedPhotoSizeBinding, CommonUsedPhotoSizeViewModel> {

    /**
     * Rebuilt by showBanners on each banner insertion with one ImageView per banner; the list is
     * cleared and refilled rather than replaced.
     */
    private List<View> bannerViews;
    private PromotionInformationAdapter bannerAdapter;
    private GoodsListAdapter goodsAdapter;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the banner pager; while it is
     * set, ChangeBannerTask does not advance, so the carousel never moves under the finger.
     */
    private boolean touching=false;
    /**
     * Set in onDestroy so that a message still queued on bannerHandler neither advances nor
     * reschedules the carousel once the activity is gone.
     */
    private boolean destroyed=false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_used_photo_size;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    protected void initTitleBar() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        // A missing category gives an empty title rather than a null one.
        if (null != viewModel) {
            Category category= viewModel.category;
            String categoryName=category!=null?category.categoryName:"";
            binding.titleBar.setTitleText(categoryName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Passing true clears any existing goods and banners before the first page is added.
        viewModel.loadGoods(true);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The category from the launching intent is read by loadGoods, showBanners and
        // initTitleBar; it is null if the extra is absent.
        viewModel.category = (Category) getIntent().getSerializableExtra("INTENT_CATEGORY");
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initTitleBar();
        // Scroll gestures on the goods list are not dispatched as nested scrolling to a parent.
        binding.containerBinding.commonUsedPhotoSizeList.setNestedScrollingEnabled(false);
        binding.containerBinding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Keeps the spinner in step with the view model; loadGoods clears the flag on
                // completion or error.
                binding.containerBinding.refreshLayout.setRefreshing(viewModel.refreshing.get());
            }
        });

        viewModel.bannersEmpty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableBoolean observableBoolean=(ObservableBoolean)observable;
                // ObservableBoolean notifies only when its value changes, so this runs when
                // banners go from present to none; showBanners then gets an empty list and hides
                // the container.
                if (observableBoolean.get()) {
                    showBanners(viewModel.banners);
                }
            }
        });

        viewModel.banners.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Banner>>() {
            @Override
            public void onItemRangeInserted(ObservableList<Banner> list, int i, int i1) {
                if (list != null) {
                    // subList over the whole list hands showBanners every banner, not just the
                    // inserted range, so the carousel is rebuilt from the full list each time.
                    List<Banner> data = list.subList(0, list.size());
                    showBanners(data);
                }
            }

            @Override
            public void onChanged(ObservableList<Banner> list) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Banner> list, int i, int i1) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<Banner> list, int i, int i1, int i2) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Banner> list, int i, int i1) {

            }
        });

        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Copies loading, empty, error or success into the status layout.
                binding.statusLayout.setStatus(viewModel.status.get());
            }
        });

        viewModel.goodsList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Goods>>() {
            @Override
            public void onItemRangeInserted(ObservableList<Goods> list, int i, int i1) {
                // As with banners, the whole list goes to showGoods, which either creates the
                // adapter or replaces its items.
                List<Goods> data = list.subList(0, list.size());
                showGoods(data);
            }

            @Override
            public void onChanged(ObservableList<Goods> list) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Goods> list, int i, int i1) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<Goods> list, int i, int i1, int i2) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Goods> list, int i, int i1) {

            }
        });

    }

    /**
     * Returns early, hiding the container, for a null or empty list. Otherwise it builds one
     * rounded, clickable image per banner, binds or refreshes the pager and indicator, and
     * restarts the five-second timer.
     */
    private void showBanners(List<Banner> banners){
        // Banners are only shown for the visa category, or when no category is known
        if (null == banners || banners.size() == 0 || (viewModel != null && viewModel.category != null && !"各国签证".equals(viewModel.category.categoryName))) {
            binding.containerBinding.bannerContainer.setVisibility(View.GONE);
            return;
        }
        final IconPageIndicator indicator = binding.containerBinding.promotionIndicator;
            if (bannerViews == null) {
                bannerViews = new ArrayList<>();
            } else {
                bannerViews.clear();
            }
            for (int i = 0; i < banners.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions requestOptions = new RequestOptions();
                // Glide applies CenterCrop first and then rounds the corners with a radius of 10
                // pixels, so the corners are cut from the cropped image.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                requestOptions.transform(new CenterCrop(), roundedCorners);
                final Banner banner=banners.get(i);
                String bannerImageUrl = banner.imgUrl;
                // Loading through the application context ties the request to the application
                // rather than to this activity.
                Glide.with(BaseApplication.applicationContext).load(bannerImageUrl).apply(requestOptions).into(imageView);
                final String actUrl = banner.actUrl;
                imageView.setOnClickListener(v -> {
                    // Taps on a banner without an action URL are ignored and send no analytics
                    // event.
                    if (TextUtils.isEmpty(actUrl)){
                        return;
                    }
                    // The event uses the banner1 string both as its id and as its single map
                    // entry, and is logged before the URL opens in the web view.
                    String banner1 = getString(R.string.banner1);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(banner1,banner1);
                    MobclickAgent.onEventObject(CommonUsedPhotoSizeActivity.this, banner1, map);
                    WebViewActivity.start(CommonUsedPhotoSizeActivity.this, actUrl,"");
                });
                bannerViews.add(imageView);
            }
            ScrollViewPager viewPager = binding.containerBinding.promotionInformation;

            // The adapter and indicator are bound to the pager only on the first call; later
            // rebuilds just notify them.
            if (null==bannerAdapter){
                bannerAdapter = new PromotionInformationAdapter(bannerViews);
                viewPager.setAdapter(bannerAdapter);
                indicator.setViewPager(viewPager);
            }else {
                bannerAdapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
            }
            binding.containerBinding.bannerContainer.setVisibility(View.VISIBLE);
            // A single banner gets no indicator, and ChangeBannerTask will not advance it.
            indicator.setVisibility(banners.size() > 1 ? View.VISIBLE : View.GONE);
            // Removing before sending leaves at most one pending message 113, so repeated rebuilds
            // do not stack several timers.
            bannerHandler.removeMessages(113);
            bannerHandler.sendEmptyMessageDelayed(113,5000);
        // Returning false lets the pager still receive the events and handle swipes; the listener
        // only pauses the timer on touch and restarts a full five-second delay on release or
        // cancel.
        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    touching=true;
                    bannerHandler.removeMessages(113);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching=false;
                    bannerHandler.removeMessages(113);
                    bannerHandler.sendEmptyMessageDelayed(113,5000);
                    break;
            }
            return false;
        });
    }

    /**
     * The first call creates the adapter with load-more on; later calls replace its items with the
     * full list.
     */
    private void showGoods(List<Goods> goodsList){
        if (null==goodsAdapter){
            goodsAdapter = new GoodsListAdapter(this,goodsList){
                @Override
                public boolean isLoadMoreEnabled() {
                    return true;
                }

                @Override
                public LoadMoreRecycleViewAdapter.LoadMoreResult<Goods> loadData() {
                    // The goodsId of the adapter's last item is the cursor for the next page, and
                    // fetchGoodsPage blocks until the response arrives; the page's goods and
                    // pageSize go back to the adapter.
                    GetCategoryGoods getCategoryGoods = CommonUsedPhotoSizeActivity.this.viewModel.fetchGoodsPage(((Goods) goodsAdapter.getItems().get(goodsAdapter.getItems().size() - 1)).goodsId);
                    return new LoadMoreRecycleViewAdapter.LoadMoreResult<>(getCategoryGoods.goodsArray,getCategoryGoods.pageSize);
                }
            };
            binding.containerBinding.commonUsedPhotoSizeList.setLayoutManager(new LinearLayoutManager(this));
            binding.containerBinding.commonUsedPhotoSizeList.setAdapter(goodsAdapter);
        }else {
            goodsAdapter.setItems(goodsList);
        }
    }

    //================================================跑马灯相关===============================================
    private class ChangeBannerTask implements Runnable {

        /**
         * Advances one page, wrapping from the last view to the first, then reschedules itself
         * five seconds later. With 3 views and current item 2 it goes to 0. With 1 or 0 views it
         * clears pending messages, which ends the loop until showBanners starts it again.
         */
        @Override
        public void run() {
            // Returning here sends no new message; the ACTION_UP or ACTION_CANCEL handler restarts
            // the timer.
            if (touching){
                return;
            }
            ViewPager viewPager = binding.containerBinding.promotionInformation;
            if (null == viewPager) {
                return;
            }
            if (destroyed){
                return;
            }
            if (null!=bannerAdapter && bannerAdapter.views!=null && bannerAdapter.views.size()>1){
                if (viewPager.getCurrentItem() == bannerAdapter.views.size() - 1) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                bannerHandler.sendEmptyMessageDelayed(113,5000);
            }else {
                bannerHandler.removeMessages(113);
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Only message 113 is handled, and each one runs one ChangeBannerTask, which
     * schedules the next.
     */
    Handler bannerHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what== 113){
                ThreadUtils.runOnMainThread(new ChangeBannerTask());
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The flag is set here as well as shown by the SwipeRefreshLayout; loadGoods clears it
            // when the request finishes.
            viewModel.refreshing.set(true);
            viewModel.loadGoods(true);
            if (null != goodsAdapter){
                // Sets the adapter's load state back to 0 alongside the fresh first page.
                goodsAdapter.setLoadState(0);
            }
        }
    };
}
