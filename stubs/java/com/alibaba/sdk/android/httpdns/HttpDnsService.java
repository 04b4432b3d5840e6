// Plain stand-in for Aliyun HTTPDNS's service (com.alibaba.sdk.android.httpdns, not served; DNS service not rebuilt): resolves nothing (null / empty).
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public class HttpDnsService {

    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    /** No address: the caller falls back to the system resolver. */
    public String getIpByHostAsync(String host) {
        return null;
    }

    /** No addresses: the caller falls back to the system resolver. */
    public String[] getIpsByHostAsync(String host) {
        return new String[0];
    }
}
