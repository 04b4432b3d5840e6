/*
 * Assigns QuestionListHolder's RecyclerView field from the source view by ID and nulls it on
 * unbind.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class QuestionListHolder_ViewBinding implements Unbinder {
  private QuestionListHolder target;

  @UiThread
  public QuestionListHolder_ViewBinding(QuestionListHolder target, View source) {
    this.target = target;

    // Throws if no RecyclerView has that ID.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListHolder target = this.target;
    // Because target is nulled before the field, a second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
