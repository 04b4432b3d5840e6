// Plain stand-in for Tencent MTA's StatConfig (com.tencent.stat, not served; analytics service not rebuilt): keeps no setting.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    public static void setInstallChannel(Context context, String channel) {
    }
}
