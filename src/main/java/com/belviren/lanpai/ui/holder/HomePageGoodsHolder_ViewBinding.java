/*
 * Binds HomePageGoodsHolder's title, "more" link and list from an inflated layout, and routes
 * clicks on the "more" link to target.onClick through a debouncing listener. unbind clears the
 * fields, removes that listener and throws if it is called twice.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class HomePageGoodsHolder_ViewBinding implements Unbinder {
  private HomePageGoodsHolder target;

  /**
   * Kept apart from target.more so the listener can still be detached after the target's fields
   * are nulled.
   */
  private View moreView;

  @UiThread
  public HomePageGoodsHolder_ViewBinding(final HomePageGoodsHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The "more" link is stored as a plain View, so no cast is applied to it.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'more' and method 'onClick'");
    target.more = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.rv = null;

    // Detaching the listener releases the captured target from the view.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
