/*
 * Shows one category's goods in a swipe-to-refresh list, with a rotating banner pager above it,
 * and drives both from the view model's observable fields. The category name travels in the
 * fragment arguments. It is copied into the view model in initParam, and initData then starts the
 * first-page load. Callbacks on the view model's goods and banners lists rebuild the list adapter
 * and the banner pages. The status and refreshing callbacks mirror those values into the status
 * layout and the refresh spinner. Banner auto-advance runs on handler message code 113, which
 * reschedules itself every 5000 ms until a touch, teardown or a single banner stops it.
 */
package com.belviren.lanpai.ui.fragment.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.belviren.lanpai.bean.bean.Banner;
import com.belviren.lanpai.bean.bean.GetCategoryGoods;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.databinding.FragmentGoodsListBinding;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.belviren.lanpai.ui.adapter.GoodsListAdapter;
import com.belviren.lanpai.ui.adapter.PromotionInformationAdapter;
import com.belviren.lanpai.ui.indicator.IconPageIndicator;
import com.belviren.lanpai.ui.view.ScrollViewPager;
import com.belviren.lanpai.utils.ThreadUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class GoodsListFragment extends BaseFragment<FragmentGoodsListBinding, GoodsListFragmentViewModel> {
    /**
     * Image views for the current banners; on each rebuild the same list is cleared and refilled
     * rather than replaced.
     */
    private List<View> bannerViews;
    private PromotionInformationAdapter promotionAdapter;

    private GoodsListAdapter adapter;
    /**
     * True between a pager ACTION_DOWN and the matching ACTION_UP or ACTION_CANCEL; while it is
     * true, ChangeBannerTask returns without advancing or rescheduling.
     */
    private boolean userTouching = false;
    /**
     * Set in onDestroy so that a banner tick already posted to the main thread does nothing after
     * teardown.
     */
    private boolean destroyed = false;

    /**
     * The system re-creates the page through this constructor and hands back its arguments, which
     * hold the name.
     */
    public GoodsListFragment() {
    }

    /**
     * Stores the name under "category_name", the key getCategoryName reads back; the view model
     * only receives it later, in initParam.
     */
    public GoodsListFragment(@NonNull String categoryName) {
        Bundle arguments = new Bundle();
        arguments.putString("category_name", categoryName);
        setArguments(arguments);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Drops pending message-113 ticks so the banner loop ends with the fragment.
        bannerHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_goods_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Passing true requests the first page, so the view model clears goods and banners before
        // refilling them.
        viewModel.loadGoods(true);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The load in initData sends category_name only when this is non-null, so the name must be
        // copied here first.
        viewModel.categoryName = getCategoryName();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.goodsList.setNestedScrollingEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        // Shown when the view model sets status to empty.
        binding.statusLayout.setEmptyLayout(R.layout.layout_category_empty_list);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback runs on whichever thread set refreshing, which may be the load-more
                // caller, so the spinner update is posted to the main thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefresh.setRefreshing(viewModel.refreshing.get());
                    }
                });
            }
        });
        viewModel.noBanner.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value triggers a rebuild, and with an empty banners list that
                // rebuild hides the container; a false value leaves the work to the insert
                // callback.
                if (((ObservableBoolean) sender).get()) {
                    refreshBanners(viewModel.banners);
                }
            }
        });
        // Only insertions are handled, so clearing the list changes nothing on screen until a
        // response adds banners again.
        viewModel.banners.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Banner>>() {
            @Override
            public void onChanged(ObservableList<Banner> sender) { }

            @Override
            public void onItemRangeChanged(ObservableList<Banner> sender, int positionStart, int itemCount) { }

            @Override
            public void onItemRangeInserted(ObservableList<Banner> sender, int positionStart, int itemCount) {
                if (sender != null) {
                    // Passes the whole current list, not just the inserted range, so every page is
                    // rebuilt from scratch.
                    List<Banner> goods = sender.subList(0, sender.size());
                    refreshBanners(goods);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<Banner> sender, int fromPosition, int toPosition, int itemCount) { }

            @Override
            public void onItemRangeRemoved(ObservableList<Banner> sender, int positionStart, int itemCount) { }
        });
        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.statusLayout.setStatus(viewModel.status.get());
            }
        });
        // As with banners, only insertions refresh the list; a first-page clear followed by addAll
        // arrives here as one insertion carrying the full new list.
        viewModel.goods.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Goods>>() {
            @Override
            public void onChanged(ObservableList<Goods> sender) { }
            @Override
            public void onItemRangeChanged(ObservableList<Goods> sender, int positionStart, int itemCount) { }

            @Override
            public void onItemRangeInserted(ObservableList<Goods> sender, int positionStart, int itemCount) {
                List<Goods> goods = sender.subList(0, sender.size());
                showGoods(goods);
            }

            @Override
            public void onItemRangeMoved(ObservableList<Goods> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Goods> sender, int positionStart, int itemCount) { }
        });
    }

    public String getCategoryName() {
        // Returns null when the arguments hold no name; the load then omits category_name.
        return getArguments().getString("category_name");
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The flag is set here so the spinner stays on until the view model's load completes
            // or fails, and either outcome sets it back to false.
            viewModel.refreshing.set(true);
            viewModel.loadGoods(true);
            if (adapter != null) {
                // Applied only once an adapter exists, which is after the first goods have
                // arrived.
                adapter.setLoadState(0);
            }
        }
    };

    private void refreshBanners(List<Banner> banners) {
        // Banners are only shown in the visa category (or when no view model is attached)
        if (banners == null || banners.size() == 0 || (viewModel != null && !"各国签证".equalsIgnoreCase(viewModel.categoryName))) {
            binding.bannerContainer.setVisibility(View.GONE);
        } else {
            IconPageIndicator indicatorView = binding.promotionIndicator;
            // Keeps one list instance across rebuilds and clears it instead of replacing it.
            if (bannerViews == null) {
                bannerViews = new ArrayList<>();
            } else {
                bannerViews.clear();
            }
            for (int i = 0; i < banners.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page gets its own image view, center-cropped and then rounded with a
                // 10-pixel corner radius.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), roundedCorners);
                Banner banner = banners.get(i);
                // Loads through the application context, so the request is not tied to this
                // fragment's lifecycle.
                Glide.with(BaseApplication.applicationContext)
                        .load(banner.imgUrl)
                        .apply(options)
                        .into(imageView);
                // Captured per banner so each click opens that banner's own link; a banner with an
                // empty link ignores clicks and records no event.
                final String url = banner.actUrl;
                imageView.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    String eventId = getString(R.string.banner1);
                    HashMap<String, Object> map = new HashMap<>();
                    // The event id is used as both the key and the value of the analytics
                    // attribute map.
                    map.put(eventId, eventId);
                    MobclickAgent.onEventObject(getContext(), eventId, map);
                    WebViewActivity.start(getContext(), url, "");
                });
                bannerViews.add(imageView);
            }
            ScrollViewPager scrollViewPager = binding.promotionPager;
            // The adapter and indicator are wired only once; later rebuilds just notify them after
            // the shared bannerViews list has been refilled.
            if (promotionAdapter == null) {
                promotionAdapter = new PromotionInformationAdapter(bannerViews);
                scrollViewPager.setAdapter(promotionAdapter);
                indicatorView.setViewPager(scrollViewPager);
            } else {
                promotionAdapter.notifyDataSetChanged();
                indicatorView.notifyDataSetChanged();
            }
            binding.bannerContainer.setVisibility(View.VISIBLE);
            // With a single banner the indicator is hidden; the tick is still scheduled, but
            // ChangeBannerTask clears it when it finds one view or fewer.
            indicatorView.setVisibility(banners.size() > 1 ? View.VISIBLE : View.GONE);
            // Removes any pending tick before scheduling a new one, so repeated rebuilds do not
            // stack several 5000 ms timers.
            bannerHandler.removeMessages(113);
            bannerHandler.sendEmptyMessageDelayed(113, 5000);
            // Pauses rotation while a finger is down and restarts the full 5000 ms delay on
            // release; returning false leaves the swipe itself to the pager.
            scrollViewPager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        userTouching = true;
                        bannerHandler.removeMessages(113);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        userTouching = false;
                        bannerHandler.removeMessages(113);
                        bannerHandler.sendEmptyMessageDelayed(113, 5000);
                        break;
                }
                return false;
            });
        }
    }

    /**
     * Acts only on code 113; each tick runs one ChangeBannerTask, and that task queues the next
     * tick.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 113) {
                ThreadUtils.runOnMainThread(new ChangeBannerTask());
            }
        }
    };


    /**
     * The first call creates the adapter and attaches it with a vertical linear layout; later
     * calls replace the adapter's items with the full list.
     */
    private void showGoods(final List<Goods> goods) {
        if (adapter == null) {
            adapter = new GoodsListAdapter(getContext(), goods) {
                @Override
                public boolean isLoadMoreEnabled() {
                    return true;
                }

                @Override
                public LoadMoreResult<Goods> loadData() {
                    // The next page is keyed by the last shown item's goodsId, so items ending
                    // with goodsId 57 request the page after 57. This needs at least one item, and
                    // because requestGoodsPage blocks until the response arrives, it must not run
                    // on the main thread.
                    int last = adapter.getItems().size() - 1;
                    int goodsId = adapter.getItems().get(last).goodsId;
                    GetCategoryGoods page = viewModel.requestGoodsPage(goodsId);
                    // Wraps the page's goods and its pageSize in the result the adapter consumes.
                    return new LoadMoreResult<>(page.goodsArray, page.pageSize);
                }
            };
            binding.goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.goodsList.setAdapter(adapter);
        } else {
            adapter.setItems(goods);
        }
    }

    /**
     * Runs one auto-advance step and schedules the next. The touch and teardown returns stop the
     * loop without rescheduling, while a missing adapter or fewer than two pages also clears any
     * pending ticks.
     */
    private class ChangeBannerTask implements Runnable {
        @Override
        public void run() {
            if (userTouching) {
                return;
            }
            ViewPager viewPager = binding.promotionPager;
            if (viewPager == null) {
                return;
            }
            if (destroyed) {
                return;
            }
            if (promotionAdapter == null) {
                bannerHandler.removeMessages(113);
                return;
            }
            List<View> views = promotionAdapter.views;
            if (views == null || views.size() <= 1) {
                bannerHandler.removeMessages(113);
                return;
            }
            // Wraps from the last page back to the first; with 3 banners the order is 0, 1, 2, 0.
            if (viewPager.getCurrentItem() == views.size() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            // Reschedules itself, which keeps a 5000 ms cycle going while the pager has two or
            // more pages.
            bannerHandler.sendEmptyMessageDelayed(113, 5000);
        }
    }
}
