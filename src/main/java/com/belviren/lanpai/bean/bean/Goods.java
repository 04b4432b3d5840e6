/*
 * Serializable Gson model of one photo product. From the server it takes size, margins, electronic
 * and paper prices, category data and background colors. It also holds local editing state such as
 * count, background choice, beauty levels, a Bitmap and cached paths. isContentBlue scans a color
 * list, and toString joins the server fields with myString's edit state.
 */
package com.belviren.lanpai.bean.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {

    /**
     * Values for editStatus; 1 is the start state, and 2 to 4 stand for background, count and
     * combined editing.
     */
    public static final int EDID_STATUS_NO = 1;
    public static final int EDIT_STATUS_EDIT_BG = 2;
    public static final int EDIT_STATUS_EDIT_COUNT = 3;
    public static final int EDIT_STATUS_EDIT_ALL = 4;
    /**
     * Starting values for a new instance: count 1, least count 0 and background index 0.
     */
    private static final int DEF_START_COUNT = 1;
    public static final int DEF_LEAST_COUNT = 0;
    private static final int DEF_BG_COLOR = 0;
    private static final long serialVersionUID = 20L;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("top_margin")
    public int topMargin;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("photo_height")
    public int photoHeight;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("btm_margin")
    public int btmMargin;
    @SerializedName("photo_width")
    public int photoWidth;
    /**
     * 电子照终端售价
     */
    @SerializedName("sale_elec_price")
    public int saleElecPrice;
    @SerializedName("sale_paper_price")
    public int salePaperPrice;
    /**
     * 电子照终端原价
     */
    @SerializedName("orig_elec_price")
    public int origElecPrice;
    @SerializedName("orig_paper_price")
    public int origPaperPrice;
    @SerializedName("avail_status")
    public int availStatus;
    @SerializedName("homepage_pos")
    public int homepagePos;

    @SerializedName("cnt_per_typeset")
    public int cntPerTypeset;

    @SerializedName("goods_lang")
    public int goodsLang;
    @SerializedName("goods_category")
    public String goodsCategory;
    public int editStatus = EDID_STATUS_NO;
    public boolean isShowImage = true;
    public int currentCount = DEF_START_COUNT;
    public int currentBgColor = DEF_BG_COLOR;
    public int lestCount = DEF_LEAST_COUNT;
    /**
     * Must be null when a Goods is Java-serialized, since android.graphics.Bitmap is not
     * Serializable and would throw NotSerializableException.
     */
    public Bitmap photo;
    public String photoPath;
    /**
     * 0：一寸，1：其他
     */
    @SerializedName("category_type")
    public int categoryType;
    public boolean currentUseClothes;
    public boolean currentUseMietuBeauty;
    public String showHeightForUser;//用户选择的尺寸--高
    public String showWidthForUser;//用户选择的尺寸--宽
    public String unit;

    /**
     * 美图美白
     */
    public int currentBeauty;

    /**
     * 美图磨皮
     */
    public int currentSmooth;

    /**
     * isNeedChangeImage : 是否需要美化
     */
    public boolean isNeedChangeImage = false;


    /**
     * Starts false and is set by code outside this class.
     */
    public boolean isChangeOk = false;
    /**
     * 用来判断图片是什么
     */
    public String bitmapPath = "";
    /**
     * 用来存储连接
     */
    public String cacheProcessedUrl;

    /**
     * Builds a debug string of local edit state only; toString appends it after the server fields.
     */
    public String myString() {
        return "editStatus:" + editStatus + "   isShowImage:" + isShowImage + "   currentCount:" + currentCount + "  currentBgColor:" + currentBgColor + "   lestCount:" + lestCount + "   current_beauty:" + currentBeauty +
                "  current_smooth:" + currentSmooth + "  isNeedChangeImage" + isNeedChangeImage + "  isChangeOk" + isChangeOk;
    }

    /**
     * bg_clr_json : [255,255,255]
     */
    @SerializedName("bg_clr_json")
    public List<Integer> bgClrJson;

    /**
     * Returns true as soon as any channel equals 0, so [0,0,255] gives true and [255,255,255]
     * gives false. An empty list gives false. A null list, or a null element reached before a 0,
     * throws NullPointerException during unboxing.
     */
    public static boolean isContentBlue(List<Integer> bgClrJson) {
        for (Integer integer : bgClrJson) {
            if (integer == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the server fields under their JSON key names, then appends myString's edit state.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "homepage_pos=" + homepagePos +
                ", orig_paper_price=" + origPaperPrice +
                ", goods_id=" + goodsId +
                ", top_margin=" + topMargin +
                ", cover_url='" + coverUrl + '\'' +
                ", cnt_per_typeset=" + cntPerTypeset +
                ", photo_height=" + photoHeight +
                ", photo_width=" + photoWidth +
                ", orig_elec_price=" + origElecPrice +
                ", sale_paper_price=" + salePaperPrice +
                ", goods_lang=" + goodsLang +
                ", btm_margin=" + btmMargin +
                ", sale_elec_price=" + saleElecPrice +
                ", goods_category='" + goodsCategory + '\'' +
                ", avail_status=" + availStatus +
                ", bg_clr_json=" + bgClrJson +
                "},myString" + myString();
    }
}
