/*
 * Connects ItemAssessmentDetailView's description and status fields to the TextView and ImageView
 * with matching ids under the source view, and nulls them on unbind.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemAssessmentDetailView_ViewBinding implements Unbinder {
  private ItemAssessmentDetailView target;

  @UiThread
  public ItemAssessmentDetailView_ViewBinding(ItemAssessmentDetailView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has a different class, so layout changes
    // surface at bind time.
    target.mItemAssessmentDetailDes = Utils.findRequiredViewAsType(source, R.id.item_assessment_detail_des, "field 'mItemAssessmentDetailDes'", TextView.class);
    target.mItemAssessmentDetailStatus = Utils.findRequiredViewAsType(source, R.id.item_assessment_detail_status, "field 'mItemAssessmentDetailStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAssessmentDetailView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAssessmentDetailDes = null;
    target.mItemAssessmentDetailStatus = null;
  }
}
