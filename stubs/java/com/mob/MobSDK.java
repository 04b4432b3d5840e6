// Plain stand-in for MobSDK (com.mob, not served; share service not rebuilt): nothing to start.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    public static void init(Context context, String appKey) {
    }
}
