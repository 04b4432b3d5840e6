/*
 * Declares the views and view-model slot of the search bar: a LinearLayout and a RelativeLayout
 * that the subclass wires to HomeFragViewModel commands, plus a divider view with no binding. A
 * subclass constructor supplies the located views, and setViewModel stores the model in the
 * Bindable mViewModel.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.fragment.home.HomeFragViewModel;

public abstract class ViewSearchBinding extends ViewDataBinding {
    protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RelativeLayout relativeLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.divider = divider;
    }
    @Bindable
    protected HomeFragViewModel mViewModel;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View divider;
    public abstract void setViewModel(@Nullable HomeFragViewModel viewModel);
}
