/*
 * Binds NoticeView's single text view by id and type, and clears it in unbind, which throws if
 * called a second time.
 */
package com.belviren.lanpai.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class NoticeView_ViewBinding implements Unbinder {
  private NoticeView target;

  @UiThread
  public NoticeView_ViewBinding(NoticeView target, View source) {
    this.target = target;

    // Throws an exception naming noticeContentTv if the inflated layout lacks this id or holds a
    // view other than a TextView there.
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_content_tv, "field 'noticeContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeContentTv = null;
  }
}
