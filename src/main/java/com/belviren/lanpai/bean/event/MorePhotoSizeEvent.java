/*
 * Event carrying Goods lists, grouped in a string-keyed map or as one list with its category name.
 */
package com.belviren.lanpai.bean.event;

import com.belviren.lanpai.bean.bean.Goods;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MorePhotoSizeEvent extends Event implements Serializable {
    private static final long serialVersionUID = 62L;
    /**
     * No constructor is declared, so event stays 0 until a code like this is assigned.
     */
    public static final int RESULT=100;
    public static final int PUSH=101;

    public Map<String,List<Goods>> goodsBeanListMap;
    public List<Goods> mGoodsBeanList;
    public String categoryName;
}
