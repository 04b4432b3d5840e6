/*
 * Holds the share screen's root layout, three text views and the bound ShareViewModel for a
 * subclass to wire. The constructor passes the binding component, root and observable count to
 * ViewDataBinding and stores each view in a final field.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.share.ShareViewModel;

public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView commandTextView;
    @NonNull
    public final TextView leftTextView;
    @NonNull
    public final TextView rightTextView;
    /**
     * Set by the subclass and may be null until a view model is supplied.
     */
    @Bindable
    protected ShareViewModel viewModel;

    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView commandTextView, TextView leftTextView, TextView rightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.commandTextView = commandTextView;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }

}
