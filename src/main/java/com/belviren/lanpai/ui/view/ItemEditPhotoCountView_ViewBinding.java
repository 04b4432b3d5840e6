/*
 * Connects the three child views of ItemEditPhotoCountView to its fields and routes clicks on the
 * two image buttons to subtract and add, then undoes all of it in unbind. The constructor must run
 * after the layout is inflated, because each lookup by id fails when the view is absent.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemEditPhotoCountView_ViewBinding implements Unbinder {
  private ItemEditPhotoCountView target;

  private View subtractView;

  private View addView;

  @UiThread
  public ItemEditPhotoCountView_ViewBinding(final ItemEditPhotoCountView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without
    // the button fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.photo_count_subtract, "field 'mPhotoCountSubtract' and method 'subtract'");
    target.mPhotoCountSubtract = Utils.castView(view, R.id.photo_count_subtract, "field 'mPhotoCountSubtract'", ImageView.class);
    // Kept so unbind can still remove the listener after the target field has been nulled.
    subtractView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession before handing the
    // event to subtract.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subtract();
      }
    });
    target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'mPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_count_add, "field 'mPhotoCountAdd' and method 'add'");
    target.mPhotoCountAdd = Utils.castView(view, R.id.photo_count_add, "field 'mPhotoCountAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemEditPhotoCountView target = this.target;
    // A second call fails here; clearing target first makes this guard hold for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoCountSubtract = null;
    target.mPhotoCount = null;
    target.mPhotoCountAdd = null;

    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
