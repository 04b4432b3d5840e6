/*
 * Declares the typed view handles and the bindable view-model slot for the add-address layout
 * binding. The concrete subclass locates the views and passes them to the constructor, which
 * stores each in a final field, so these references never change after construction; viewModel is
 * assigned later and read each time bindings run.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.addr.AddAddrViewModel;
import com.belviren.lanpai.ui.view.EditFloatView;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityAddAddrBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditFloatView submitView;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final View naviBarFix;

    @NonNull
    public final View statusBarFix;

    /**
     * Stays null until a view model is assigned; the subclass writes it in setViewModel and reads
     * it on every binding pass.
     */
    @Bindable
    protected AddAddrViewModel viewModel;

    protected ActivityAddAddrBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , TitleBarView titleBar, EditText nameEdit, EditText phoneEdit
                                     , EditFloatView submitView, EditText remarkEdit, View naviBarFix
                                     , View statusBarFix
                                     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.submitView = submitView;
        this.remarkEdit = remarkEdit;
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
    }

}
