/*
 * Serves each page straight from the views list. The view itself is the page object:
 * instantiateItem attaches it to the ViewPager's container and destroyItem detaches it.
 */
package com.belviren.lanpai.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首页/分类页的活动轮播图：每页一个现成的 View。调用方在原列表里换了图之后调 notifyDataSetChanged。
 */
public class PromotionInformationAdapter extends PagerAdapter {

    /**
     * Public and not copied; a null list gives zero pages.
     */
    public List<View> views;

    public PromotionInformationAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, and addView throws for a view that still has one, so
        // the view is first taken off wherever it is attached.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The list is refilled with new views, so every old page is rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
