/*
 * Streams an HTTP response body into a file, either on OkHttp's threads through download or on the
 * caller's thread through downloadBlocking. Both paths go through writeBody, which refuses a
 * non-2xx status or a missing body before touching the file. It then copies the body in chunks of
 * at most 8192 bytes and reports progress after each write when a callback is given.
 */
package com.belviren.lanpai.http.base;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain file downloads (no API headers) into a local file, with progress.
 */
public class OkHttpManager2 {

    /**
     * One client for every download, so calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private OkHttpManager2() {
    }

    /**
     * Downloads url into dst in the background. The file is complete when onResponse is called; a
     * network error or a non-2xx status gives onFailure.
     */
    public static void download(String url, final File dst, final ResultCallbackProgress2 callback) {
        final Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    writeBody(response, dst, callback);
                } catch (IOException e) {
                    callback.onFailure(call, e);
                    // Returning here keeps onResponse from running after onFailure; the finally
                    // block still closes the response.
                    return;
                } finally {
                    // Closes the response on success and on failure alike, so onResponse gets a
                    // closed response whose status and headers can be read but whose body cannot.
                    response.close();
                }
                callback.onResponse(response);
            }
        });
    }

    /**
     * Downloads url into dst on the calling thread.
     */
    public static void downloadBlocking(String url, File dst) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            writeBody(response, dst, null);
        }
    }

    private static void writeBody(Response response, File dst, ResultCallbackProgress2 callback) throws IOException {
        ResponseBody body = response.body();
        // Checked before any directory or file is created, so a refused request leaves dst as it
        // was.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directories can't be made, opening the FileOutputStream throws and the error
            // reaches the caller as an IOException.
            parent.mkdirs();
        }
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dst)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (callback != null) {
                    callback.onProgress(total, current);
                }
            }
        }
    }
}
