// Stand-in for Tencent Bugly's init options (a service not rebuilt here): nothing reads them.
package com.tencent.bugly;

public class BuglyStrategy {

    public BuglyStrategy setAppChannel(String appChannel) {
        return this;
    }

    public BuglyStrategy setAppPackageName(String appPackageName) {
        return this;
    }
}
