/*
 * Holds the input state for the custom photo size screen and turns a confirmed size into a goods
 * record. The constructor registers with EventBus, so a sticky Category with customizable 1
 * becomes the category. initGoods creates the goods with custom prices. confirmClickListener runs
 * confirmSize only while sizeError is false; confirmSize checks the millimetre range and fills the
 * display fields. saveGoods then sets the layout values and hands the goods to Model before the
 * guide screen opens.
 */
package com.belviren.lanpai.ui.activity.customphotosize;

import android.app.Application;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Category;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomPhotoSizeViewModel extends BaseViewModel {

    /**
     * Both sizes are in millimetres whatever unit is shown; the activity converts pixel input
     * before storing it.
     */
    public int photoWidth = 0;
    public int photoHeight = 0;
    public ObservableField<String> widthInput = new ObservableField<>();
    public ObservableField<String> heightInput = new ObservableField<>();

    public ObservableBoolean widthFocused = new ObservableBoolean(true);
    public ObservableBoolean heightFocused = new ObservableBoolean(false);

    /**
     * Starts true so confirm does nothing until both fields hold sizes in range.
     */
    public ObservableBoolean sizeError = new ObservableBoolean(true);

    public ObservableField<String> unit = new ObservableField<>("px");
    public ObservableField<String> unitHint = new ObservableField<>(ResourceUtils.getString2(R.string.custom_photo_size_px_hint));

    public Category category;

    private Goods goods;

    public CustomPhotoSizeViewModel(@NonNull Application application) {
        super(application);

        // Guarded so the same instance is not registered twice. On registration the sticky
        // subscription receives the last posted Category at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initGoods() {
        goods = new Goods();
        goods.goodsId = DataManager.getInstance().getCustomGoodsId();
        goods.goodsName = category == null? "自定义": category.categoryName;
        goods.categoryType = 4;
        goods.saleElecPrice = DataManager.getInstance().getPriceManager().getCustomIdElec();
        goods.salePaperPrice = DataManager.getInstance().getPriceManager().getCustomIdPaper();

        goods.bgClrJson = new ArrayList<>();
        goods.bgClrJson.add(0);
        goods.bgClrJson.add(1);
        goods.bgClrJson.add(2);
        goods.bgClrJson.add(3);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true)
    public void getCategoryInfo(Category category) {
        // Only customizable categories replace the current one; others are ignored.
        if (category.customizable == 1) {
            this.category = category;
        }
    }

    private void saveGoods() {
        goods.photoHeight = photoHeight;
        goods.photoWidth = photoWidth;

        goods.saleElecPrice = DataManager.getInstance().getPriceManager().getCustomIdElec();
        goods.salePaperPrice = DataManager.getInstance().getPriceManager().getCustomIdPaper();
        // Copies per sheet depend on the larger side: both at most 30 gives 8, at most 45 gives 4,
        // at most 60 gives 2, otherwise 1. For example, 35 by 50 mm gives 2.
        if (photoHeight <= 60 && photoWidth <= 60) {
            if (photoWidth <= 45 && photoHeight <= 45) {
                if (photoHeight <= 30 && photoWidth <= 30) {
                    goods.cntPerTypeset = 8;
                } else {
                    goods.cntPerTypeset = 4;
                }
            } else {
                goods.cntPerTypeset = 2;
            }
        } else {
            goods.cntPerTypeset = 1;
        }

        // Margins are 7 and 27 percent of the height, truncated, in pixels for px and in
        // millimetres otherwise. A 40 mm height in mm mode gives a top margin of 2 and a bottom
        // margin of 10.
        int topMargin = "px".equals(unit.get())? ScreenUtil.mmToPx(photoHeight): photoHeight;
        int bottomMargin = topMargin;
        goods.btmMargin = (int)(bottomMargin * 27f / 100);
        goods.topMargin = (int)(topMargin * 7f / 100);
        Model.getInstance().addCurrentGoods(goods);
    }


    private void confirmSize() {
        // Checked in millimetres, which in pixel mode are the converted values, so one range
        // covers both units.
        if (photoWidth < 10 || photoWidth > 99 || photoHeight < 10 || photoHeight > 99) {
            ToastUtils.showLongToast("高度和宽度要在10~99以内");
            return;
        }

        goods.goodsName = "自定义证件照";
        goods.showWidthForUser = widthInput.get() + " " + ("px".equals(unit.get())? "px": "mm");
        goods.showHeightForUser= heightInput.get() + " " + ("px".equals(unit.get())? "px": "mm");
        goods.unit = unit.get();
        saveGoods();
        TakePictureGuideActivity.start(getContext(), goods);
        finish();
    }

    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sizeError.get()) {
                return;
            }
            confirmSize();
        }
    };

    /**
     * Centres a photoWidth by photoHeight rectangle in a view of the given size, shifted down by
     * viewTop. For a 1080 by 1600 view with top 100 and a 300 by 400 photo, it spans 390,700 to
     * 690,1100.
     */
    public RectF calculateCenterRect(int photoWidth, int photoHeight, int width, int height, int viewTop) {
        int left = width/2 - photoWidth/2;
        int top = height/2 - photoHeight/2 + viewTop;
        return new RectF(left, top, photoWidth + left, photoHeight + top);
    }
}
