/*
 * Keeps the working state of one photo order as a process-wide singleton: original and preview
 * photos, the selected goods, the cached goods bean and edit settings. Photos live in the static
 * CacheOrder as file paths plus optional in-memory bitmaps, so getPreviewBitmap can decode the
 * file again when the bitmap is gone. The price methods add PriceManager surcharges to goods
 * prices and clamp at zero, and the build methods turn the goods lists into request maps.
 * getInstance creates the CacheOrder along with the Model, and the constructor is private, so any
 * instance method runs with cacheOrder already set.
 */
package com.belviren.lanpai.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belviren.lanpai.bean.bean.ClothesOption;
import com.belviren.lanpai.bean.bean.GetGoodsBean;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.OriginalCheck;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.dm.PriceManager;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;
import com.belviren.lanpai.utils.AppManagerHelper;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.Md5;
import com.belviren.lanpai.utils.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 拍照流程中的缓存数据
 */
public class Model {

    public String tag="";

    private Bitmap editedBitmap;


    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built Model.
     */
    private static volatile Model instance;
    /**
     * Assigned before the volatile write of instance, so a thread that reads a non-null instance
     * also sees this order.
     */
    private static CacheOrder cacheOrder;

    private GetGoodsBean goodsBean;

    private OriginalCheck originalCheck;

    /**
     * Kept apart from cacheOrder.mCachePhotoOriginal.bitmap: releaseOriginalBitmap clears this
     * field, while clearOriginalBitmap clears the one in cacheOrder.
     */
    private Bitmap originalBitmap;


    public OptimizePhotoViewModel.PictureBundle getPictureBundle() {
        return pictureBundle;
    }

    private OptimizePhotoViewModel.PictureBundle pictureBundle;

    private ClothesOption clothesOption;

    private Model() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a Model and replacing the CacheOrder.
     */
    public static Model getInstance() {
        if (instance == null) {
            synchronized (Model.class) {
                if (instance == null) {
                    cacheOrder = new CacheOrder();
                    instance = new Model();
                }
            }
        }

        return instance;
    }


    /**
     * Stores the bitmap only in memory; the file path is set separately by cacheOriginalPhoto or
     * setOriginalPath.
     */
    public void setOriginalPhoto(Bitmap bitmap, OriginalCheck originalCheck) {
        this.originalBitmap = bitmap;
        this.originalCheck = originalCheck;
    }

    /**
     * Nulling the field after recycling makes getOriginalBitmap return null rather than a recycled
     * bitmap.
     */
    public void releaseOriginalBitmap(){
        ImageUtils.recycleBitmap(originalBitmap);
        originalBitmap = null;

    }

    public void setEditedBitmap(Bitmap bitmap) {
        this.editedBitmap = bitmap;
    }

    /**
     * Prefers the live in-memory bitmap; otherwise it decodes the cached file at the given scale.
     * The decoded bitmap is not stored back, so each such call decodes again and the caller owns
     * the result. With no bitmap and no path it returns the field as it is.
     */
    public Bitmap getPreviewBitmap() {
        Bitmap previewBitmap = cacheOrder.mCachePhotoPreview.bitmap;

        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            return cacheOrder.mCachePhotoPreview.bitmap;
        } else if (!TextUtils.isEmpty(cacheOrder.mCachePhotoPreview.bitmapPath)) {
            Bitmap recycledBitmap = ImageUtils.decodeFileScaled(new File(cacheOrder.mCachePhotoPreview
                    .bitmapPath), 32);
            return recycledBitmap;
        }

