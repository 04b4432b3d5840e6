/*
 * Abstract base for WarmingStr rows that declares one TextView bound by ID and passes null to the
 * BaseRecycleHolderBuilder constructor.
 */
package com.belviren.lanpai.ui.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseRecycleHolderBuilder;
import com.belviren.lanpai.bean.bean.WarmingStr;

public abstract class WarmingStrHolder extends BaseRecycleHolderBuilder<WarmingStr> {
    @BindView(R.id.tv_content)
    TextView tvContent;

    protected WarmingStrHolder() {
        super(null);
    }

}
