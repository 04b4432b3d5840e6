/*
 * Abstract holder for Boolean data that declares one ImageView bound by ID and passes a null
 * context up to its base.
 */
package com.belviren.lanpai.ui.holder;

import android.widget.ImageView;

import butterknife.BindView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;

public abstract class PrintPhotoAddMoreHolder extends BaseHolder<Boolean> {
    @BindView(R.id.img)
    ImageView mImg;

    protected PrintPhotoAddMoreHolder() {
        super(null);
    }

}
