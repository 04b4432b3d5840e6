/*
 * Binding that ButterKnife.bind(this) in EditFloatView creates. It finds each required child of
 * the source view by id and stores it in the matching field. It also hooks a TextWatcher on
 * hint_text, show_text and edit_other whose onTextChanged calls the view's handler. It keeps each
 * view and watcher so unbind can detach exactly those listeners and null the fields; unbind may
 * run only once.
 */
package com.belviren.lanpai.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class EditFloatView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private EditFloatView target;

  /**
   * Views are kept with their watchers so the same listener instances can be removed later.
   */
  private View hintTextView;
  private TextWatcher hintWatcher;
  private View showTextView;
  private TextWatcher showWatcher;
  private View editOtherView;
  private TextWatcher editOtherWatcher;

  @UiThread
  public EditFloatView_ViewBinding(final EditFloatView target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and appears in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.hint_text, "field 'mHintText' and method 'hintTextChange'");
    target.mHintText = Utils.castView(view, R.id.hint_text, "field 'mHintText'", TextView.class);
    hintTextView = view;
    // Only onTextChanged forwards. It fires for every edit, including setText calls made by the
    // view itself.
    hintWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.hintTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(hintWatcher);
    view = Utils.findRequiredView(source, R.id.show_text, "field 'mShowText' and method 'showTextChange'");
    target.mShowText = Utils.castView(view, R.id.show_text, "field 'mShowText'", TextView.class);
    showTextView = view;
    showWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.showTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(showWatcher);
    view = Utils.findRequiredView(source, R.id.edit_other, "field 'mEditOther' and method 'editOtherChange'");
    target.mEditOther = Utils.castView(view, R.id.edit_other, "field 'mEditOther'", EditText.class);
    editOtherView = view;
    editOtherWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOtherChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editOtherWatcher);
    // These views have no handlers, so they are looked up and cast in one step.
    target.mSelectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'mSelectContent'", RelativeLayout.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", FloatLabelLayout.class);
    target.mPullSelect = Utils.findRequiredViewAsType(source, R.id.pull_select, "field 'mPullSelect'", FrameLayout.class);
    // mLine is a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFloatView target = this.target;
    // A second unbind throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its child views.
    target.mHintText = null;
    target.mShowText = null;
    target.mEditOther = null;
    target.mSelectContent = null;
    target.mEditContent = null;
    target.mPullSelect = null;
    target.mLine = null;

    ((TextView) hintTextView).removeTextChangedListener(hintWatcher);
    // Each watcher is detached from the view it was added to before both references are dropped;
    // show_text and edit_other follow the same order below.
    hintWatcher = null;
    hintTextView = null;
    ((TextView) showTextView).removeTextChangedListener(showWatcher);
    showWatcher = null;
    showTextView = null;
    ((TextView) editOtherView).removeTextChangedListener(editOtherWatcher);
    editOtherWatcher = null;
    editOtherView = null;
  }
}
