/*
 * Serves a fixed list of Item pages. Each item's view is the page object added to and removed from
 * the container, and its title is what getPageTitle returns for that position.
 */
package com.belviren.lanpai.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter whose pages each carry the title of the tab they belong to.
 */
public class TabAssociatedPageAdapter extends PagerAdapter {

    /**
     * Not copied and must not be null, since getCount, instantiateItem and getPageTitle all read
     * it directly.
     */
    private final List<Item> items;

    public TabAssociatedPageAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = items.get(position).view;
        // The view must not already have a parent, because addView throws otherwise.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    public static class Item {
        private final String title;
        /**
         * Has no getter; only the enclosing adapter reads it.
         */
        private final View view;

        public Item(String title, View view) {
            this.title = title;
            this.view = view;
        }

        public String getTitle() {
            return title;
        }
    }
}
