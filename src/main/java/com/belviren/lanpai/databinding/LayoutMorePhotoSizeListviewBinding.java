/*
 * Declares the views and view model slot for a layout holding a ListView and a StatusLayout; the
 * constructor stores both views once in final fields and passes the observable slot count to
 * ViewDataBinding.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeCommonUseViewModel;
import com.belviren.lanpai.ui.view.StatusLayout;

public abstract class LayoutMorePhotoSizeListviewBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;
    @NonNull
    public final StatusLayout statusLayout;
    @Bindable
    protected MorePhotoSizeCommonUseViewModel mViewModel;

    protected LayoutMorePhotoSizeListviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView, StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.statusLayout = statusLayout;
    }
}
