// Plain stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns, not served; DNS service not rebuilt): its service resolves nothing, so the system resolver is used.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    public static HttpDnsService getService(Context context, String accountId) {
        return new HttpDnsService();
    }
}
