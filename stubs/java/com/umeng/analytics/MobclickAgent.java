// Stand-in for Umeng analytics (a service not rebuilt here; its served class files lack the stack map
// frames a JVM verifier needs, so they cannot load under Robolectric): records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
    }
}
