/*
 * Downloads an APK from a URL passed in the start intent into the app's files folder, checks its
 * MD5 against an expected hash, and launches the package installer. onStartCommand reads the
 * extras into fields, startDownload creates the file and calls download, and the OkHttp callbacks
 * post message codes to a Handler that updates the progress notification. appName, apkPath and
 * apkMd5 are written by onStartCommand and read later by the callbacks and notification methods,
 * so they reflect the latest start request. The downloading flag keeps a repeated start from
 * opening a second transfer while one is running.
 */
package com.belviren.lanpai.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.http.base.ResultCallbackProgress2;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.Md5;
import com.belviren.lanpai.utils.ToastUtils;
import com.lordanor.notificationlib.NotificationUtils;
import com.lordanor.provider.FileProvider7;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateService extends Service {
    private String appName;
    private String apkPath;
    private RemoteViews remoteViews;
    /**
     * Static, so it is shared by every instance of the service and overwritten by each start
     * request.
     */
    private static String downloadUrl;
    /**
     * Stored upper-cased so it can be compared with the upper-cased hash of the file; null when
     * the intent has no "md5" extra.
     */
    private String apkMd5;
    private Intent mainIntent;
    /**
     * Time in milliseconds of the last progress redraw; updateProgress uses it to redraw at most
     * about once per second.
     */
    private long lastUpdateTime = 0;
    NotificationUtils notificationUtils;

    /**
     * Uses the application context because a Service's own base context is not attached yet while
     * its constructor runs.
     */
    public UpdateService(){
        remoteViews = new RemoteViews(BaseApplication.getContext().getPackageName(), R.layout.notification_item_down);
        notificationUtils=new NotificationUtils(BaseApplication.getContext(),this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8.0 and later a service started through startForegroundService must call
        // startForeground soon after, so a high-importance channel is created and a blank
        // notification is posted with id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("empty", "empty", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), "empty").build();
            startForeground(1, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                appName = intent.getStringExtra("app_name");
                downloadUrl = intent.getStringExtra("downurl");
                String md5Extra = intent.getStringExtra("md5");
                apkMd5 = md5Extra == null ? null : md5Extra.toUpperCase();
                // The app's own folder, which no other app can write to between the hash check and
                // the install.
                File file = new File(getFilesDir(), appName + new Date() + ".apk");
                apkPath = file.getAbsolutePath();
                // A missing file is downloaded; an existing file is installed only if its hash
                // equals the "md5" extra, otherwise it goes to startDownload.
                if (!file.exists()) {
                    startDownload(file);
                } else {
                    String fileMd5 = Md5.md5File(file).toUpperCase();
                    String md5 = intent.getStringExtra("md5").toUpperCase();
                    if (TextUtils.equals(fileMd5, md5)) {
                        installApk(file, this);
                    } else {
                        startDownload(file);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * True from the moment download begins until onResponse or onFailure has done its work;
     * startDownload checks it before starting a transfer.
     */
    private boolean downloading = false;

    /**
     * Downloads only when createNewFile actually creates the file; if the file already exists or
     * cannot be created, a toast is shown and nothing is fetched.
     */
    private void startDownload(File file) {
        try {
            if (file.createNewFile()) {
                showDownloadingNotification();
                // The notification is reset to 0% even when a transfer is already running; only
                // the transfer itself is skipped.
                if (!downloading) {
                    download(downloadUrl, file.getAbsolutePath());
                }
            } else {
                ToastUtils.showLongToast("下载文件创建失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets lastUpdateTime so progress throttling counts from now, and posts a 0% progress
     * notification whose tap opens MainActivity as single-top.
     */
    public void showDownloadingNotification() {
        lastUpdateTime = new Date().getTime();
        remoteViews =
                new RemoteViews(getPackageName(), R.layout.notification_item_down);
        remoteViews.setTextViewText(R.id.notificationTitle, "正在下载");
        remoteViews.setTextViewText(R.id.notificationPercent, "0%");
        remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
        notificationUtils.showProgressNotification(BaseApplication.getContext(), appName, "下载：0%", R.mipmap.ic_launche, 100, 0, pendingIntent);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so
     * messages posted from the download callbacks are handled on that looper whatever thread posts
     * them.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 means the transfer failed or the hash did not match, 1 means the file was
            // verified, 10 carries the percentage in arg1.
            switch (msg.what) {
                case 0:
                    showDownloadFailed();
                    break;
                case 1:
                    showDownloadSuccess();

                    break;
                case 10:
                    updateProgress(msg);
                    break;
                default:
                    UpdateService.this.stopService(mainIntent);
                    break;
            }
        }

    };

    public void download(String url, String mDestFileDir) {
        downloading = true;
        // Each callback clears downloading only after its own work, so the flag stays set for the
        // whole transfer.
        OkHttpManager2.download(url, new File(mDestFileDir), new ResultCallbackProgress2() {
            @Override
            public void onResponse(Response response) {
                File apkFile = new File(apkPath);
                Message message = handler.obtainMessage();
                // A file that fails the check, including when no expected hash was given, is
                // deleted and reported as a failure, so no unverified APK reaches the installer.
                if (!matchesExpectedMd5(apkFile)) {
                    apkFile.delete();
                    message.what = 0;
                    handler.sendMessage(message);
                    downloading = false;
                    return;
                }
                message.what = 1;
                handler.sendMessage(message);
                // Opens the installer at once; the success notification from message 1 lets the
                // user open it again by tapping.
                installApk(apkFile, UpdateService.this);
                downloading = false;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Message message = handler.obtainMessage();
                message.what = 0;
                handler.sendMessage(message);
                downloading = false;
                e.printStackTrace();
            }

            @Override
            public void onProgress(long total, long progress) {
                LogUtils.logDebug("UpdateService", "total:" + total + "/progress:" + progress);
                Message message = handler.obtainMessage();
                message.what = 10;
                // Rounds to the nearest whole percent: 512 of 1024 gives 0.5 * 100 + 0.5 = 50.5,
                // cast to 50; 1023 of 1024 gives about 100.4, cast to 100.
                message.arg1 = (int) (progress * 1.0f / total * 100 + 0.5f);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Returns false when there is no expected hash, when hashing throws, or when Md5.md5File
     * returns null; otherwise both hashes are compared upper-cased so the letter case of the hex
     * text does not matter.
     */
    private boolean matchesExpectedMd5(File file) {
        if (TextUtils.isEmpty(apkMd5)) {
            return false;
        }
        try {
            String fileMd5 = Md5.md5File(file);
            return fileMd5 != null && TextUtils.equals(fileMd5.toUpperCase(), apkMd5);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts a full 100% notification whose tap opens the installer for the file at apkPath.
     */
    private void showDownloadSuccess() {
        Intent installApkIntent = createInstallIntent(new File(apkPath));
        PendingIntent installApkPendingIntent = PendingIntent.getActivity(this, 0, installApkIntent, 0);
        notificationUtils.showProgressNotification(BaseApplication.getContext(), appName, "下载成功，点击安装", R.mipmap.ic_launche, 100, 100, installApkPendingIntent);
        stopService(mainIntent);
    }

    /**
     * Uses the remoteViews built by showDownloadingNotification, or the one from the constructor
     * if that method never ran.
     */
    private void showDownloadFailed() {
        notificationUtils.showCustomNotification(BaseApplication.getContext(), appName, "下载失败", R.mipmap.ic_launche, remoteViews);
    }

    private void updateProgress(Message msg) {
        int progress = msg.arg1;
        long currentTime = new Date().getTime();
        // Redraws only when more than 1000 ms have passed or the download reached 100%: with the
        // last redraw at 10000 ms, a message at 10800 ms is dropped and one at 11001 ms is shown.
        if ((currentTime - lastUpdateTime) > (1 * 1000) || progress == 100) {
            LogUtils.logError("UpdateService", "currentTime:" + currentTime + "   lasttime:" + lastUpdateTime);
            notificationUtils.showProgressNotification(BaseApplication.getContext(), appName, "下载中...", R.mipmap.ic_launche, 100, progress, null);
            lastUpdateTime = currentTime;
        }
    }


    /**
     * Static so other code can open the installer with any context; the intent carries
     * FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is not an Activity.
     */
    public static void installApk(File file, Context context) {
        Intent installApkIntent = createInstallIntent(file);
        context.startActivity(installApkIntent);
    }

    /**
     * The data is a content URI that FileProvider7 builds for the file, with the intent handed to
     * it as well, and the type comes from getMimeType.
     */
    public static Intent createInstallIntent(File file) {
        String mimeType = getMimeType(file);
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = FileProvider7.getUriGrantingAccess(BaseApplication.getContext(), file, installApkIntent);
        installApkIntent.addCategory(Intent.CATEGORY_DEFAULT);
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installApkIntent.setDataAndType(apkUri, mimeType);
        return installApkIntent;
    }

    public static String getMimeType(File file) {
        String fName = file.getName();
        String suffix = fName.substring(fName.lastIndexOf(".") + 1, fName.length());
        if (suffix.equals("apk")) {
            return "application/vnd.android.package-archive";
        } else {
            return "*/*";
        }
    }
}
