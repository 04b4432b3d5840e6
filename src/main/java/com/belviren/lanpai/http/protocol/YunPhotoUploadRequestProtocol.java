package com.belviren.lanpai.http.protocol;

import android.text.TextUtils;
import android.util.Base64;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads one file to the cloud storage ticket that oss_upload_request returned. The request is an
 * object-storage PUT: "PUT <host>/<bucket>/<object>" with the file as body, signed with the
 * ticket's keys ("Authorization: OSS <accessKey>:<base64 HMAC-SHA1 of the canonical request>"),
 * and an "x-oss-callback" header (base64 JSON {callbackUrl, callbackBody}) that asks the storage
 * to call the app server back. The reply body is the callback's answer,
 * {"retCode":0,"url":"<public URL of the stored file>","errorMsg":""}.
 */
public class YunPhotoUploadRequestProtocol {

    private static final OkHttpClient client = new OkHttpClient();

    private final String host;
    private final String accessKey;
    private final String secretKey;
    private final String callbackUrl;
    private final String callbackBody;

    public YunPhotoUploadRequestProtocol(String host, String accessKey, String secretKey,
                                         String callbackUrl, String callbackBody) {
        this.host = host;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.callbackUrl = callbackUrl;
        this.callbackBody = callbackBody;
    }

    /**
     * Uploads on the calling thread. Returns the parsed reply (retCode 0 and url on success), a
     * result with retCode -1 and errorMsg when the storage refuses, or null on a network error.
     */
    public YunPhotoUploadRequest uploadSync(String bucket, String object, String path) {
        try {
            return upload(bucket, object, path);
        } catch (IOException | GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads on a background thread. A successful result is posted on EventBus as a
     * YunPhotoUploadRequest; a failure only shows the network-error toast.
     */
    public void uploadAsync(final String bucket, final String object, final String path) {
        ThreadUtils.runOnMediumPool(new Runnable() {
            @Override
            public void run() {
                YunPhotoUploadRequest result = uploadSync(bucket, object, path);
                if (result != null && result.retCode == 0 && !TextUtils.isEmpty(result.url)) {
                    EventBus.getDefault().post(result);
                } else {
                    ToastUtils.showLongToast(R.string.net_error);
                }
            }
        });
    }

    private YunPhotoUploadRequest upload(String bucket, String object, String path)
            throws IOException, GeneralSecurityException {
        String contentType = path.toLowerCase(Locale.US).endsWith(".png") ? "image/png" : "image/jpeg";
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());

        JsonObject callback = new JsonObject();
        callback.addProperty("callbackUrl", callbackUrl);
        callback.addProperty("callbackBody", callbackBody);
        String callbackHeader = base64(callback.toString().getBytes(StandardCharsets.UTF_8));

        String resource = "/" + bucket + "/" + object;
        String stringToSign = "PUT\n\n" + contentType + "\n" + date + "\n"
                + "x-oss-callback:" + callbackHeader + "\n" + resource;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(String.valueOf(secretKey).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = base64(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));

        String base = host.startsWith("http://") || host.startsWith("https://") ? host : "https://" + host;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        Request request = new Request.Builder()
                .url(base + resource)
                .header("Date", date)
                .header("x-oss-callback", callbackHeader)
                .header("Authorization", "OSS " + accessKey + ":" + signature)
                .put(RequestBody.create(MediaType.get(contentType), new File(path)))
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                YunPhotoUploadRequest result = new Gson().fromJson(text, YunPhotoUploadRequest.class);
                if (result != null) {
                    return result;
                }
            }
            YunPhotoUploadRequest failed = new YunPhotoUploadRequest();
            failed.errorMsg = "HTTP " + response.code() + " " + text;
            return failed;
        }
    }

    private static String base64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
