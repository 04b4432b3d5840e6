/*
 * Keeps the category list and per-category goods for the more-sizes page, totals their price, and
 * posts the result back when the user submits. It registers on the default EventBus when built, so
 * a sticky PUSH event fills selectedGoods right away. MAIN-thread events from the pages replace
 * one category's goods and rebuild the total. submitCommand posts the whole map and closes the
 * page, and onDestroy unregisters.
 */
package com.belviren.lanpai.ui.activity.morePhotoSize;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Category;
import com.belviren.lanpai.bean.bean.GetGoodsBean;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.event.MorePhotoSizeEvent;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MorePhotoSizeViewModel extends BaseViewModel {

    public List<Category> categories;
    /**
     * Running sum in hundredths. calculateTotal adds onto it, so the caller zeroes it first.
     */
    private int totalPrice = 0;
    public ObservableField<String> totalPriceText = new ObservableField<>("");
    /**
     * Keyed by category name, with one entry per shown category; a value stays null until that
     * category's page reports its goods.
     */
    private Map<String, List<Goods>> goodsByCategory;
    public List<Goods> selectedGoods;

    public MorePhotoSizeViewModel(@NonNull Application application) {
        super(application);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    //更改更多照片用品，计算总价
    private void calculateTotal() {
        for (Map.Entry<String, List<Goods>> entry : goodsByCategory.entrySet()) {
            List<Goods> goodsBeans = entry.getValue();
            int price = Model.getInstance().calculateOrderPrice(goodsBeans, 0);
            // Example: categories priced 1250 and 800 give 2050, shown as 20.5.
            totalPrice += price;
        }
        String orderPriceString = ResourceUtils.getFormattedString(R.string.more_size_total_price, FloatUtils.formatFloatString(totalPrice / 100f));
        totalPriceText.set(orderPriceString);
    }

    //更改更多照片用品的数量和总价
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDiffMorePhotoSizeGoods(MorePhotoSizeEvent event){
        // Every posted MorePhotoSizeEvent reaches this handler, including the one submitCommand
        // posts; only an event whose categoryName matches a category changes the map and the text.
        totalPrice = 0;
        for(int i = 0 ;i < categories.size() ;i++){
            if(TextUtils.equals(event.categoryName, categories.get(i).categoryName)){
                goodsByCategory.remove(event.categoryName);
                goodsByCategory.put(event.categoryName, event.mGoodsBeanList);
                calculateTotal();
            }
        }
    }


    //粘性消息获取已选商品列表
    @Subscribe(sticky = true)
    public void getPushGoodsBeanList(MorePhotoSizeEvent event) {
        // Sticky delivery also passes on an event posted before registration; only an event whose
        // event field equals PUSH is used.
        if (event.event == MorePhotoSizeEvent.PUSH) {
            selectedGoods = event.mGoodsBeanList;
        }
    }

    public void loadCategories() {
        categories = new ArrayList<>();
        goodsByCategory = new HashMap<>();
        addCategories(Model.getInstance().getGoodsBean());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void addCategories(GetGoodsBean bodyData) {
        for (Category category : bodyData.category) {
            // Only categories with customizable 0 become pages, and the null placeholders keep the
            // map's keys in step with categories.
            if (category.customizable == 0) {
                categories.add(category);
                goodsByCategory.put(category.categoryName, null);
            }
        }
    }

    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            MorePhotoSizeEvent event = new MorePhotoSizeEvent();
            // The map itself is assigned, not a copy, so receivers get the same lists this view
            // model holds.
            event.event = 100;
            event.goodsBeanListMap = goodsByCategory;
            EventBus.getDefault().post(event);
            finish();
        }
    });
}
