/*
 * Process-wide holder of app settings and server-supplied values. init() must run first: it fills
 * the version, nonce and token fields and seeds SPUtil defaults, and getUploadSecretKey relies on
 * the spUtil field that init sets. The save methods take parsed server responses (GetPrice,
 * GetGoodsBean, SysConfig) and write their values into SPUtil under fixed keys, which the matching
 * getters here and in PriceManager read back with defaults. Segment and clothes live only in
 * fields of this instance, and PriceManager and UrlManager are created on first access.
 */
package com.belviren.lanpai.bean.dm;

import android.content.Context;
import android.text.TextUtils;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.address.AddressUpdateManager;
import com.belviren.lanpai.bean.bean.ClothesOption;
import com.belviren.lanpai.bean.bean.GetGoodsBean;
import com.belviren.lanpai.bean.bean.GetPrice;
import com.belviren.lanpai.bean.bean.SysConfig;
import com.belviren.lanpai.bean.bean.SysConfigSegment;
import com.belviren.lanpai.http.base.Utils.SignUtils;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.DeviceUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class DataManager {

    /**
     * Null until setClothes or saveSysConfig runs; getClothes hides that by returning an empty
     * list.
     */
    private List<ClothesOption> clothes;

    /**
     * Held only in memory, so it is null in a new process until saveSysConfig or setSegment runs.
     */
    private SysConfigSegment segment;

    public SysConfigSegment getSegment() {
        return segment;
    }

    public void setSegment(SysConfigSegment segment) {
        this.segment = segment;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two threads that both saw null from each building one.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the text savePrice stored from idsp or pdv; "" when nothing was stored or the
     * promotion was none.
     */
    public String getSharePromotionContent() {
        return SPUtil.getInstance().getString("SP_SHARE_PROMOTION_DATA_CONTENT", "");
    }

    public String getSharePromotionImg() {
        return SPUtil.getInstance().getString("SP_SHARE_PROMOTION_DATA_IMG", "");
    }

    /**
     * The raw sharePromotion value, overwritten on every savePrice that carries share params, even
     * one that matches none of the handled values.
     */
    public String getSharePromotion() {
        return SPUtil.getInstance().getString("share_promotion", "");
    }

    public String getSharePromotionTitle() {
        return SPUtil.getInstance().getString("SP_SHARE_PROMOTION_DATA_TITLE", "");
    }

    public String getSharePromotionUrlAndroid() {
        return SPUtil.getInstance().getString("SP_SHARE_PROMOTION_DATA_URL_ANDROID", "");
    }

    public String getSign() {
        return SignUtils.getSign(BaseApplication.getContext());
    }

    public String getToken() {
        return SPUtil.getInstance().getString("token", "");
    }

    public String getUuid() {
        return DeviceUtils.getUuid(BaseApplication.getContext());
    }

    /**
     * Reads through the spUtil field instead of SPUtil.getInstance(), so init() must have run;
     * init also keeps the stored value equal to the R.string.upload_secret_key resource.
     */
    public String getUploadSecretKey() {
        return spUtil.getString("UPLOAD_SECRET_KEY", "");
    }

    private DataManager() {
    }

    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    private static volatile DataManager instance;
    /**
     * Assigned only in init().
     */
    private SPUtil spUtil;

    private String appVersion = "";
    private String nonceStr = "";
    private String sign;
    /**
     * Fixed at 80 here and again in init; getPlatform returns it.
     */
    private int platform = 80;
    private String token;
    private String uuid;
    private PriceManager priceManager;
    private UrlManager urlManager;

    /**
     * Created on the first call and reused afterwards.
     */
    public UrlManager getUrlManager() {
        if (urlManager == null) {
            urlManager = new UrlManager();
        }
        return urlManager;
    }

    /**
     * Call once at startup before anything that relies on spUtil or the cached fields; a repeat
     * call only refreshes those fields and re-checks the seeded defaults.
     */
    public void init() {
        Context appContext = BaseApplication.getContext();
        spUtil = SPUtil.getInstance();

        appVersion = ApkUtils.getPackageInfo(appContext, appContext.getPackageName()).versionName;

        platform = 80;
        // Generates a 16-letter nonce only when none is stored, so it stays the same across
        // launches; the field is then read back from storage so it matches what was persisted.
        if (TextUtils.isEmpty(spUtil.getString("noncestr", ""))) {
            spUtil.putString("noncestr", StringUtils.getRandomString(16, StringUtils.TYPE.LETTER));
        }
        nonceStr = spUtil.getString("noncestr", "");
        token = spUtil.getString("token", "");

        String upload_secret_key = spUtil.getString("UPLOAD_SECRET_KEY", "");
        String upload_secret_key_release = BaseApplication.getContext().getString(R.string.upload_secret_key);

        // The stored upload key is replaced whenever it is empty or differs from the resource, so
        // a changed resource value takes over on the next init.
        if (TextUtils.isEmpty(upload_secret_key) || !upload_secret_key_release.equals(upload_secret_key)) {
            spUtil.putString("UPLOAD_SECRET_KEY", upload_secret_key_release);
        }

        // Seeded from the resource only when empty; a non-empty stored value is kept.
        if (TextUtils.isEmpty(spUtil.getString("consumer_hotline", ""))) {
            spUtil.putString("consumer_hotline", BaseApplication.getContext().getString(R.string.consumer_hotline));
        }

        // A stored 0 counts as unset, so invoice_price becomes 1000 whenever it reads 0, including
        // a 0 written on purpose.
        if (spUtil.getInt("invoice_price", 0) == 0) {
            spUtil.putInt("invoice_price", 1000);
        }

        LogUtils.logError("DataManager", "appver=" + appVersion);
        LogUtils.logError("DataManager", "platform=" + platform);
        LogUtils.logError("DataManager", "uuid=" + uuid);
        LogUtils.logError("DataManager", "noncestr=" + nonceStr);
        LogUtils.logError("DataManager", "sign=" + sign);
    }

    /**
     * 保存价格
     */
    public void savePrice(GetPrice getPrice) {
        // getPrice must not be null: PriceManager.savePrice tolerates null, but the shareParams
        // read below does not. Price values are saved first, then the share, contact and
        // advertising values.
        getPriceManager().savePrice(getPrice);
        if (getPrice.shareParams != null) {
            // At most one branch writes the four SP_SHARE_PROMOTION_DATA keys: idphoto takes
            // idsp's texts and clears the image, the next branch takes pdv's texts and image, and
            // none clears all four. Any other value leaves them as an earlier call left them; for
            // example, a stored idsp title survives a response with an unrecognized promotion.
            if (TextUtils.equals(getPrice.shareParams.sharePromotion, "idphoto")) {
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_CONTENT", getPrice.shareParams.idsp.content);
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_TITLE", getPrice.shareParams.idsp.title);
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_URL_ANDROID", getPrice.shareParams.idsp.urlAndroid);
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_IMG", "");
            } else if (TextUtils.equals(getPrice.shareParams.sharePromotion, "pandavisa")) {
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_CONTENT", getPrice.shareParams.pdv.content);
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_TITLE", getPrice.shareParams.pdv.title);
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_URL_ANDROID", getPrice.shareParams.pdv.urlAndroid);
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_IMG", getPrice.shareParams.pdv.img);
            } else if (TextUtils.equals(getPrice.shareParams.sharePromotion, "none")) { //无分享营销
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_CONTENT", "");
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_TITLE", "");
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_URL_ANDROID", "");
                SPUtil.getInstance().putString("SP_SHARE_PROMOTION_DATA_IMG", "");
            }

            // Written whenever shareParams is present, whichever branch ran;
            // PriceManager.getShareDiscount, getCanUseDiscount and getShareEviewPrice return
            // these.
            SPUtil.getInstance().putInt("share_discount", getPrice.shareParams.shareDiscount);
            SPUtil.getInstance().putString("share_promotion", getPrice.shareParams.sharePromotion);
            SPUtil.getInstance().putInt("can_use_discount", getPrice.shareParams.canUseDiscount);
            SPUtil.getInstance().putInt("SP_SHARE_EVIEW_PRICE", getPrice.shareParams.idspReviewAndriod);
        }

        // Written even when shareParams is null, and passed straight to SPUtil.
        SPUtil.getInstance().putString("customer_phone", getPrice.customerPhone);
        SPUtil.getInstance().putString("work_time", getPrice.workingTime);

        // A missing advertise object resets the stored id to 0 instead of keeping the previous
        // one.
        SPUtil.getInstance().putInt("SP_AD_ADVERTISE",
                getPrice.advertise != null ? getPrice.advertise.adAndroid : 0);
    }

    public int getAdvertiseId() {
        return SPUtil.getInstance().getInt("SP_AD_ADVERTISE", 0);
    }

    /**
     * Loan fields are written only when loan is present, so a response without it keeps the
     * earlier loan values; pdv_referer is written for any non-null bean.
     */
    public void saveLoanInfo(GetGoodsBean getGoodsBean) {
        if (getGoodsBean != null) {
            if (getGoodsBean.loan != null) {
                SPUtil.getInstance().putInt("loan_referer", getGoodsBean.loan.android);
                SPUtil.getInstance().putString("loan_img_url", getGoodsBean.loan.image_url);
                SPUtil.getInstance().putString("loan_tag_img_url", getGoodsBean.loan.tag_url);
                SPUtil.getInstance().putString("loan_text", getGoodsBean.loan.text);
            }
            SPUtil.getInstance().putInt("pdv_referer", getGoodsBean.pdvReferer);
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * These getters return a fixed default while their key was never written, for example 20 for
     * BRIGHTNESS_MIN and 80 for BRIGHTNESS_MAX.
     */
    public int getBrightnessMin() {
        return SPUtil.getInstance().getInt("BRIGHTNESS_MIN", 20);
    }

    public int getBrightnessMax() {
        return SPUtil.getInstance().getInt("BRIGHTNESS_MAX", 80);
    }

    public int getCloth() {
        return SPUtil.getInstance().getInt("CLOTH", 60);
    }

    /**
     * Never returns null; the list from Collections.emptyList() is immutable, so callers must not
     * add to it.
     */
    public List<ClothesOption> getClothes() {
        return clothes == null ? Collections.emptyList() : clothes;
    }

    public int getCustomGoodsId() {
        return SPUtil.getInstance().getInt("SP_CUSTOM_GOODS_ID", 0);
    }

    public String getCustomerPhone() {
        return SPUtil.getInstance().getString("customer_phone", "");
    }

    public String getWorkTime() {
        return SPUtil.getInstance().getString("work_time", "");
    }

    public int getHeadPos() {
        return SPUtil.getInstance().getInt("HEADPOS", 80);
    }

    public int getHuaweiShare() {
        return SPUtil.getInstance().getInt("huawei_share", 0);
    }

    public int getLight() {
        return SPUtil.getInstance().getInt("LIGHT", 80);
    }

    public String getLoanImgUrl() {
        return SPUtil.getInstance().getString("loan_img_url", "");
    }

    public int getLoanReferer() {
        return SPUtil.getInstance().getInt("loan_referer", 0);
    }

    public String getLoanTagImgUrl() {
        return SPUtil.getInstance().getString("loan_tag_img_url", "");
    }

    public String getLoanText() {
        return SPUtil.getInstance().getString("loan_text", "");
    }

    /**
     * Cached by init; "" before init runs.
     */
    public String getNonceStr() {
        return nonceStr;
    }

    public String getNoticeContent() {
        return SPUtil.getInstance().getString("noticeContent", "");
    }

    public int getNoticeStatus() {
        return SPUtil.getInstance().getInt("noticeStatus", 0);
    }

    public int getPdvReferer() {
        return SPUtil.getInstance().getInt("pdv_referer", 0);
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Created on first use; its values live in SPUtil, so any instance reads the same data.
     */
    public PriceManager getPriceManager() {
        if (priceManager == null) {
            priceManager = new PriceManager();
        }
        return priceManager;
    }

    public int getSegmentPrice() {
        return SPUtil.getInstance().getInt("segment_price", 0);
    }

    /**
     * Unlike saveLoanInfo, a missing bean or notice clears the stored notice to status 0 and empty
     * content instead of keeping the old one.
     */
    public void saveNotice(GetGoodsBean getGoodsBean) {
        if (getGoodsBean != null && getGoodsBean.notice != null) {
            SPUtil.getInstance().putInt("noticeStatus", getGoodsBean.notice.show);
            SPUtil.getInstance().putString("noticeContent", getGoodsBean.notice.content);
        } else {
            SPUtil.getInstance().putInt("noticeStatus", 0);
            SPUtil.getInstance().putString("noticeContent", "");
        }
    }

    /**
     * Same key that saveSysConfig writes, so whichever runs last decides getSegmentPrice.
     */
    public void saveSegmentPrice(int segmentPrice) {
        SPUtil.getInstance().putInt("segment_price", segmentPrice);
    }

    public String getAnnouncement() {
        return SPUtil.getInstance().getString("announcement", "");
    }

    /**
     * A null bean leaves the stored id unchanged.
     */
    public void saveCustomGoodsId(GetGoodsBean getGoodsBean) {
        if (getGoodsBean != null) {
            SPUtil.getInstance().putInt("SP_CUSTOM_GOODS_ID", getGoodsBean.customizeGoodsId);
        }
    }

    /**
     * Shares the adjustmentPrice key with saveSysConfig; the last writer wins.
     */
    public void saveAdjustmentPrice(int price) {
        SPUtil.getInstance().putInt("adjustmentPrice", price);
    }

    public int getAdjustmentPrice() {
        return SPUtil.getInstance().getInt("adjustmentPrice", 0);
    }

    /**
     * sysConfig must not be null. Scalar values go to SPUtil, with androidAudit inverted (0 stored
     * as android_audit true, 1 as false), and a non-empty addrZipUrl starts the address refresh
     * before the in-memory fields are replaced.
     */
    public void saveSysConfig(SysConfig sysConfig) {
        SPUtil putter = SPUtil.getInstance();

        // 地址库
        putter.putString("addr_zip_url", sysConfig.addrZipUrl);

        // 华为分享
        putter.putInt("huawei_share", sysConfig.huaweiShare);

        // 调整价
        putter.putInt("adjustmentPrice", sysConfig.adjustmentPrice);

        // 换背景
        putter.putInt("segment_price", sysConfig.segmentPrice);

        // 公告
        putter.putString("announcement", sysConfig.announcement);

        // 是否审核
        putter.putBoolean("android_audit", 0 == sysConfig.androidAudit);


        // 刷新本地地址库
        if (!TextUtils.isEmpty(sysConfig.addrZipUrl))
            AddressUpdateManager.getInstance().updateAddressData(sysConfig.addrZipUrl);

        // Both replace the previous values outright, so a config without a segment sets the field
        // to null.
        setSegment(sysConfig.segment);
        setClothes(sysConfig.clothes);
    }

    public void setClothes(List<ClothesOption> clothes) {
        // Turns null into an empty list, so the clothes field never holds null after this call.
        this.clothes = clothes == null ? Collections.emptyList() : clothes;
    }
}
