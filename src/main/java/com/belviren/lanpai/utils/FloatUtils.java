/*
 * Formats numbers for display: a float without a trailing ".0", and an integer count of hundredths
 * as a two-decimal price, optionally behind a yuan sign.
 */
package com.belviren.lanpai.utils;

import java.text.DecimalFormat;

public class FloatUtils {

    /**
     * 如果浮点型数据小数点后面都没有小数，去掉小数点以及以后的数据，否则不改变
     */
    public static String formatFloatString(Float w) {

        String retWeight;
        retWeight = w.toString();
        Integer wi = w.intValue();

        // 3.0f gives "3.0", which is cut to "3"; 3.5f fails the zero test and stays "3.5".
        if (w - wi == 0 && retWeight.indexOf(".0") != -1) {
            retWeight = retWeight.substring(0, retWeight.indexOf(".0"));
        }

        return retWeight;
    }

    public static String formatYuan(int num) {

        return "￥" + formatPrice(num + "");
    }

    public static String formatPrice(String num) {
        if ("0".equals(num)) {

            return "0.00";
        }

        Float w = Float.parseFloat(num);

        w = (float) (w / 100.0);

        String value = new DecimalFormat("##.00").format(w);

        // For "50", 0.5 formats as ".50" (three chars) and gets a leading zero; "150" gives "1.50"
        // unchanged.
        if (value.length() > 3) {

            return value;
        } else {

            return "0" + value;
        }
    }
}
