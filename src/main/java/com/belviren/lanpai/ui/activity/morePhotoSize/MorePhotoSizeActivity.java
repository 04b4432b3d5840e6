/*
 * Hosts a tabbed pager with one MorePhotoSizeCommonUseFrag page per non-customizable goods
 * category and shows the order total for the goods passed in. initParam has the view model fill
 * categories, and the pager built in initView reads that list for its count and titles. Pages call
 * getCategoryName to learn which category they stand for, found through fragmentMap, and
 * getGoodsList to get the selection. Tracking calls mark the page's start and end on resume and
 * pause.
 */
package com.belviren.lanpai.ui.activity.morePhotoSize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.databinding.ActivityMorePhotoSizeBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.ui.fragment.MorePhotoSizeCommonUseFrag;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MorePhotoSizeActivity extends BaseActivity<ActivityMorePhotoSizeBinding, MorePhotoSizeViewModel> {

    private static final String TAG = "MorePhotoSizeActivity";
    /**
     * Position-to-fragment cache filled by the adapter's getItem; getCategoryName searches it to
     * tie a page back to its category.
     */
    private Map<Integer, Fragment> fragmentMap;

    private void updateTotalPrice() {
        //审核开关关闭时隐藏
        if(!SPUtil.getInstance().getBoolean("android_audit", false)) {
           binding.auditOnlyLayout.setVisibility(View.GONE);
            binding.auditOnlyView.setVisibility(View.GONE);

        }
        if(viewModel.selectedGoods != null) {
            // Prices are in hundredths: a total of 1250 becomes 12.5 before FloatUtils formats it
            // into the string. With no selection the text shows 0.
            int totalPrice = Model.getInstance().calculateOrderPrice(viewModel.selectedGoods, 0);
            viewModel.totalPriceText.set(getString(R.string.more_size_total_price, FloatUtils.formatFloatString(totalPrice / 100f)));
        } else {
            viewModel.totalPriceText.set(getString(R.string.more_size_total_price, String.valueOf(0)));
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_more_photo_size;
    }

    @Override
    public void initParam() {
        super.initParam();
        fragmentMap = new HashMap<>();
        this.viewModel.loadCategories();
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initTitleBar();
        initViewPager();
    }

    /**
     * 此页面获取到的商品列表集合
     */
    public List<Goods> getGoodsList(){
        return viewModel.selectedGoods;
    }

    /**
     * 初始化ViewPager
     */
    protected void initViewPager() {
        // Keeps up to four pages on each side of the current one alive, so their fragments and
        // selections are not rebuilt when the user swipes.
        binding.diffSizeContainer.setOffscreenPageLimit(4);
        binding.diffSizeTab.setTextColor(getResources().getColor(R.color.main_text_color));
        binding.diffSizeTab.setTextSize(ScreenUtil.dpToPx(15));
        binding.diffSizeTab.setTypeface(Typeface.DEFAULT, 0);
        // categories must already be filled here, because getCount and getPageTitle dereference
        // viewModel.categories.
        MorePhotoSizeVpAdapter adapter = new MorePhotoSizeVpAdapter(getSupportFragmentManager());
        binding.diffSizeContainer.setAdapter(adapter);
        binding.diffSizeTab.setViewPager(binding.diffSizeContainer);
        updateTotalPrice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same TAG as trackBeginPage in onResume, so each visit is recorded as one begin
        // and end pair.
        StatService.trackEndPage(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, TAG);
    }

    protected void initTitleBar() {
        binding.morePhotoSizeTitle.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, MorePhotoSizeActivity.class);
        context.startActivity(starter);
    }


    class MorePhotoSizeVpAdapter extends FragmentPagerAdapter {

        MorePhotoSizeVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return viewModel.categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when its FragmentManager holds no
            // fragment for it. The map then keeps that instance so getCategoryName can find it.
            Fragment frag = fragmentMap.get(position);
            if (frag == null) {
                frag = new MorePhotoSizeCommonUseFrag();
                fragmentMap.put(position, frag);
            }

            return frag;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.categories.get(position).categoryName;
        }


    }

    /**
     * 获取fragment对应的分类名称
     */
    public String getCategoryName(Fragment fragment){
        // Matches by identity, not equals, and returns an empty string when the fragment is not in
        // the map.
        for (Map.Entry<Integer, Fragment> entry : fragmentMap.entrySet()) {
            Fragment frag = entry.getValue();
            if(frag == fragment) {
               return viewModel.categories.get(entry.getKey()).categoryName;
            }
        }
       return "";
    }
}
