/*
 * Declares the feedback screen's binding: public references to the back image, the feedback and
 * contact edit texts, the title bar and the two bar spacer views, plus the bindable
 * FeedbackViewModel that the subclass reads. The constructor only stores the views it is given
 * after the base class takes the local field count.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.feddback.FeedbackViewModel;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final View naviBarFix;
    @NonNull
    public final View statusBarFix;
    @Bindable
    protected FeedbackViewModel mViewModel;

    protected ActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView ivBack, EditText etFeedback, TitleBarView titleBar, EditText etContact,
        View naviBarFix, View statusBarFix) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.etFeedback = etFeedback;
        this.titleBar = titleBar;
        this.etContact = etContact;
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
    }
}
