/*
 * Serializable container for one order's working data: the original and preview photo records and
 * the current and additional goods lists.
 */
package com.belviren.lanpai.bean;

import com.belviren.lanpai.bean.bean.Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CacheOrder implements Serializable {

    /**
     * Fixed so that stored instances keep deserializing after the class changes.
     */
    private static final long serialVersionUID = 90;

    public CachePhoto mCachePhotoOriginal;

    public CachePhoto mCachePhotoPreview;



    public List<Goods> currentGoodsList;

    public List<Goods> moreGoodsList;

    /**
     * Creates every member up front, so a new order never holds null photos or lists.
     */
    public CacheOrder() {
        mCachePhotoOriginal = new CachePhoto();
        mCachePhotoPreview = new CachePhoto();

        currentGoodsList = new ArrayList<>();
        moreGoodsList = new ArrayList<>();
    }

}
