/*
 * Backs one row of the background picker: it copies a configured background's name and icon into
 * bindable fields and, when the row is clicked, writes the choice onto the shared
 * CutoutPictureViewModel.
 */
package com.belviren.lanpai.ui.activity.cutoutPicture;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.bean.bean.SysConfigBackground;

import java.util.Date;

import me.goldze.mvvmhabit.base.ItemViewModel;

//background item 类
public class BackgroundItemViewModel extends ItemViewModel<CutoutPictureViewModel> {
    public ObservableField<String> icon = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();
    private SysConfigBackground background;

    /**
     * The caller decides whether the row starts highlighted; the click handler below does not
     * change this flag.
     */
    public BackgroundItemViewModel(@NonNull CutoutPictureViewModel viewModel, SysConfigBackground background, boolean selected) {
        super(viewModel);
        this.background = background;
        this.selected.set(selected);
        this.title.set(background.name);
        this.icon.set(background.icon);
    }

    //背景被选中
    public View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The prior choice is saved before it is overwritten, so observers can compare the old
            // and new backgrounds.
            viewModel.previousBackground.set(viewModel.selectedBackground.get());
            viewModel.selectedBackground.set(background);
            // A fresh millisecond timestamp gives observers a change even when the same background
            // is clicked twice, because ObservableField only notifies when the stored reference
            // changes.
            viewModel.clickTime.set(new Date().getTime());
        }
    };
}
