/*
 * Wraps one tracking entry from an express query for display in the list. The constructor copies
 * the entry's isTop flag into top, then picks a text colour from it. The first entry is drawn in
 * the dark colour and every other entry in the secondary text colour.
 */
package com.belviren.lanpai.ui.activity.express;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.DataBean;
import com.belviren.lanpai.utils.ResourceUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ExpressItemViewModel extends ItemViewModel<ExpressQueryViewModel> {
    public ObservableField<DataBean> dataBean;
    public ObservableInt textColor;
    public ObservableBoolean top;


    public ExpressItemViewModel(@NonNull ExpressQueryViewModel viewModel, DataBean dataBean) {
        super(viewModel);
        this.dataBean = new ObservableField<>();
        this.textColor = new ObservableInt();
        this.top = new ObservableBoolean();
        this.dataBean.set(dataBean);
        // top must be set before the next line, because chooseTextColor reads it rather than the
        // bean.
        this.top.set(this.dataBean.get().isTop);
        this.textColor.set(ResourceUtils.getColor2(chooseTextColor()));
    }

    /**
     * Returns a colour resource id, not a colour value. The constructor passes it to
     * ResourceUtils.getColor2 to resolve the colour.
     */
    private int chooseTextColor() {
        return this.top.get() ? R.color.dark_color : R.color.second_level_text_color;
    }

}
