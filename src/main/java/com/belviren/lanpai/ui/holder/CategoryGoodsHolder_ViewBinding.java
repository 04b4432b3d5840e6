/*
 * Connects CategoryGoodsHolder's fields and click handler to views inside an inflated layout, and
 * later disconnects them. The constructor looks up each required id in source and casts it to the
 * declared type. It keeps the four clickable frames in its own fields and routes their clicks to
 * target.onClick through a debouncing listener. unbind clears the target's fields and the
 * listeners, and it may run only once.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class CategoryGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the guard against a second unbind.
   */
  private CategoryGoodsHolder target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after the target's
   * references are nulled.
   */
  private View otherDocumentsView;

  private View otherVisaTypeView;

  private View normalSizeView;

  private View defineSizeView;

  @UiThread
  public CategoryGoodsHolder_ViewBinding(final CategoryGoodsHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the description string, when the id is missing from source,
    // so the layout and the holder must stay in step.
    view = Utils.findRequiredView(source, R.id.fl_other_documents, "field 'flOtherDocuments' and method 'onClick'");
    target.flOtherDocuments = Utils.castView(view, R.id.fl_other_documents, "field 'flOtherDocuments'", FrameLayout.class);
    otherDocumentsView = view;
    // The debouncing listener filters out repeated taps in quick succession, so a double tap does
    // not open the category twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_other_visa_type, "field 'flOtherVisaType' and method 'onClick'");
    target.flOtherVisaType = Utils.castView(view, R.id.fl_other_visa_type, "field 'flOtherVisaType'", FrameLayout.class);
    otherVisaTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_normal_size, "field 'flNormalSize' and method 'onClick'");
    target.flNormalSize = Utils.castView(view, R.id.fl_normal_size, "field 'flNormalSize'", FrameLayout.class);
    normalSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_define_size, "field 'flDefineSize' and method 'onClick'");
    target.flDefineSize = Utils.castView(view, R.id.fl_define_size, "field 'flDefineSize'", FrameLayout.class);
    defineSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text views only receive references; they have no listeners, so nothing needs to be
    // detached for them.
    target.tvOtherDocuments = Utils.findRequiredViewAsType(source, R.id.tv_other_documents, "field 'tvOtherDocuments'", TextView.class);
    target.tvOtherVisaType = Utils.findRequiredViewAsType(source, R.id.tv_other_visa_type, "field 'tvOtherVisaType'", TextView.class);
    target.tvNormalSize = Utils.findRequiredViewAsType(source, R.id.tv_normal_size, "field 'tvNormalSize'", TextView.class);
    target.tvDefineSize = Utils.findRequiredViewAsType(source, R.id.tv_define_size, "field 'tvDefineSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the guard trips even if a later step throws.
    this.target = null;

    target.flOtherDocuments = null;
    target.flOtherVisaType = null;
    target.flNormalSize = null;
    target.flDefineSize = null;
    target.tvOtherDocuments = null;
    target.tvOtherVisaType = null;
    target.tvNormalSize = null;
    target.tvDefineSize = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reach the holder.
    otherDocumentsView.setOnClickListener(null);
    otherDocumentsView = null;
    otherVisaTypeView.setOnClickListener(null);
    otherVisaTypeView = null;
    normalSizeView.setOnClickListener(null);
    normalSizeView = null;
    defineSizeView.setOnClickListener(null);
    defineSizeView = null;
  }
}
