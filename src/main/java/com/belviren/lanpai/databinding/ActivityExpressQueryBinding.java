/*
 * Declares the express-query screen's binding: public references to its frame, title bar, status
 * layout and bar spacer views, the nested binding of the included query layout, and the bindable
 * view model that the subclass passes down. The constructor stores what it is given and registers
 * the included binding as a child.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.express.ExpressQueryViewModel;
import com.belviren.lanpai.ui.view.StatusLayout;
import com.belviren.lanpai.ui.view.TitleBarView;

public abstract class ActivityExpressQueryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final LayoutExpressQueryBinding layoutExpressQuery;
    @NonNull
    public final StatusLayout statusLayout;
    @NonNull
    public final View naviBarFix;
    @NonNull
    public final View statusBarFix;
    @Bindable
    protected ExpressQueryViewModel mViewModel;

    protected ActivityExpressQueryBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout frameLayout, TitleBarView titleBar, LayoutExpressQueryBinding layoutExpressQuery,
        StatusLayout statusLayout, View naviBarFix, View statusBarFix) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
        this.layoutExpressQuery = layoutExpressQuery;
        // Marks the included binding as contained in this one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutExpressQuery);
        this.statusLayout = statusLayout;
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
    }
}
