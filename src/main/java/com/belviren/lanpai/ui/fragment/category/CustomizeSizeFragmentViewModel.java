/*
 * Holds the custom ID-photo size the user enters, along with its unit. When the unit changes,
 * selectUnit converts the entered values and keeps the two selection flags in step. onConfirmClick
 * checks both sides against the range for the current unit, builds a Goods with the size in
 * millimetres and layout figures, registers it with Model and opens the photo guide.
 */
package com.belviren.lanpai.ui.fragment.category;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 自定义尺寸页：输入宽高和单位（1 像素，2 毫米），确定后生成自定义商品并进入拍照引导。
 */
public class CustomizeSizeFragmentViewModel extends BaseViewModel {

    /**
     * Null means no valid number has been typed; the fragment's watchers set these from the
     * inputs.
     */
    public ObservableField<Integer> width = new ObservableField<>();
    public ObservableField<Integer> height = new ObservableField<>();
    public ObservableInt unit = new ObservableInt(1);
    public ObservableBoolean pxSelected = new ObservableBoolean(true);
    public ObservableBoolean mmSelected = new ObservableBoolean(false);

    public CustomizeSizeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Switches the unit and converts the sizes already entered, as the custom size page does.
     */
    public void selectUnit(int newUnit) {
        if (newUnit == unit.get()) {
            return;
        }
        // Converts a side only when it is present, so an empty side stays null. Going to unit 1
        // uses mmToPx; any other target uses pxToMm.
        Integer w = width.get(), h = height.get();
        if (w != null) {
            width.set(newUnit == 1 ? ScreenUtil.mmToPx(w) : ScreenUtil.pxToMm(w));
        }
        if (h != null) {
            height.set(newUnit == 1 ? ScreenUtil.mmToPx(h) : ScreenUtil.pxToMm(h));
        }
        unit.set(newUnit);
        pxSelected.set(newUnit == 1);
        mmSelected.set(newUnit == 2);
    }

    public void onConfirmClick() {
        // px 模式范围 118 ~ 1169，mm 模式范围 10 ~ 99
        boolean px = unit.get() == 1;
        int min = px ? 118 : 10, max = px ? 1169 : 99;
        Integer w = width.get(), h = height.get();
        // A null or out-of-range value on either side shows the toast and stops; for example, in
        // px mode a width of 100 is below 118.
        if (w == null || h == null || w < min || w > max || h < min || h > max) {
            ToastUtils.showLongToast("宽度和高度要在" + min + "~" + max + (px ? "像素" : "毫米") + "以内");
            return;
        }
        String unitText = px ? "px" : "mm";
        Goods goods = new Goods();
        goods.goodsId = DataManager.getInstance().getCustomGoodsId();
        goods.goodsName = "自定义证件照";
        goods.categoryType = 4;
        goods.bgClrJson = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        goods.unit = unitText;
        goods.showWidthForUser = w + " " + unitText;
        goods.showHeightForUser = h + " " + unitText;
        // px input is converted with pxToMm, while mm input is stored as typed.
        goods.photoWidth = px ? ScreenUtil.pxToMm(w) : w;
        goods.photoHeight = px ? ScreenUtil.pxToMm(h) : h;
        goods.saleElecPrice = DataManager.getInstance().getPriceManager().getCustomIdElec();
        goods.salePaperPrice = DataManager.getInstance().getPriceManager().getCustomIdPaper();
        // Copies per typeset follow the larger side in mm, as on the custom size page.
        int side = Math.max(goods.photoWidth, goods.photoHeight);
        // For example, 25 by 35 mm gives a side of 35, which is over 30 but within 45, so 4
        // copies; a 99 mm side gives 1.
        goods.cntPerTypeset = side <= 30 ? 8 : side <= 45 ? 4 : side <= 60 ? 2 : 1;
        // Margins follow the height in the entered unit: the typed height in mm mode, or in px
        // mode the height converted to mm and back. For example, a 50 mm height gives a bottom
        // margin of 13 and a top margin of 3 after truncating 13.5 and 3.5.
        int margin = px ? ScreenUtil.mmToPx(goods.photoHeight) : goods.photoHeight;
        goods.btmMargin = (int) (margin * 27f / 100);
        goods.topMargin = (int) (margin * 7f / 100);
        Model.getInstance().addCurrentGoods(goods);
        TakePictureGuideActivity.start(getContext(), goods);
    }
}
