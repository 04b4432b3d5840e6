/*
 * Shows four category pages in a ViewPager, with a custom row of tab labels above it. Pages change
 * through label clicks, swipes, the EXTRA_CATEGORY argument and calls from MainActivity. Each of
 * these routes goes through selectPage or the page-change listener and ends in updateTabHighlight,
 * which marks the label of the current page.
 */
package com.belviren.lanpai.ui.activity.main.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.FragmentCategoryBinding;
import com.belviren.lanpai.ui.activity.main.MainActivity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CategoryFragment extends BaseFragment<FragmentCategoryBinding, CategoryFragmentViewModel> {

    @Override
    protected void initView() {
        super.initView();
        //占位
        ViewGroup.LayoutParams layoutParams = binding.tab1Indicator.getLayoutParams();
        // Sized to the status bar height so that it reserves that space under the full-screen
        // status bar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.tab1Indicator.setLayoutParams(layoutParams);

        binding.titleBar.setDividerVisible(false); //去掉分割线
        binding.tab2Container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page is resumed.
        MainCategoryPagerAdapter adapter = new MainCategoryPagerAdapter(requireContext(), getChildFragmentManager(), 1);
        // The limit equals the page count of 4, so every page stays created while switching.
        binding.contentPager.setOffscreenPageLimit(adapter.getCount());
        binding.contentPager.setAdapter(adapter);

        binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This covers swipes, which change the page without going through selectPage.
                updateTabHighlight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on page 0; the argument page, if any, is applied next.
        selectPage(0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 0. An index outside 0 to 3 is ignored by selectPage, which
            // leaves page 0.
            int category = arguments.getInt(MainActivity.EXTRA_CATEGORY, 0);
            selectPage(category);
        }
        // Labels map to pages as tab2 to 0, tab4 to 1, tab5 to 2 and tab1 to 3. This listener
        // replaces the empty one set above.
        binding.tab2Container.setOnClickListener(view -> {
            selectPage(0);
        });

        binding.tab4Container.setOnClickListener(view -> {
            selectPage(1);
        });

        binding.tab5Container.setOnClickListener(view -> {
            selectPage(2);
        });

        binding.tab1Container.setOnClickListener(view -> {
            selectPage(3);
        });
    }


    /**
     * Each of the four blocks tests one position on its own: 0 lights tab3, 1 lights tab4, 2
     * lights tab5 with tab5Indicator2, and 3 lights tab2. The rest get the fixed unselected color
     * and an invisible indicator, which still takes up its space.
     */
    private void updateTabHighlight(int position) {
        int highlightTextColor = getResources().getColor(R.color.main_text_color);

        if (position == 0) {
            binding.tab3Text.setTextColor(highlightTextColor);
            binding.tab3Indicator.setVisibility(View.VISIBLE);
        } else {
            binding.tab3Text.setTextColor(0xff686363);
            binding.tab3Indicator.setVisibility(View.INVISIBLE);
        }

        if (position == 1) {
            binding.tab4Text.setTextColor(highlightTextColor);
            binding.tab4Indicator.setVisibility(View.VISIBLE);
        } else {
            binding.tab4Text.setTextColor(0xff686363);
            binding.tab4Indicator.setVisibility(View.INVISIBLE);
        }

        if (position == 2) {
            binding.tab5Text.setTextColor(highlightTextColor);
            binding.tab5Indicator2.setVisibility(View.VISIBLE);
        } else {
            binding.tab5Text.setTextColor(0xff686363);
            binding.tab5Indicator2.setVisibility(View.INVISIBLE);
        }

        if (position == 3) {
            binding.tab2Text.setTextColor(highlightTextColor);
            binding.tab2Indicator.setVisibility(View.VISIBLE);
        } else {
            binding.tab2Text.setTextColor(0xff686363);
            binding.tab2Indicator.setVisibility(View.INVISIBLE);
        }
    }

    public void selectPage(int position) {
        // The accepted range matches the adapter's four pages.
        if (position < 0 || position > 3) {
            return;
        }
        // setCurrentItem fires onPageSelected only when the page actually changes. The explicit
        // update also covers reselecting the current page, such as the initial selectPage(0).
        binding.contentPager.setCurrentItem(position);
        updateTabHighlight(position);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_category;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
