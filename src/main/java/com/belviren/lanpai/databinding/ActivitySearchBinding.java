/*
 * Holds typed references to the search screen's views and to the bound SearchViewModel, so a
 * subclass can wire them without looking views up by id. The constructor hands the binding
 * component, root and observable-field count to ViewDataBinding, then stores each view once. Each
 * view field is final and marked non-null. The view model field is protected and @Bindable, so
 * only subclasses assign it, and they can announce its change by property id.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.ui.activity.search.SearchViewModel;
import com.belviren.lanpai.ui.view.FlowLayout;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final FlowLayout flowView;
    @NonNull
    public final LinearLayout hotSearchContainer;
    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final LinearLayout noSearchResultView;
    @NonNull
    public final RecyclerView searchResultView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final View naviBarFix;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * Assigned by the subclass setter and may stay null until a view model is supplied; the click
     * callbacks in ActivitySearchBindingImpl check it for null before use.
     */
    @Bindable
    protected SearchViewModel viewModel;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton,
                                    FlowLayout flowView, LinearLayout hotSearchContainer, ImageView cancelIcon,
                                    LinearLayout noSearchResultView, RecyclerView searchResultView, EditText searchEditText,
                                    View naviBarFix, View statusBarFix, TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.flowView = flowView;
        this.hotSearchContainer = hotSearchContainer;
        this.cancelIcon = cancelIcon;
        this.noSearchResultView = noSearchResultView;
        this.searchResultView = searchResultView;
        this.searchEditText = searchEditText;
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
        this.titleBar = titleBar;
    }

}
