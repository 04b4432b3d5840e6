// Plain stand-in for GDT ads' AbstractBannerADListener (com.qq.e.ads.banner, not served; ad service not rebuilt).
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public void onNoAD(AdError adError) {
    }
}
