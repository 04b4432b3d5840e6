/*
 * Checks how FloatUtils turns prices given in cents, and floats, into the text the screens show.
 */
package com.belviren.lanpai.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FloatUtilsTest {

    @Test
    public void centsBecomeTheYuanTextTheScreensShow() {
        assertEquals("￥19.99", FloatUtils.formatYuan(1999));
        // formatPrice reads its string as cents: "5" gives 0.05; unlike formatYuan it adds no ￥
        // sign.
        assertEquals("0.05", FloatUtils.formatPrice("5"));
        assertEquals("0.00", FloatUtils.formatPrice("0"));
        assertEquals("12.30", FloatUtils.formatPrice("1230"));
    }

    @Test
    public void wholeFloatsDropTheirPoint() {
        // A float with no fraction loses its ".0": 3.0f gives "3".
        assertEquals("3", FloatUtils.formatFloatString(3.0f));
        assertEquals("3.5", FloatUtils.formatFloatString(3.5f));
    }
}
