/*
 * Implements every ObservableList change callback as an empty method, so a subclass overrides only
 * the events it cares about and ignores the rest.
 */
package com.belviren.lanpai.base.simpleimp;

import androidx.databinding.ObservableList;

/**
 * Concrete rather than abstract, so an instance can also be registered directly as a callback that
 * does nothing.
 */
public class SimpleListChangedCallback<T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {


    @Override
    public void onChanged(T sender) {

    }

    @Override
    public void onItemRangeChanged(T sender, int positionStart, int itemCount) {

    }

    @Override
    public void onItemRangeInserted(T sender, int positionStart, int itemCount) {

    }

    @Override
    public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {

    }

    @Override
    public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {

    }
}
