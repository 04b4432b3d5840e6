/*
 * Application entry that starts TinkerApplication with every Tinker feature flag, naming
 * BaseApplication as the delegate class, then initializes JLibrary once the base context is
 * attached.
 */
package com.belviren.lanpai.base;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {
    public static boolean localShareStatus=true;

    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.belviren.lanpai.base.BaseApplication");


    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JLibrary.InitEntry(base);

    }

}
