/*
 * Links ItemHomeQuestionsHolder's tvQuestion field to the tv_question view in a row and nulls it
 * on unbind. ButterKnife.bind(holder, itemView) in the holder's constructor creates this object.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;

public class ItemHomeQuestionsHolder_ViewBinding implements Unbinder {
    private ItemHomeQuestionsHolder target;

    @UiThread
    public ItemHomeQuestionsHolder_ViewBinding(ItemHomeQuestionsHolder target, View source) {
        this.target = target;

        // Throws if the row lacks tv_question or it is not a TextView.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemHomeQuestionsHolder target = this.target;
        // target is cleared below, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
    }
}
