package com.belviren.lanpai.ui.activity.main.category;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.fragment.category.CustomizeSizeFragment;
import com.belviren.lanpai.ui.fragment.category.GoodsListFragment;

/**
 * <p>描述：商品列表分页适配器</p>
 */
public class MainCategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * All four pages are built once in the constructor and reused. FragmentPagerAdapter calls
     * getItem only when its manager holds no fragment for that position.
     */
    private GoodsListFragment idCardFragment;
    private GoodsListFragment passportFragment;
    private GoodsListFragment standardFragment;
    private CustomizeSizeFragment customizeFragment;

    /**
     * Create a new FragmentPagerAdapter.
     *
     * @param context  用于读取分类名称
     * @param fm       Fragment Manager for managing Fragments inside of the pager adapter.
     * @param behavior Determines whether only the current fragment is in a {@link Lifecycle.State#RESUMED} state.
     *                 Pass {@link #BEHAVIOR_SET_USER_VISIBLE_HINT} to use the old behavior of FragmentPagerAdapter
     *                 where only the current fragment is in the {@link Lifecycle.State#RESUMED}
     *                 state, all other fragments are capped at {@link Lifecycle.State#STARTED}.
     *                 Pass {@link #BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT} to restrict the
     *                 {@link Lifecycle.State#RESUMED} state to only be on the current fragment.
     */
    public MainCategoryPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm, int behavior) {
        // CategoryFragment passes 1, so only the current page is resumed.
        super(fm, behavior);
        idCardFragment = new GoodsListFragment(context.getString(R.string.goods_category_name_id_card));
        passportFragment = new GoodsListFragment(context.getString(R.string.goods_category_name_passport));
        standardFragment = new GoodsListFragment(context.getString(R.string.goods_category_name_standard));
        customizeFragment = new CustomizeSizeFragment(context.getString(R.string.goods_category_name_customization));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position order must match getPageTitle and CategoryFragment's page indices: 0 id
        // card, 1 passport, 2 standard, 3 customization.
        switch (position) {
            case 0:
                return idCardFragment;
            case 1:
                return passportFragment;
            case 2:
                return standardFragment;
            case 3:
                return customizeFragment;
        }
        // Reachable only for a position outside 0 to 3.
        throw new AssertionError("make sure DO NOT reach here.");
    }

    @Override
    public int getCount() {
        // Changing this count requires matching cases in getItem and getPageTitle, and a matching
        // range check in CategoryFragment.selectPage.
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return idCardFragment.getCategoryName();

            case 1:
                return passportFragment.getCategoryName();

            case 2:
                return standardFragment.getCategoryName();

            case 3:
                return customizeFragment.getCategoryName();
        }
        throw new AssertionError("make sure DO NOT reach here.");
    }
}
