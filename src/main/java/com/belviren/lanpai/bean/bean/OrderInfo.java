/*
 * Gson-mapped base record of one order, made of ids, status codes, price parts, shipping and
 * payment details, and a nested refund record. Every price is a plain int, taken as sent. Two
 * helpers turn the beautify and clothes int flags into booleans. One extra boolean,
 * isMergeSelected, has no SerializedName and starts true; it tracks selection when orders are
 * merged, and a Gson parse that omits it keeps that initial value.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单基本信息
 */

public class OrderInfo implements Serializable {
    /**
     * A fixed version id keeps Java-serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 31L;

    @SerializedName("order_id")
    public int orderId;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("category_type")
    public int categoryType;
    @SerializedName("addr_id")
    public int addrId;
    @SerializedName("admin_order_status")
    public int adminOrderStatus;
    /**
     * This field is protected rather than public, so only this package and subclasses read it
     * directly; Gson still fills it through reflection.
     */
    @SerializedName("order_status")
    protected int orderStatus;
    @SerializedName("pay_status")
    public int payStatus;
    @SerializedName("express_status")
    public int expressStatus;
    @SerializedName("total_price")
    public int totalPrice;
    @SerializedName("items_price")
    public int itemsPrice;
    @SerializedName("express_price")
    public int expressPrice;
    @SerializedName("clothes_price")
    public int clothesPrice;
    @SerializedName("beautify_price")
    public int beautifyPrice;
    @SerializedName("raw_price")
    public int rawPrice;
    @SerializedName("express_order")
    public String expressOrder;
    @SerializedName("express_company")
    public String expressCompany;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("urgent_service")
    public int urgentService;
    @SerializedName("use_clothes")
    public int useClothes;
    @SerializedName("use_beautify")
    public int useBeautify;
    @SerializedName("sale_paper_price")
    public int salePaperPrice;
    @SerializedName("sale_elec_price")
    public int saleElecPrice;
    @SerializedName("sale_extra_paper_price")
    public int saleExtraPaperPrice;
    @SerializedName("out_trade_no")
    public String outTradeNo;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("pay_type")
    public int payType;
    @SerializedName("pay_time")
    public String payTime;
    @SerializedName("order_memo")
    public String orderMemo;
    @SerializedName("cash_fee")
    public int cashFee;
    @SerializedName("extra_total_price")
    public int extraTotalPrice;
    @SerializedName("platform")
    public int platform;
    @SerializedName("wxshare")
    public int wxshare;
    @SerializedName("wxshare_discount")
    public int wxshareDiscount;
    @SerializedName("referer_token")
    public String refererToken;
    @SerializedName("payer_id")
    public String payerId;
    @SerializedName("settle_status")
    public int settleStatus;
    @SerializedName("update_time")
    public String updateTime;
    /**
     * A nested object read from "refund_record"; it stays null when the key is absent.
     */
    @SerializedName("refund_record")
    public OrderRefundRecord orderRefundRecord;

    /**
     * for merge order
     */
    public boolean isMergeSelected = true;

    /**
     * Any nonzero value counts as used, so 1 and -1 both give true and only 0 gives false.
     */
    public boolean isUseBeautify() {
        return useBeautify != 0;
    }

    /**
     * Applies the same nonzero test as isUseBeautify, here to useClothes.
     */
    public boolean isUseClothes() {
        return useClothes != 0;
    }
}
