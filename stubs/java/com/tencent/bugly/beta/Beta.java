// Stand-in for Tencent Bugly's upgrade and hot-fix module (a service not rebuilt here): installs no patch.
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker(Object applicationLike) {
    }
}
