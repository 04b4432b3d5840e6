// Stand-in for Tencent Bugly (crash reports and app upgrades, a service not rebuilt here): does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }
}
