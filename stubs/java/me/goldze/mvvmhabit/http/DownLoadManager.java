// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: its file download, here a blocking OkHttp GET.
package me.goldze.mvvmhabit.http;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadManager {

    private static final DownLoadManager INSTANCE = new DownLoadManager();

    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads the URL on the calling thread and returns the body's bytes. A failed request or a
     * status other than 2xx throws UncheckedIOException.
     */
    public byte[] download(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().bytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
