// Plain stand-in for Tencent MTA's StatService (com.tencent.stat, not served; analytics service not rebuilt): records nothing.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void trackBeginPage(Context context, String pageName) {
    }

    public static void trackEndPage(Context context, String pageName) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
