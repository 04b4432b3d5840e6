/*
 * Loads the goods of one category, named by categoryName, which must be set before loading, and
 * prepares each item for the list with display fields, a background color and a count. loadGoods
 * fetches the first page asynchronously and reports empty or success through uiChangeObservable.
 * loadMoreGoods fetches the next page synchronously, using the last goods id shown as its cursor.
 * Both pages follow the same rule: colors follow the current goods from Model, and for goods
 * already in selectedGoods the stored count and color win.
 */
package com.belviren.lanpai.ui.activity.morePhotoSize;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.GetCategoryGoods;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.view.StatusLayout;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class MorePhotoSizeCommonUseViewModel extends BaseViewModel {

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    public String categoryName = "";
    /**
     * Latest first-page response, kept as received, including an empty one.
     */
    public GetCategoryGoods categoryGoods;
    /**
     * Goods chosen earlier, matched against loaded items by goodsId. When it is null, every loaded
     * count becomes 0.
     */
    public List<Goods> selectedGoods;

    public MorePhotoSizeCommonUseViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public ObservableField<StatusLayout.Status> status = new ObservableField<>();
        public ObservableBoolean loadCompleted = new ObservableBoolean();
    }

    /**
     * 恢复已经选中的商品数量
     */
    private void restoreSelection(List<Goods> bodyList) {
        // Changes the items in place. Each item starts with count 1, is set to 0 for every
        // non-matching entry of selectedGoods, and takes the stored count on a match; with a
        // non-null but empty selectedGoods the count stays at 1.
        for (int i = 0; i < bodyList.size(); i++) {
            bodyList.get(i).editStatus = 4;
            bodyList.get(i).isShowImage = false;
            bodyList.get(i).currentCount = 1;

            List<Integer> mBgClrJson = bodyList.get(i).bgClrJson;
            Goods goods = Model.getInstance().getCurrentGoods();
            if (goods != null) {
                if (mBgClrJson != null && !mBgClrJson.isEmpty()) {
                    //如果有和当前商品相同的背景颜色，则选择该背景颜色，否则默认为列表的第一个背景颜色
                    for (int j = 0; j < mBgClrJson.size(); j++) {
                        // Example: with palette [A, B] and current color B, j=0 sets A, then j=1
                        // matches, sets B and stops. With current color C the item ends on A.
                        if (mBgClrJson.get(j) == goods.currentBgColor) {
                            bodyList.get(i).currentBgColor = goods.currentBgColor;
                            break;
                        } else {
                            bodyList.get(i).currentBgColor = mBgClrJson.get(0);
                        }
                    }

                } else {
                    // With no palette the item copies the current goods' color; with no current
                    // goods at all, the color sent by the server is kept.
                    bodyList.get(i).currentBgColor = goods.currentBgColor;
                }
            }

            if(selectedGoods != null) {
                for (Goods selectedGood : selectedGoods) {
                    // Example: with selection [id 5 count 2, id 7 count 1] and item 7, id 5 sets
                    // the count to 0, then id 7 sets count 1 and its color, overriding the palette
                    // choice above.
                    if(selectedGood.goodsId == bodyList.get(i).goodsId) {
                        bodyList.get(i).currentCount = selectedGood.currentCount;
                        bodyList.get(i).currentBgColor = selectedGood.currentBgColor;
                        break;
                    } else {
                        bodyList.get(i).currentCount = 0;
                    }
                }
            } else {
                bodyList.get(i).currentCount = 0;
            }

        }
    }

    /**
     * 获取常用用品商品数据
     */
    public void loadGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category_name", categoryName);

        // Results arrive in onNext, where loadCompleted is set whether the list is empty or not,
        // so the view can end its loading state in both cases.
        ApiClient.getInstance().getApiService().getCategoryGoods(ApiClient.buildRequestBody(params))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<GetCategoryGoods>() {
                    @Override
                    public void onNext(GetCategoryGoods x) {
                        categoryGoods = x;
                        // A null or empty list shows the empty status and skips restoreSelection.
                        if(x.goodsArray == null || x.goodsArray.isEmpty()) {
                            uiChangeObservable.status.set(StatusLayout.Status.empty);
                        } else {
                            uiChangeObservable.status.set(StatusLayout.Status.success);
                            restoreSelection(x.goodsArray);
                        }
                        uiChangeObservable.loadCompleted.set(true);
                    }
                });
    }

    /**
     * 加载更多商品数据
     *
     * @param bodyList 原始数据
     */
    @Nullable
    public List<Goods> loadMoreGoods(List<Goods> bodyList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category_name", categoryName);
        // bodyList must not be empty: its last item's goodsId is the paging cursor, and an empty
        // list throws IndexOutOfBoundsException here.
        params.put("last_goods_id", bodyList.get(bodyList.size() - 1).goodsId);

        GetCategoryGoods getCategoryGoods = ApiClient.getInstance().getApiService().getCategoryGoods(ApiClient.buildRequestBody(params))
                .flatMap(new HandleRetFunction<>())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .blockingSingle();

        if (getCategoryGoods == null) {
            return null;
        }
        if (getCategoryGoods.goodsArray == null || getCategoryGoods.goodsArray.isEmpty()) {
            // A null or empty list is returned unchanged; a null response gives null.
            return getCategoryGoods.goodsArray;
        }

        for (Goods goods : getCategoryGoods.goodsArray) {
            goods.editStatus = 4;
            goods.isShowImage = false;
            // Unlike restoreSelection, the count starts at 0, so an empty selectedGoods list
            // leaves it at 0. The color rule is the same, including when there are no current
            // goods.
            goods.currentCount = 0;

            List<Integer> bgClrJson = goods.bgClrJson;
            Goods currentGoods = Model.getInstance().getCurrentGoods();

            if (currentGoods == null) {
                // no current goods: the color is left alone
            } else if (bgClrJson != null && !bgClrJson.isEmpty()) {
                //如果有和当前商品相同的背景颜色，则选择该背景颜色，否则默认为列表的第一个背景颜色
                for (int j = 0; j < bgClrJson.size(); j++) {
                    if (bgClrJson.get(j) == currentGoods.currentBgColor) {
                        goods.currentBgColor = currentGoods.currentBgColor;
                        break;
                    } else {
                        goods.currentBgColor = bgClrJson.get(0);
                    }
                }

            } else {
                goods.currentBgColor = currentGoods.currentBgColor;
            }

            if(selectedGoods != null) {
                //判读商品id是否相同，相同替换数据，否则数量为0
                for (Goods selectedGood : selectedGoods) {
                    if(selectedGood.goodsId == goods.goodsId) {
                        goods.currentCount = selectedGood.currentCount;
                        goods.currentBgColor = selectedGood.currentBgColor;
                        break;
                    } else {
                        goods.currentCount = 0;
                    }
                }
            } else {
                goods.currentCount = 0;
            }
        }
        return getCategoryGoods.goodsArray;
    }
}
