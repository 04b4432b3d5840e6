package com.belviren.lanpai;

import com.belviren.lanpai.backend.BackendServer;
import com.belviren.lanpai.bean.bean.SysDomainName;
import com.belviren.lanpai.utils.SPUtil;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Points the app at the backend replacement before a test. One server serves every test that
 * shares a Robolectric sandbox, as the app's ApiClient keeps the address it first read.
 */
public class Backend extends ExternalResource {
    private static BackendServer server;

    public static BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            server = BackendServer.start();
        }
        SPUtil.getInstance().putString(SysDomainName.SP_DOMAIN_NAME, server.baseUrl());
        // Each test gets new storage folders; FileProvider would keep the folders it first read.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
