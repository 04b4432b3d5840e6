// Plain stand-in for GDT ads' BannerView (com.qq.e.ads.banner, not served; ad service not rebuilt): an empty view that loads no ad.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /** There is no ad service, so the listener hears onNoAD. */
    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(new AdError());
        }
    }
}
