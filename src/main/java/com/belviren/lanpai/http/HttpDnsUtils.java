/*
 * Resolves a host name to an IP through the HTTPDNS client, keeps each successful result in a
 * process-wide map, and can rewrite a URL so its host becomes such an IP. resolveIp answers
 * repeated hosts from the map. On a miss it gives the service the hosts known to the URL manager
 * and asks for the host's addresses. getDefaultUrl builds the base address from the URL manager's
 * domain name.
 */
package com.belviren.lanpai.http;

import android.util.Log;
import android.webkit.URLUtil;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ResourceUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpDnsUtils {

    private static final String LOG_TAG = "HttpDnsUtils";

    /**
     * Keyed by host. Entries are only ever added, never removed, so an IP found once is reused for
     * the rest of the process.
     */
    private static Map<String, String> hostIpCache = new HashMap<>();

    public static String replaceHostWithIp(String url, String host, String ip) {
        if (url == null) {
            Log.e("TAG", "URL NULL");
        }
        if (host == null) {
            Log.e("TAG", "host NULL");
        }
        if (ip == null) {
            Log.e("TAG", "ip NULL");
        }
        if (url == null || host == null || ip == null) {
            return url;
        }
        return url.replaceFirst(host, ip);
    }

    /**
     * Returns the cached IP when host was seen before. Otherwise it returns the first address from
     * the lookup, or null if none came back or an exception was caught. Only non-null results are
     * stored, so a failed lookup is tried again on the next call.
     */
    public static String resolveIp(String url, String host) {
        String ipStr = null;
        if (!hostIpCache.containsKey(host)) {
            HttpDnsService httpDns = HttpDns.getService(BaseApplication.getContext(), ResourceUtils.getString2(R.string.httpdns_account_id));
            ArrayList<String> urlHostList = DataManager.getInstance().getUrlManager().getHostList();
            if (urlHostList != null) {
                // Every cache miss hands over the whole host list for pre-resolution, not only the
                // host asked for.
                httpDns.setPreResolveHosts(urlHostList);
            }
            try {
                URL url_ = null;
                // The lookup URL keeps the scheme of url but drops its path, so only the host is
                // resolved.
                if (URLUtil.isHttpsUrl(url)) {
                    url_ = new URL("https://" + host);
                } else if (URLUtil.isHttpUrl(url)) {
                    url_ = new URL("http://" + host);
                }
                HttpURLConnection conn = (HttpURLConnection) url_.openConnection();
                String[] ips = httpDns.getIpsByHostAsync(url_.getHost());
                String ip = null;
                // A null or empty array leaves ip null, so nothing is cached and the method
                // returns null.
                if (ips != null && ips.length > 0) {
                    ip = ips[0];
                }
                if (ip != null) {
                    ipStr = ip;
                    hostIpCache.put(host, ipStr);
                    LogUtils.logTagged(LOG_TAG, "Get IP: " + ipStr + " for host: " + url_.getHost() + " from HTTPDNS successfully!");
                } else {
                    LogUtils.logTagged(LOG_TAG, "getIPByHost: Get IP error");
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ipStr = hostIpCache.get(host);
        }

        return ipStr;
    }

    public static String getDefaultUrl() {
        String domainName = DataManager.getInstance().getUrlManager().getDomainName();
        LogUtils.logError(LOG_TAG, "getDefUrl: domainName->" + domainName);
        // Retrofit requires its base URL to end in "/", which the appended slash ensures.
        return domainName + "/";
    }
}
