package com.belviren.lanpai.bean.dm;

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
}
