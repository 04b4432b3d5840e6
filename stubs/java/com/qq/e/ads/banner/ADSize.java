// Plain stand-in for GDT ads' ADSize (com.qq.e.ads.banner, not served; ad service not rebuilt).
package com.qq.e.ads.banner;

public class ADSize {
    public static final ADSize BANNER = new ADSize();
}
