/*
 * Fragment for the home screen. It asks the view model for home page data at start and on
 * pull-to-refresh, and each non-null result rebuilds the banner pager, the goods, category,
 * picture-tools and question sections, and the loan and visa areas. Banner rotation runs on
 * message 113 of a Handler, which posts ChangeBannerTask; each step reposts 113 five seconds
 * later. Touching the pager cancels the pending step, and releasing it queues a new one. The
 * section holders are created in initListeners and reused by showHomePage on every load.
 */
package com.belviren.lanpai.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Banner;
import com.belviren.lanpai.bean.bean.HomePageBean;
import com.belviren.lanpai.bean.bean.Questions;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.databinding.FragHomeBinding;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.belviren.lanpai.ui.adapter.PromotionInformationAdapter;
import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;
import com.belviren.lanpai.ui.holder.CategoryGoodsHolder;
import com.belviren.lanpai.ui.holder.FirstProductListHolder;
import com.belviren.lanpai.ui.holder.HomePageGoodsHolder;
import com.belviren.lanpai.ui.holder.PictureToolsHolder;
import com.belviren.lanpai.ui.holder.QuestionListHolder;
import com.belviren.lanpai.ui.view.ScrollViewPager;
import com.belviren.lanpai.utils.ChannelUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeFragment extends BaseFragment<FragHomeBinding, HomeFragViewModel> {
    /**
     * Created on the first data load and afterwards only notified, because it keeps the same
     * bannerViews list that loadBanners refills in place.
     */
    private PromotionInformationAdapter bannerAdapter;
    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL on the pager; ChangeBannerTask returns without
     * advancing or reposting while it is set.
     */
    private boolean isTouching = false;
    /**
     * Set in onDestroy so a queued rotation step stops without touching the pager.
     */
    private boolean isDestroyed = false;

    /**
     * Message 113 triggers one rotation step; ChangeBannerTask reposts 113 itself, so one queued
     * message keeps rotation going every 5000 ms.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 113){
                ThreadUtils.runOnMainThread(new ChangeBannerTask());
            }
        }
    };
    private FirstProductListHolder firstProductHolder;
    private CategoryGoodsHolder categoryGoodsHolder;
    /**
     * Kept index-aligned with bean.goodsBeanList; each holder's view is a child of llContainer.
     */
    private List<HomePageGoodsHolder> goodsHolders;
    private QuestionListHolder questionListHolder;
    private PictureToolsHolder pictureToolsHolder;
    /**
     * Pager pages: one ImageView per server banner, plus the ad view when an advertise id is set.
     */
    private List<View> bannerViews;
    /**
     * Filled once from the static Questions arrays and rebound unchanged on later loads.
     */
    private List<Questions> questions = new ArrayList<>();
    private AlertView alertView;

    @Override
    public void initData() {
        // The result arrives through homePageData and loadingResult, both observed in
        // initViewObservable.
        viewModel.loadData(null, true, true);
    }

    /**
     * 加载广点通横幅广告
     */
    private void loadBannerAd() {
        // An advertise id of 0 means the pager holds only the image banners.
        if(DataManager.getInstance().getAdvertiseId() == 0){
            return;
        }
        BannerView bv = new BannerView(getActivity(), ADSize.BANNER, ResourceUtils.getString2(R.string.gdt_appid), ResourceUtils.getString2(R.string.gdt_banner_id));
        //设置为0，不自动轮播
        bv.setRefresh(0);
        bv.setADListener(new AbstractBannerADListener() {
        });
        bv.loadAD();
        // The ad is the pager's last page, after the banners.
        bannerViews.add(bv);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.statusBarFix.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.statusBarFix.setLayoutParams(layoutParams);

        // Besides the listeners, this creates the section holders that showHomePage dereferences.
        initListeners();
        setupRefresh();

        hideBannerForGooglePlay();
        //显示隐私遮挡弹框
        showPrivacyDialog();
    }

    /**
     * 显示隐私遮挡弹框
     */
    private void showPrivacyDialog() {
        // Defaults to true, so the dialog shows until the user accepts, which stores false.
        if (SPUtil.getInstance().getBoolean("privacy_key",true)){
            alertView = new AlertView(getString(R.string.privacy_dialog_title),
                    getString(R.string.privacy_dialog_message),
                    getString(R.string.privacy_dialog_button_no),
                    new String[] {getString(R.string.privacy_dialog_button_yes)}, null, getMainActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Declining only shows a toast and leaves the flag true, so the dialog shows
                    // again the next time initView runs.
                    if(position == -1){
                        //  如果不同意
                        ToastUtils.showShortToast(getString(R.string.privacy_dialog_tip));
                    }else if (position == 0) {
                         // 如果同意
                        SPUtil.getInstance().putBoolean("privacy_key",false);
                        alertView.dismiss();
                    }
                }
            },false);
            alertView.setLinkClickListener(new AlertView.LinkClickListener() {
                @Override
                public void onLinkClick(String content) {
                    String url;
                    // The tapped link text selects the page, and any unmatched text falls back to
                    // the same page as the first case.
                    if (content.equals("懒拍证件照隐私政策")) {
                        url = "https://o.company.example/privacy-policy-terms-of-use/idsp-privacy-policy.html?brand=6&company=2";
                    } else if (content.equals("懒拍证件照用户服务协议")) {
                        url = "https://o.company.example/privacy-policy-terms-of-use/idsp-term-of-use.html?brand=6&company=2";
                    }else {
                        url = "https://o.company.example/privacy-policy-terms-of-use/idsp-privacy-policy.html?brand=6&company=2";
                    }
                    // The link text also serves as the page title.
                    WebViewActivity.start(getMainActivity(), url, content);
                }
            });
            alertView.show();
        }
    }


    private void hideBannerForGooglePlay() {
        // Only the top container is hidden here; updateHomeViews runs after each data load and
        // sets topContainer again from the visa flag.
        if (TextUtils.equals(ChannelUtils.getChannel(), "googleplay")) {
            binding.topContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loan needs flag 1 and a non-empty image URL, and visa needs flag 1. For example, loan 0 with
     * visa 1 hides bottom and loan and shows top and visa. Loan enabled with visa 0 shows bottom
     * and loan and hides top and visa.
     */
    private void updateHomeViews() {
        boolean isVisaEnable = DataManager.getInstance().getPdvReferer() == 1;
        boolean isLoanEnable = DataManager.getInstance().getLoanReferer() == 1 && !TextUtils.isEmpty(DataManager.getInstance().getLoanImgUrl());
        if (isLoanEnable) {
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.loanContainer.setVisibility(View.VISIBLE);

            // The loan icon is loaded as an animated GIF.
            Glide.with(this)
                    .asGif()
                    .load(DataManager.getInstance().getLoanImgUrl())
                    .into(binding.loanIcon);

            Glide.with(this)
                    .load(DataManager.getInstance().getLoanTagImgUrl())
                    .into(binding.loanTagIcon);

            binding.loanText.setText(DataManager.getInstance().getLoanText());

            if (isVisaEnable) {
                binding.llVisa.setVisibility(View.VISIBLE);
                binding.topContainer.setVisibility(View.VISIBLE);
            } else {
                binding.llVisa.setVisibility(View.GONE);
                binding.topContainer.setVisibility(View.GONE);
            }
        } else if (isVisaEnable) {
            binding.bottomContainer.setVisibility(View.GONE);
            binding.loanContainer.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.VISIBLE);
            binding.llVisa.setVisibility(View.VISIBLE);
        } else {
            binding.bottomContainer.setVisibility(View.GONE);
            binding.loanContainer.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.GONE);
            binding.llVisa.setVisibility(View.GONE);
        }
    }


    private void initListeners() {
        // Each holder is created only when still null, so repeated calls keep the existing holders
        // and their attached views.
        if (firstProductHolder == null) {
            firstProductHolder = new FirstProductListHolder(getContext());
        }
        if (categoryGoodsHolder == null) {
            categoryGoodsHolder = new CategoryGoodsHolder(getContext());
        }
        if (goodsHolders == null) {
            goodsHolders = new ArrayList<>();
        }
        if (questionListHolder == null) {
            questionListHolder = new QuestionListHolder(getContext());
        }
        if (pictureToolsHolder == null) {
            pictureToolsHolder = new PictureToolsHolder(getContext());
        }


        binding.homeTopBtn.setOnClickListener(view -> {
            // The tap does nothing until hot goods data has loaded; the data is passed to the
            // dialog as a JSON string.
            if (viewModel.hotGoodsData.getValue() != null) {
                MyBottomSheetDialogFragment.newInstance(new Gson().toJson(viewModel.hotGoodsData.getValue()))
                        .show(getParentFragmentManager(), "BottomSheetDialog");
            }
        });


        binding.promotionInformation.setMyDispathTouchEvent(new ScrollViewPager.MyDispathTouchEvent() {
            private final MainActivity activity = getMainActivity();

            @Override
            public void onAllowIntercept() {
                MainActivity mainActivity = activity;
            }

            @Override
            public void onDisallowIntercept() {
            }
        });

        binding.promotionInformation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Up and cancel both first remove pending 113 messages so that only one rotation
                // timer is queued. The listener returns false so the pager still receives the
                // touch for swiping.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        isTouching = true;
                        handler.removeMessages(113);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        isTouching = false;
                        handler.removeMessages(113);
                        handler.sendEmptyMessageDelayed(113,5000);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.loadingResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value counts as not refreshing.
                if (aBoolean == null) {
                    aBoolean = false;
                }
                binding.homeRefresh.setRefreshing(aBoolean);
            }
        });

        viewModel.homePageData.observe(this, homePageBean -> {
            // Null marks a failed load; the error view covers the screen and the previous sections
            // stay as they were.
            if (homePageBean == null) {
                binding.errorBinding.errorContainer.setVisibility(View.VISIBLE);
                return;
            }
            binding.errorBinding.errorContainer.setVisibility(View.GONE);

            // This must run before the adapter is created, because the first call allocates the
            // bannerViews list that the adapter is given.
            loadBanners(homePageBean.banner);

            // promotionInformation
            if (bannerAdapter == null) {
                bannerAdapter = new PromotionInformationAdapter(bannerViews);
                binding.promotionInformation.setAdapter(bannerAdapter);
                binding.promotionPageIndicator.setViewPager(binding.promotionInformation);
            } else {
                // Later loads reuse the adapter, and since the list was refilled in place,
                // notifying it and the indicator is enough.
                bannerAdapter.notifyDataSetChanged();
                binding.promotionPageIndicator.notifyDataSetChanged();
            }
            // Starts the rotation timer for the newly loaded pages.
            handler.sendEmptyMessageDelayed(113,5000);

            showHomePage(homePageBean);
            updateHomeViews();

        });
    }

    private MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }

    private void showHomePage(HomePageBean bean) {
        binding.homeTopBtn.setVisibility(View.VISIBLE);
        // The parent check adds the category view once, at index 0; adding a view that already has
        // a parent throws.
        if (categoryGoodsHolder.view.getParent() == null) {   // 四个分类入口, above the goods lists
            binding.llContainer.addView(categoryGoodsHolder.view, 0);
        }


        // Holders are rebound by index, and new ones are added only when the list grows. If the
        // list shrinks, the extra holders and their views are removed.
        for (int i = 0; i < bean.goodsBeanList.size(); i++) {   // 补商品列表
            // Example: with 3 holders and 2 goods lists, indexes 0 and 1 are rebound and the loop
            // below removes the third. With 3 holders and 4 lists, three are rebound and one new
            // holder is created.
            if (i < goodsHolders.size()) {
                goodsHolders.get(i).setData(bean.goodsBeanList.get(i));
            } else {
                HomePageGoodsHolder holder = new HomePageGoodsHolder(getContext());
                holder.setData(bean.goodsBeanList.get(i));
                View view = holder.view;
                goodsHolders.add(holder);
                // The new view is appended at the end of llContainer.
                if (view.getParent() == null) {
                    binding.llContainer.addView(view);
                }
            }
        }
        while (goodsHolders.size() > bean.goodsBeanList.size()) {
            HomePageGoodsHolder extra = goodsHolders.remove(goodsHolders.size() - 1);
            binding.llContainer.removeView(extra.view);
        }

        // contents and detailUrl are read by the same index, so detailUrl must be at least as long
        // as contents. Every "test" substring is removed from each detail URL.
        if (questions.isEmpty()) {   // 常见问题
            for (int i = 0; i < Questions.contents.length; i++) {
                String content = Questions.contents[i];
                String detail = Questions.detailUrl[i].replace("test", "");
                // This local variable shadows the field, which is why the list is reached through
                // this.questions.
                Questions questions = new Questions();
                questions.questionContent = content;
                questions.questionDetail = detail;
                this.questions.add(questions);
            }
        }
        questionListHolder.bindData(questions);
        // The picture tools view, then the question list view, is appended once on the first load,
        // after the goods views present at that time.
        View view = pictureToolsHolder.view;   // 图片工具列表
        if (view.getParent() == null)
        {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            binding.llContainer.addView(view);
        }
        view = questionListHolder.view;
        if (view.getParent() == null)
        {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            binding.llContainer.addView(view);
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Records an analytics event, with the page title string used as event id, key and value.
        String tag = getString(R.string.home_page);
        HashMap<String, Object> map_value = new HashMap<>();
        map_value.put(tag, tag);
        MobclickAgent.onEventObject(getContext(), tag, map_value);
        return R.layout.frag_home;

    }

    @Override
    public HomeFragViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void loadBanners(ArrayList<Banner> banners) {
        // The list is cleared rather than replaced, so the adapter's reference stays valid.
        if (bannerViews == null) {
            bannerViews = new ArrayList<>();
        } else {
            bannerViews.clear();
        }

        // The container shows when an ad is configured or at least one banner exists. For example,
        // with ad id 0 and a null banner list it is hidden, and the adapter gets an empty list.
        if (DataManager.getInstance().getAdvertiseId() != 0 || (banners != null && !banners.isEmpty())) {
            binding.bannerContainer.setVisibility(View.VISIBLE);
            addBannerViews(banners);
            loadBannerAd();
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
        }
        // The indicator is hidden only for exactly one page; with zero pages or two or more it
        // stays visible.
        updateBannerIndicator();
    }

    private void addBannerViews(List<Banner> banners) {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        ImageView bannerView;
        for (int i = 0; i < banners.size(); ++i) {
            bannerView = new ImageView(getContext());
            bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // CenterCrop runs before the 10-pixel RoundedCorners, so the corners are cut from the
            // cropped image.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), roundedCorners);

            Glide.with(this)
                    .load(banners.get(i).imgUrl)
                    .apply(requestOptions)
                    .into(bannerView);

            // Copied per iteration into a final local for the click listener. An empty URL makes
            // the click a no-op and skips the analytics event.
            final String actUrl = banners.get(i).actUrl;
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(actUrl)) {
                        return;
                    }
                    String tag = getString(R.string.home_page_banner);
                    HashMap<String, Object> map_value = new HashMap<>();
                    map_value.put(tag, tag);
                    MobclickAgent.onEventObject(getContext(), tag, map_value);

                    WebViewActivity.start(getActivity(), actUrl, "");
                }
            });
            bannerViews.add(bannerView);
        }
    }

    private void updateBannerIndicator() {
        binding.promotionPageIndicator.setVisibility(
                bannerViews != null && bannerViews.size() == 1 ? View.GONE : View.VISIBLE);
    }

    private void setupRefresh() {
        binding.homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops the pending rotation step before reloading; the homePageData observer
                // queues a new one only if non-null data arrives.
                handler.removeMessages(113);
                viewModel.loadData(null, true, true);

            }
        });
    }

    public void scrollToTop() {
        binding.nsvMain.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls popBackStack once per entry counted at this moment.
        if(getFragmentManager() != null){
            int count = getFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                getFragmentManager().popBackStack();
            }
        }
        // Read by ChangeBannerTask to stop rotation.
        isDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the fragment lifecycle.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Advances the pager one page and wraps from index banner.size() - 1 to 0. With 3 banners,
     * item 2 goes to 0 and item 1 goes to 2; then it reposts 113 five seconds later. The early
     * returns do not repost. Touch release queues a new step. Null data or banners clear the queue
     * and stop rotation.
     */
    private class ChangeBannerTask implements Runnable{
        @Override
        public void run() {
            if(isTouching){
                return;
            }
            if(binding.promotionInformation == null){  // 该ui还没被创建
               return;
            }
            if(isDestroyed){
                return;
            }
            HomePageBean bean = viewModel.homePageData.getValue();
            if(bean != null && bean.banner != null){
                if(binding.promotionInformation.getCurrentItem() == bean.banner.size() -1){
                    binding.promotionInformation.setCurrentItem(0);
                }else {
                    binding.promotionInformation.setCurrentItem(binding.promotionInformation.getCurrentItem()+1);
                }
                handler.sendEmptyMessageDelayed(113,5000);
            }else {
                handler.removeMessages(113);
            }
        }
    }
}