        return cacheOrder.mCachePhotoPreview.bitmap;
    }

    /**
     * Restores the bean from the JSON string that setGoodsBean saved under cache_goods_bean; a
     * non-null result is kept, and a null one causes a fresh read on the next call.
     */
    public GetGoodsBean getGoodsBean() {

        if (goodsBean == null) {
            String json = SPUtil.getInstance().getString("cache_goods_bean", "");
            goodsBean = new Gson().fromJson(json, GetGoodsBean.class);
        }

        return goodsBean;
    }

    public ClothesOption getClothesOption() {
        return clothesOption;
    }


    /**
     * 功能描述: 获取当前商品，未设置时返回null
     */
    public Goods getCurrentGoods() {

        if (cacheOrder == null || cacheOrder.currentGoodsList == null ||
                cacheOrder.currentGoodsList.isEmpty()) {
            LogUtils.logError("Model", "还未选择商品，请检查代码是否正确");
            AppManagerHelper.restartApp();
            return null;
        }

        return cacheOrder.currentGoodsList.get(0);
    }



    /**
     * Never returns null: a null list, as setMoreGoodsList may store, becomes an immutable empty
     * list.
     */
    public List<Goods> getMoreGoodsList() {
        if(cacheOrder.moreGoodsList==null){
            return Collections.emptyList();
        }
        return cacheOrder.moreGoodsList;
    }


    /**
     * Logs the path at warning level on every call.
     */
    public String getOriginalPath() {
        LogUtils.logWarning("Model","bitmapCachePath:"+cacheOrder.mCachePhotoOriginal.bitmapPath);
        return cacheOrder.mCachePhotoOriginal.bitmapPath;
    }

    public OriginalCheck getOriginalCheck() {
        return originalCheck;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public String getPreviewPath() {
        return cacheOrder.mCachePhotoPreview.bitmapPath;
    }

    /**
     * Recycles only when a bitmap was set; the field keeps its reference afterwards.
     */
    public void releaseEditedBitmap() {
        if (editedBitmap != null) {
            ImageUtils.recycleBitmap(editedBitmap);
        }
    }

    /**
     * The identity check matters because clearPreviewBitmap(true) recycles the current bitmap,
     * which would destroy the one being set if they were the same object.
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        if (cacheOrder.mCachePhotoPreview.bitmap == bitmap) {
            return;
        }
        this.clearPreviewBitmap(true);
        cacheOrder.mCachePhotoPreview.bitmap = bitmap;
    }

    /**
     * This setter and the four after it write to the goods at index 0; the list is an ArrayList,
     * so on an empty list get(0) throws IndexOutOfBoundsException.
     */
    public void setCurrentSmooth(int smooth) {
        this.cacheOrder.currentGoodsList.get(0).currentSmooth = smooth;
    }
    public void setCurrentBeauty(int beauty) {
        this.cacheOrder.currentGoodsList.get(0).currentBeauty = beauty;
    }
    public void setCurrentUseClothes(boolean currentUseClothes) {
        this.cacheOrder.currentGoodsList.get(0).currentUseClothes = currentUseClothes;
    }
    public void setCurrentUseMietuBeauty(boolean currentUseMietuBeauty) {
        this.cacheOrder.currentGoodsList.get(0).currentUseMietuBeauty = currentUseMietuBeauty;
    }

    public void setCurrentBgColor(int bgColor) {
        this.cacheOrder.currentGoodsList.get(0).currentBgColor = bgColor;
    }

    /**
     * 功能描述: 保存原始照片到缓存目录
     */
    public void cacheOriginalPhoto(Bitmap bitmap) {

        String dirCache = FileUtils.getCacheDir2();
        LogUtils.logError("Model","cacheDir:"+dirCache);
        File cacheFile = new File(dirCache, Md5.md5Hex("com.belviren.lanpai").substring(0, 10) + ".jpg");
        cacheOrder.mCachePhotoOriginal.bitmapPath = cacheFile.getAbsolutePath();
        ImageUtils.saveBitmap(bitmap, cacheOrder.mCachePhotoOriginal.bitmapPath, 100);
    }

    /**
     * 功能描述: 将缓存目录下的temp.jpg复制为新的预览图，并记录其路径
     */
    public void cacheAdjustedPhoto(Bitmap bitmap){
        String dirCache = FileUtils.getCacheDir2();
        // The name hashes the current Date text plus "adjust" and keeps the first 10 hex
        // characters, so calls within the same second produce the same file name.
        File file = new File(dirCache,Md5.md5Hex((new Date()+"adjust")).substring(0,10) + ".jpg");
        cacheOrder.mCachePhotoPreview.bitmapPath=file.getAbsolutePath();
        FileUtils.copyFile(dirCache+"/temp.jpg",file.getAbsolutePath());

    }

    /**
     * 功能描述: 重新设置原图的路径
     *
     * @param path
     */
    public void setOriginalPath(String path) {
        cacheOrder.mCachePhotoOriginal.bitmapPath = path;
    }

    /**
     * 功能描述: 重新设置预览图的路径
     */
    public void setPreviewPath(String path) {
        cacheOrder.mCachePhotoPreview.bitmapPath = path;
    }


    /**
     * 功能描述: 计算纸质照价格
     */
    public int calculatePaperPrice(final Goods goods, boolean useMietuBeauty, boolean useClothes, boolean
            useShareDiscount) {

        PriceManager priceManager = DataManager.getInstance().getPriceManager();

        int price = goods.salePaperPrice + priceManager.getPaperServicePrice();

        if (useMietuBeauty) {
            price += priceManager.getBeautifyPrice();
        }

        if (useClothes) {
            price += priceManager.getClothesPrice();
        }

        if (useShareDiscount) {
            price -= priceManager.getShareDiscount();
        }

        return Math.max(0, price);
    }

    /**
     * 功能描述: 计算电子件价格
     */
    public int calculateElecPrice(final Goods goods, boolean useMietuBeauty, boolean useClothes, boolean useShareDiscount) {

        PriceManager priceManager = DataManager.getInstance().getPriceManager();

        int price = goods.saleElecPrice;

        if (useMietuBeauty) {
            price += priceManager.getBeautifyPrice();
        }

        if (useClothes) {
            price += priceManager.getClothesPrice();
        }

        if (useShareDiscount) {
            price -= priceManager.getShareDiscount();
        }

        return Math.max(0, price);
    }


    /**
     * 功能描述: 计算单个商品按数量加印后的价格
     */
    public int calculateItemPrice(final Goods goods, int count) {
        PriceManager priceManager = DataManager.getInstance().getPriceManager();
        //计算单个子类商品价格
        int price = goods.salePaperPrice;

        if (goods.currentUseMietuBeauty) {
            price += priceManager.getBeautifyPrice();
        }

        if (goods.currentUseClothes) {
            price += priceManager.getClothesPrice();
        }

        if (count > 1) {
            price += priceManager.getExtraIdPaper() * (count - 1);
        }

        return Math.max(0, price);
    }

    /**
     * 功能描述: 计算订单总额，包括分享优惠、美涂美妆、电子衣橱等
     */
    public int calculateOrderPrice(final List<Goods> goodsList, int wxFrdShare) {

        PriceManager priceManager = DataManager.getInstance().getPriceManager();

        int price = 0;
        if (goodsList != null) {
            for (Goods goods : goodsList) {
                if (goods == null || goods.currentCount == 0) {
                    continue;
                }

                if (goods.currentUseMietuBeauty) {
                    price += priceManager.getBeautifyPrice();
                }

                if (goods.currentUseClothes) {
                    price += priceManager.getClothesPrice();
                }

                price += goods.salePaperPrice + (goods.currentCount - 1) * priceManager.getExtraIdPaper();
            }
        }

        if (wxFrdShare == 1) {
            price -= priceManager.getShareDiscount();
        }

        price = price < 0 ? 0 : price;
        LogUtils.logError("Model","price:"+price);

        return price;
    }



    /**
     * 功能描述: 构建简易订单的信息
     */
    public HashMap<String, Object> buildSimpleOrderParams(int wxFrdShare, String originalUrl, String processedUrl) {

        HashMap<String, Object> params = new HashMap();
        params.put("wxshare", wxFrdShare);
        List<HashMap> items = new ArrayList();

        for (Goods goods : cacheOrder.currentGoodsList) {
            // Pixel-sized goods take their size from the user-facing strings rather than
            // photoHeight and photoWidth, and are flagged with use_pixel 1.
            boolean isPixel = "px".equals(goods.unit);
            HashMap item = new HashMap();
            item.put("bg_color", goods.currentBgColor);
            item.put("item_type", 0);
            item.put("goods_id", goods.goodsId);
            item.put("top_margin", goods.topMargin);
            item.put("btm_margin", goods.btmMargin);
            item.put("beautify_weight", goods.currentBeauty);
            item.put("skin_smooth_weight", goods.currentSmooth);
            item.put("rotation", 0);


            // Each size string loses its last three characters before parsing, so "413" followed
            // by any three-character suffix gives 413. A remainder that is not an integer throws
            // NumberFormatException, and a string shorter than three characters throws
            // StringIndexOutOfBoundsException.
            if (isPixel && !TextUtils.isEmpty(goods.showHeightForUser) && !TextUtils.isEmpty(goods
                    .showWidthForUser)) {
                String strHeightPx = goods.showHeightForUser;
                String strWidthPx = goods.showWidthForUser;

                int photoWidthPx = Integer.parseInt(strWidthPx.substring(0, strWidthPx.length() - 3));
                int photoHeightPx = Integer.parseInt(strHeightPx.substring(0,
                        strHeightPx.length() - 3));

                item.put("photo_height", photoHeightPx);
                item.put("photo_width", photoWidthPx);
            } else {
                item.put("photo_height", goods.photoHeight);
                item.put("photo_width", goods.photoWidth);
            }

            item.put("use_pixel", isPixel ? 1 : 0);

            item.put("use_beautify", goods.currentUseMietuBeauty ? 1 : 0);

            item.put("use_clothes", goods.currentUseClothes ? 1 : 0);



            HashMap jsonMap = new HashMap();
            jsonMap.put("processed", processedUrl);
            jsonMap.put("original", originalUrl);
            item.put("img_json", jsonMap);
            items.add(item);
        }

        params.put("item_array", items);

        return params;
    }

    /**
     * 功能描述: 构建订单的信息
     */
    public HashMap<String, Object> buildOrderParams(int wxFrdShare, int addrId, int urgentService, String originalUrl, String processedUrl) {

        HashMap<String, Object> params = new HashMap();
        params.put("wxshare", wxFrdShare);

        params.put("addr_id", addrId);
        params.put("urgent_service", urgentService);

        List<HashMap> items = new ArrayList();

        for (Goods goods : cacheOrder.currentGoodsList) {
            HashMap item = new HashMap();
            item.put("bg_color", goods.currentBgColor);
            item.put("item_type", 1);
            item.put("goods_id", goods.goodsId);
            item.put("photo_height", goods.photoHeight);
            item.put("photo_width", goods.photoWidth);
            item.put("top_margin", goods.topMargin);
            item.put("btm_margin", goods.btmMargin);
            item.put("beautify_weight", goods.currentBeauty);
            item.put("skin_smooth_weight", goods.currentSmooth);
            item.put("rotation", 0);
            item.put("item_cnt", goods.currentCount);

            HashMap jsonMap = new HashMap();
            jsonMap.put("processed", processedUrl);
            jsonMap.put("original", originalUrl);
            item.put("img_json", jsonMap);

            item.put("use_beautify", goods.currentUseMietuBeauty ? 1 : 0);
            item.put("use_clothes", goods.currentUseClothes ? 1 : 0);

            items.add(item);
        }

        // Extra goods reuse the order's original URL but each brings its own cacheProcessedUrl;
        // the null check covers a list set to null through setMoreGoodsList.
        List<Goods> moreGoodsList = cacheOrder.moreGoodsList;

        if (moreGoodsList != null && moreGoodsList.size() > 0){
            for (Goods goods : cacheOrder.moreGoodsList) {
                HashMap item = new HashMap();
                item.put("bg_color", goods.currentBgColor);
                item.put("item_type", 1);
                item.put("goods_id", goods.goodsId);
                item.put("photo_height", goods.photoHeight);
                item.put("photo_width", goods.photoWidth);
                item.put("top_margin", goods.topMargin);
                item.put("btm_margin", goods.btmMargin);
                item.put("beautify_weight", goods.currentBeauty);
                item.put("skin_smooth_weight", goods.currentSmooth);
                item.put("rotation", 0);
                item.put("item_cnt", goods.currentCount);

                HashMap jsonMap = new HashMap();
                jsonMap.put("processed", goods.cacheProcessedUrl);
                jsonMap.put("original", originalUrl);
                item.put("img_json", jsonMap);

                item.put("use_beautify", goods.currentUseMietuBeauty ? 1 : 0);
                item.put("use_clothes", goods.currentUseClothes ? 1 : 0);

                items.add(item);
            }
        }


        params.put("item_array", items);

        return params;
    }

    /**
     * 功能描述: 清空图片资源
     *
     * @param needRecycle 为true时先回收图片，否则只置为null
     */
    public void clearPreviewBitmap(boolean needRecycle) {
        if (needRecycle) {
            ImageUtils.recycleBitmap(cacheOrder.mCachePhotoPreview.bitmap);
        }
        cacheOrder.mCachePhotoPreview.bitmap = null;
    }

    /**
     * 清除原图的缓存图片
     */
    public void clearOriginalBitmap(boolean needRecycle) {
        if (needRecycle) {
            ImageUtils.recycleBitmap(cacheOrder.mCachePhotoOriginal.bitmap);
        }
        cacheOrder.mCachePhotoOriginal.bitmap = null;
    }

    /**
     * Also stores the bean as JSON so getGoodsBean can rebuild it once the in-memory field is
     * null.
     */
    public void setGoodsBean(GetGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
        Gson gson = new Gson();
        String json = gson.toJson(goodsBean);
        SPUtil.getInstance().putString("cache_goods_bean", json);
    }


    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up in
     * buildOrderParams.
     */
    public void setMoreGoodsList(List<Goods> moreGoodsList) {
        cacheOrder.moreGoodsList = moreGoodsList;
    }

    /**
     * Stored only in memory and returned by getPictureBundle and getClothesOption.
     */
    public void setEditState(OptimizePhotoViewModel.PictureBundle pictureBundle, ClothesOption clothesOption) {
        this.pictureBundle = pictureBundle;
        this.clothesOption = clothesOption;
    }

    /**
     * 功能描述: 用传入的商品替换当前商品
     */
    public void addCurrentGoods(final Goods goods) {
        if (!cacheOrder.currentGoodsList.isEmpty()) {
            this.cacheOrder.currentGoodsList.remove(0);
        }
        this.cacheOrder.currentGoodsList.add(0, goods);
    }



}
