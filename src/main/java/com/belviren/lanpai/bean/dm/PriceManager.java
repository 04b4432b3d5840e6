/*
 * Reads prices, delivery options and feature switches that savePrice here and
 * DataManager.savePrice store in SPUtil, with each getter falling back to a default while its key
 * was never written. The class holds no price state of its own beyond fixed default fields, so any
 * instance, including the one DataManager creates on first use, returns the same results.
 */
package com.belviren.lanpai.bean.dm;

import com.belviren.lanpai.bean.bean.ExpressDesc;
import com.belviren.lanpai.bean.bean.GetPrice;
import com.belviren.lanpai.bean.bean.PriceParams;
import com.belviren.lanpai.utils.SPUtil;

import java.util.List;

/**
 * 所有的价格管理地
 * 统一获取分享 打印等相关价格
 */
public class PriceManager {

    private int beautifyPriceDefault = 6;
    private int customIdPaperDefault = 10;
    private int expressNormalDefault = 6;
    private int expressUrgentDefault = 16;
    private int extraIdPaperDefault = 6;
    private int defaultFlag = 1;
    /**
     * Returned by getShareDiscount until DataManager.savePrice first writes share_discount.
     */
    private int shareDiscountDefault = 2;

    public int getBeautifyPrice() {
        return SPUtil.getInstance().getInt("SP_BEAUTIFY_PRICE", 0);
    }

    /**
     * Stored by DataManager.savePrice from ShareParams.canUseDiscount; 0 if never stored.
     */
    public int getCanUseDiscount() {
        return SPUtil.getInstance().getInt("can_use_discount", 0);
    }

    public int getClothesPrice() {
        return SPUtil.getInstance().getInt("SP_CLOTHES_PRICE", 0);
    }

    /**
     * With no stored custom_id_elec, this returns beautifyPriceDefault, 6.
     */
    public int getCustomIdElec() {
        return SPUtil.getInstance().getInt("custom_id_elec", beautifyPriceDefault);
    }

    public int getCustomIdPaper() {
        return SPUtil.getInstance().getInt("custom_id_paper", customIdPaperDefault);
    }

    public int getExpressNormal() {
        return SPUtil.getInstance().getInt("express_normal", expressNormalDefault);
    }

    /**
     * Set only when a saved expressDesc list had exactly two entries; "" until then.
     */
    public String getExpressNormalDays() {
        return SPUtil.getInstance().getString("express_normal_days", "");
    }

    public String getExpressNormalDes() {
        return SPUtil.getInstance().getString("express_normal_des", "");
    }

    public int getExpressUrgent() {
        return SPUtil.getInstance().getInt("express_urgent", expressUrgentDefault);
    }

    public String getExpressUrgentDays() {
        return SPUtil.getInstance().getString("express_urgent_days", "");
    }

    public String getExpressUrgentDes() {
        return SPUtil.getInstance().getString("express_urgent_des", "");
    }

    public int getExtraIdPaper() {
        return SPUtil.getInstance().getInt("extra_id_paper", extraIdPaperDefault);
    }

    /**
     * paper_price from get_price, the service price added to each paper order's goods price.
     */
    public int getPaperServicePrice() {
        return SPUtil.getInstance().getInt("SP_PAPER_PRICE", 0);
    }

    /**
     * Written by DataManager.savePrice from ShareParams.idspReviewAndriod; 0 if never stored.
     */
    public int getShareEviewPrice() {
        return SPUtil.getInstance().getInt("SP_SHARE_EVIEW_PRICE", 0);
    }

    public int getShareDiscount() {
        return SPUtil.getInstance().getInt("share_discount", shareDiscountDefault);
    }

    /**
     * Any non-zero stored value counts as supported, so 1 and 2 both give true, and an unset key
     * gives false.
     */
    public boolean isSupportClothes() {
        return SPUtil.getInstance().getInt("SP_SUPPORT_CLOTHES", 0) != 0;
    }

    public boolean isSupportBeautify() {
        return SPUtil.getInstance().getInt("SP_SUPPORT_BEAUTIFY", 0) != 0;
    }


    /**
     * A null getPrice or null priceParams writes nothing and keeps every earlier value. Otherwise
     * each int is overwritten even when it is 0, which replaces the getters' defaults; for
     * example, expressNormal 0 makes getExpressNormal return 0 instead of 6.
     */
    public void savePrice(GetPrice getPrice) {
        if (getPrice != null) {
            PriceParams price = getPrice.priceParams;
            if (price != null) {
                SPUtil.getInstance().putInt("custom_id_elec", price.customIdElec);
                SPUtil.getInstance().putInt("custom_id_paper", price.customIdPaper);
                SPUtil.getInstance().putInt("express_normal", price.expressNormal);
                SPUtil.getInstance().putInt("express_urgent", price.expressUrgent);
                SPUtil.getInstance().putInt("extra_id_paper", price.extraIdPaper);
                SPUtil.getInstance().putInt("print_photo", price.printPhoto);

                List<ExpressDesc> desc = price.expressDesc;
                // Only an exact two-element list is used: index 0 fills the normal-delivery text
                // and days, and index 1 the urgent ones. A list of one or three entries is
                // ignored, and the earlier texts stay.
                if (desc != null && desc.size() == 2) {
                    SPUtil.getInstance().putString("express_normal_des", price.expressDesc.get(0).typeName);
                    SPUtil.getInstance().putString("express_urgent_des", price.expressDesc.get(1).typeName);

                    SPUtil.getInstance().putString("express_normal_days", price.expressDesc.get(0).daysRange);
                    SPUtil.getInstance().putString("express_urgent_days", price.expressDesc.get(1).daysRange);
                }

                // Feature switches are stored as ints; isSupportClothes and isSupportBeautify
                // treat any non-zero value as true.
                SPUtil.getInstance().putInt("SP_SUPPORT_CLOTHES", price.supportClothes);
                SPUtil.getInstance().putInt("SP_CLOTHES_PRICE", price.clothesPrice);
                SPUtil.getInstance().putInt("SP_SUPPORT_BEAUTIFY", price.supportBeautify);
                SPUtil.getInstance().putInt("SP_BEAUTIFY_PRICE", price.beautifyPrice);
                SPUtil.getInstance().putInt("SP_PAPER_PRICE", price.paperPrice);
            }
        }
    }
}
