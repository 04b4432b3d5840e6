/*
 * Formats a price given in cents as a yuan string with two decimals, optionally placed into a
 * currency string resource chosen by the price's sign.
 */
package com.belviren.lanpai.utils;

import android.content.Context;

import com.belviren.lanpai.R;

import java.text.DecimalFormat;

/**
 * 文本处理一些帮助方法写这里
 *
 */
public class TextUtil {


    /**
     * 价格格式化 分 转 元，
     * @param price 单位分
     * @return
     */
    public static String formatPrice(int price) {
        String format = "##.00";
        DecimalFormat df = new DecimalFormat(format);
        String result = df.format(price / 100F);
        // The pattern "##.00" drops the zero before the point below one yuan: 5 cents formats as
        // ".05", length 3, so "0" is added to give "0.05".
        if (result.length() > 3) {
            return result;
        } else  {
            return "0" + result;
        }
    }

    public static String formatPrice(Context context,int price){
        int res;
        if (price >= 0 ){
            res=R.string.price_symbol;
        }else {
            res=R.string.price_symbol_negative;
        }
        price = Math.abs(price);
        return context.getString(res,formatPrice(price));
    }

}
