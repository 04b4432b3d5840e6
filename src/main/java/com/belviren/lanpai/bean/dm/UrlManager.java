package com.belviren.lanpai.bean.dm;

import android.net.Uri;
import android.text.TextUtils;

import com.belviren.lanpai.bean.bean.SysDomainName;
import com.belviren.lanpai.utils.SPUtil;

import java.util.ArrayList;

public class UrlManager {
    private ArrayList<String> urls;

    /**
     * Built on the first call; later calls return the same mutable list.
     */
    public ArrayList<String> getUrls() {
        if (urls == null) {
            urls = new ArrayList<>();
            urls.add("https://testapi2.app-backend.example");
            urls.add("http://testapi2.app-backend.example");
            urls.add("https://api2.app-backend.example");
            urls.add("http://api2.app-backend.example");
        }
        return urls;
    }

    /**
     * Reads FORBIDDEN_HTTPDNS (0) until the preference has been stored.
     */
    public int getHttpDnsOpen() {
        return SPUtil.getInstance().getInt(SysDomainName.SP_IS_OPEN_HTTPDNS, SysDomainName.FORBIDDEN_HTTPDNS);
    }

    /**
     * Fixed address, not taken from getUrls.
     */
    public String getBaseUrl() {
        return "https://api2.app-backend.example";
    }

    /**
     * The server address stored under SysDomainName.SP_DOMAIN_NAME, or getBaseUrl() while none is
     * stored. ApiClient reads it once, when it builds its Retrofit base URL.
     */
    public String getDomainName() {
        String domainName = SPUtil.getInstance().getString(SysDomainName.SP_DOMAIN_NAME, "");
        return TextUtils.isEmpty(domainName) ? getBaseUrl() : domainName;
    }

    /**
     * Host names of getUrls() and of getDomainName(), each once, for HTTPDNS to resolve ahead.
     */
    public ArrayList<String> getHostList() {
        ArrayList<String> hosts = new ArrayList<>();
        ArrayList<String> all = new ArrayList<>(getUrls());
        all.add(getDomainName());
        for (String url : all) {
            String host = Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host) && !hosts.contains(host)) {
                hosts.add(host);
            }
        }
        return hosts;
    }
}
