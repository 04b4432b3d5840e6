// Stand-in for the Umeng common SDK (analytics, a service not rebuilt here; its served class files lack
// the stack map frames a JVM verifier needs, so they cannot load under Robolectric): does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
