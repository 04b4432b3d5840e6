// Stand-in for Tencent Bugly's crash reporter (a service not rebuilt here): reports nothing.
package com.tencent.bugly.crashreport;

public class CrashReport {

    public static void setCrashRegularFilter(String regularExpression) {
    }
}
