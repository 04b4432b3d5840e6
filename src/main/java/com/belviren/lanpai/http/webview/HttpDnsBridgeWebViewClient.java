/*
 * Serves WebView GET requests whose URL contains ".css" by fetching them through an IP address
 * from HTTPDNS and handing the stream back to the WebView. Every other request gets null, so the
 * WebView loads it itself. The constructor asks the DNS service to pre-resolve the page host so
 * later lookups can answer at once. Both overloads follow the same path: open a connection to the
 * original URL, ask for an IP, and if one comes back, reopen against the IP with the real host
 * name in the Host header.
 */
package com.belviren.lanpai.http.webview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ResourceUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpDnsBridgeWebViewClient extends BridgeWebViewClient {
    private static final String TAG = "HttpDnsBridgeWebViewClient";

    /**
     * One DNS service per client, built from the application context and an account id read from
     * string resources.
     */
    private HttpDnsService httpDnsService = HttpDns.getService(BaseApplication.getContext() , ResourceUtils.getString2(R.string.httpdns_account_id));

    public HttpDnsBridgeWebViewClient(BridgeWebView webView, String host) {
        super(webView);
        // Only this one host is pre-resolved; other hosts are looked up on first request.
        httpDnsService.setPreResolveHosts(new ArrayList<String>(Arrays.asList(host)));
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning null hands the request back to the WebView, so non-GET requests are never
        // fetched here.
        if (request == null || request.getUrl() == null || !request.getMethod().equalsIgnoreCase("get"))
            return null;
        String scheme = request.getUrl().getScheme().trim();
        Map<String, String> headers = request.getRequestHeaders();
        String url = request.getUrl().toString();
        LogUtils.logTagged(TAG,"request.getUrl().toString(): "+url);
        if ((scheme.equalsIgnoreCase("http") ||
                scheme.equalsIgnoreCase("https")) &&
                ( request.getUrl().toString().contains(".css")))
                {
            try {
                URL url1 = new URL(url);
                // Opened first so it is kept unchanged when no IP is available.
                URLConnection connection = url1.openConnection();
                // May return null when no address is known yet; the request then goes to the
                // original host name.
                String ip = httpDnsService.getIpByHostAsync(url1.getHost());
                if (ip != null) {
                    Log.d(TAG, "Get IP: " + ip + " for host: " + url1.getHost() + " from HTTPDNS successfully!");
                    String newUrl = url.replaceFirst(url1.getHost(), ip);
                    connection = new URL(newUrl).openConnection();
                    // The URL now names an IP, so the Host header carries the name the server
                    // expects.
                    connection.setRequestProperty("Host", url1.getHost());
                    if (connection instanceof HttpsURLConnection) {
                        final String originalHost = url1.getHost();
                        ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(originalHost, session);
                            }
                        });
                    }
                }

                // The WebView's headers are copied after Host is set, so a Host entry among them
                // replaces it.
                for (String headKey : headers.keySet()) {
                    connection.setRequestProperty(headKey, headers.get(headKey));
                }
                Log.d(TAG, "ContentType: " + connection.getContentType());
                // Reading the content type opens the connection; the charset is always given as
                // UTF-8.
                return new WebResourceResponse(connection.getContentType(), "UTF-8", connection.getInputStream());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Any failure returns null, letting the WebView retry the load on its own.
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }else{
            return  null;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Overload used by older WebViews; empty URLs and URLs without a scheme are left to the
        // WebView.
        if(TextUtils.isEmpty(url)|| Uri.parse(url).getScheme()==null)
            return  null;
        String scheme = Uri.parse(url).getScheme().trim();
        Log.d(TAG, "url: " + url);
        if ((scheme.equalsIgnoreCase("http") ||
                scheme.equalsIgnoreCase("https")) &&
                ( url.contains(".css")))
                {
            try {

                URL url1 = new URL(url);
                URLConnection connection = url1.openConnection();
                String ip = httpDnsService.getIpByHostAsync(url1.getHost());
                if (ip != null) {
                    Log.d(TAG, "Get IP: " + ip + " for host: " + url1.getHost() + " from HTTPDNS successfully!");
                    String newUrl = url.replaceFirst(url1.getHost(), ip);
                    // Unlike the newer overload, this path sets no hostname verifier and copies no
                    // request headers.
                    connection = new URL(newUrl).openConnection();
                    connection.setRequestProperty("Host", url1.getHost());
                }

                Log.d(TAG, "ContentType: " + connection.getContentType());
                return new WebResourceResponse(connection.getContentType(), "UTF-8", connection.getInputStream());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }else{
            return  null;
        }
    }
}
