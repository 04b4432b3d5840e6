/*
 * Saves an order's photos from a service: onStartCommand resets the counters and fetches the order
 * detail using the id in the intent, and startDownloads queues one DownloadTask per image URL on a
 * single pool, counting them in totalTasks. Each task writes to a timestamped file and, whether it
 * succeeds or fails, calls onDownloadTaskDone, which counts completions and, once the last one is
 * in, posts the event and sends handler message 1 or 0. The handler maps messages 0, 1 and 10 to
 * the failure, success and progress notifications, and the first two stop the service.
 */
package com.belviren.lanpai.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.OrderItemInfo;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.http.base.ResultCallbackProgress2;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.SdCardUtils;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.lordanor.notificationlib.NotificationUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that downloads an order's photos into a folder on external storage. It
 * reports progress and the outcome through one notification and Event.DOWN_OK.
 */
public class DownLoadPictureService extends Service {

    /**
     * Taken from the intent, 0 when the extra is absent, and sent as "order_id" in the detail
     * request.
     */
    private int orderId;
    /**
     * Set by each task as it starts, so it holds the file of whichever task ran last.
     */
    private File pictureFile;  //图片文件
    /**
     * Time of the last progress notification in milliseconds, used by updateProgress to throttle
     * refreshes.
     */
    private long lastProgressTime = 0;
    /**
     * Starts at 1, not 0. Together with totalTasks it decides when Event.DOWN_OK and the success
     * message fire; see onDownloadTaskDone.
     */
    private int completedTasks = 1 ;
    /**
     * Number of DownloadTask objects queued for the current order; each one raises it by one in
     * startDownloads.
     */
    private int totalTasks = 0 ;

    /**
     * Cleared by any task that fails; when all tasks are done it picks the success or failure
     * message.
     */
    public boolean downloadOk = true;
    public int downloadCount = 0;

    /**
     * One RemoteViews is shared by the start, progress, success and failure notifications, so the
     * percent text and bar set during progress stay in later ones.
     */
    private NotificationUtils notificationUtils = new NotificationUtils(BaseApplication.getContext(), this);
    private RemoteViews remoteViews = new RemoteViews(BaseApplication.getContext().getPackageName(), R.layout.notification_item);

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the channel must exist before
            // startForeground uses its id.
            NotificationChannel channel = new NotificationChannel("empty", "empty", 4);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // On Android O and later the service is made foreground under notification id 1 as
            // soon as it is created.
            startForeground(1, new Notification.Builder(getApplicationContext(), "empty").build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart delivered with a null intent starts nothing.
        if (intent != null) {
            // Counters and the failure flag are reset for each new order.
            totalTasks = 0 ;
           completedTasks = 1 ;
            downloadOk = true;
            orderId = intent.getIntExtra("SERVICE_ORDER_ID", 0);
            HashMap<String, Object> map = new HashMap<>();
            map.put("order_id", orderId);
            // The detail request is retried up to four more times before onError runs.
            ApiClient.getInstance().getApiService().getOrderDetail(
                    ApiClient.buildRequestBody(map)).retry(4L).flatMap(new HandleRetFunction()).compose(new IoMainScheduler()).subscribe(new ImpDisposableObserver<GetOrderDetailBean>() {
                @Override
                public void onNext(GetOrderDetailBean bean) {
                    startDownloads(bean);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showLongToast("照片保存失败，请重试");
                    // Message 0 shows the failure notification, which also stops the service.
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                    stopSelf();
                }
            });
        }
        // Uses the default restart mode of Service; a restart with a null intent is ignored above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    /**
     * Downloads one URL into one new file; index is the task's position in queue order.
     */
    private class DownloadTask implements Runnable {

        private String url;
        private int index;

        DownloadTask(String url, int index) {
            this.url = url;
            this.index = index;
        }

        @Override
        public void run() {
            // A single folder under the external storage root; mkdir creates only this last level.
            File storeDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "懒拍证件照");
            if (!storeDirectory.exists())
                storeDirectory.mkdir();
            Date date = new Date();
            // Example: .../x/photo.png saved at time 1700000000000 gives
            // '/photo1700000000000.jpg', and the millisecond suffix keeps repeated saves apart.
            // If the last segment has no '.', the whole segment is used.
            int start = url.lastIndexOf("/");
            int end = url.lastIndexOf(".");
            File picturePath = new File(storeDirectory, url.substring(start, end >= start ? end : url.length()) + date.getTime() + ".jpg");
            // Recorded before the download starts, so later tasks overwrite it.
            pictureFile = picturePath;
            // If the file cannot be created the task still counts as done, so the completion count
            // can still reach totalTasks.
            if (!picturePath.exists()){
                try {
                    picturePath.createNewFile();
                } catch (IOException e) {
                    downloadOk = false;
                    e.printStackTrace();
                    onDownloadTaskDone();
                    return;
                }
            }

            OkHttpManager2.download(url, picturePath, new ResultCallbackProgress2() {
                @Override
                public void onResponse(Response response) {
                    // The path goes to SdCardUtils.scanFile before the task is counted as done.
                    SdCardUtils.scanFile(DownLoadPictureService.this, picturePath.getPath());
                    onDownloadTaskDone();
                    String umeng_action = getString(R.string.save_photo_success);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(umeng_action, umeng_action);
                    // Analytics event named by the success string resource, with that same string
                    // as key and value.
                    MobclickAgent.onEventObject(getBaseContext(), umeng_action, map);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // The flag is cleared before counting, so the final check sees the failure.
                    downloadOk = false;
                    e.printStackTrace();
                    onDownloadTaskDone();
                    String umeng_action = getString(R.string.save_photo_failure);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(umeng_action, umeng_action);
                    MobclickAgent.onEventObject(getBaseContext(), umeng_action, map);
                }

                @Override
                public void onProgress(long total, long current) {
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    // Rounds to the nearest percent: current 1500 of total 2000 gives 75.5, cast
                    // to 75; 999 of 1000 gives 100.4, cast to 100.
                    message.arg1 = (int) (current * 1.0f / total * 100 + 0.5f);
                    handler.sendMessage(message);
                    LogUtils.logError("DownLoadPictureService" , "--------total:"+total+"  progress:"+current);
                    Properties properties = new Properties();
                    properties.setProperty("index",index+"");
                    properties.setProperty("id",orderId+"");
                }
            });
        }
    }


    /**
     * Puts the failure text into the shared layout and stops the service after showing it.
     */
    private void showFailureNotification() {
        remoteViews.setTextViewText(R.id.notificationTitle, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.notification_content, "照片保存失败，请重试");
        notificationUtils.showCustomNotification(BaseApplication.getContext(), "懒拍证件照", "下载失败", R.mipmap.ic_launche, remoteViews);
        stopSelf();
    }

    /**
     * Success notification plus a toast; the service stops afterwards.
     */
    private void showSuccessNotification() {
        remoteViews.setTextViewText(R.id.notificationTitle, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.notification_content, "照片保存成功");
        notificationUtils.showCustomNotification(BaseApplication.getContext(), "懒拍证件照", "下载成功，请在相册中查收", R.mipmap.ic_launche, remoteViews);
        ToastUtils.showLongToast("照片保存成功");
        stopSelf();
    }

    /**
     * Redraws at most once a second unless progress is 100: with updates at 0, 400 and 1200 ms
     * after the last draw, the one at 400 ms is skipped.
     */
    private void updateProgress(Message message) {
        int progress = message.arg1;
        long currentTime = new Date().getTime();
        if (currentTime - lastProgressTime > 1000 || progress == 100) {
            LogUtils.logError("DownLoadPictureService","currentTime:"+currentTime+"   lastTime:"+lastProgressTime);
            remoteViews.setTextViewText(R.id.notificationPercent, progress + "%");
            remoteViews.setProgressBar(R.id.notificationProgress, 100, progress, false);
            notificationUtils.showCustomNotification(BaseApplication.getContext(), "懒拍证件照",
                    "下载中...", R.mipmap.ic_launche, remoteViews);
            lastProgressTime = currentTime;
        }
    }

    /**
     * Empty or missing item lists return early, so no task is queued and no handler message is
     * sent.
     */
    private void startDownloads(GetOrderDetailBean data) {

        List<OrderItemInfo> itemInfo = data.itemInfo;
        if(itemInfo ==null ||itemInfo.isEmpty())
          return;
            notificationUtils.showCustomNotification(BaseApplication.getContext(), "懒拍证件照", "开始下载...", R.mipmap.ic_launche, remoteViews);
            for (OrderItemInfo bean : data.itemInfo) {
                //判断快递方式
                if (data.addrInfo == null) {
                    // Items with both URLs and category other than 4 yield two tasks; the first
                    // such item gets indexes 1 (processed) and 2 (typeset), and the typeset task
                    // is queued first.
                    if (bean.orderImgJson != null && !TextUtils.isEmpty(bean.orderImgJson.processed) && !TextUtils.isEmpty(bean.orderImgJson.typeset) && bean.categoryType != 4) {
                        String url = bean.orderImgJson.processed;
                        String typeset_url = bean.orderImgJson.typeset;
                        totalTasks++ ;
                        Runnable task = new DownloadTask(url ,  totalTasks);
                        totalTasks++ ;
                        Runnable task2 = new DownloadTask(typeset_url,  totalTasks);
                        ThreadUtils.runOnSinglePool(task2);
                        ThreadUtils.runOnSinglePool(task);
                    }else if(bean.orderImgJson != null && !TextUtils.isEmpty(bean.orderImgJson.processed) && (bean.categoryType == 4 || bean.categoryType == 5 || bean.categoryType == 6)){
                        String url = bean.orderImgJson.processed;
                        totalTasks++ ;
                        Runnable task2 = new DownloadTask(url , totalTasks);
                        ThreadUtils.runOnSinglePool(task2);
                    } else {
                        // Only a toast is shown here; no task is counted for this item.
                        ToastUtils.showLongToast("照片保存失败，请重试");
                    }
                } else {
                    // With address info, only items having both URLs are downloaded; others are
                    // skipped without a message.
                    if (bean.orderImgJson != null && !TextUtils.isEmpty(bean.orderImgJson.processed) && !TextUtils.isEmpty(bean.orderImgJson.typeset)) {
                        String url = bean.orderImgJson.processed;
                        String typeset_url = bean.orderImgJson.typeset;
                        totalTasks++ ;
                        Runnable task = new DownloadTask(url,  totalTasks);
                        totalTasks++ ;
                        Runnable task2 = new DownloadTask(typeset_url, totalTasks);
                        ThreadUtils.runOnSinglePool(task2);
                        ThreadUtils.runOnSinglePool(task);
                    }
                }
            }
    }


    private void onDownloadTaskDone(){
        // Called from download callbacks and from the file-creation failure path.
        completedTasks ++;
        // completedTasks starts at 1, so all downloads are done when it reaches totalTasks + 1.
        // Then Event.DOWN_OK is posted and message 1 or 0 is sent, depending on downloadOk.
        if(completedTasks == totalTasks + 1){
            Event event = new Event(Event.DOWN_OK);
            EventBus.getDefault().post(event);
            Message message = handler.obtainMessage();
            message.what = downloadOk ? 1 : 0;
            handler.sendMessage(message);
            if (!downloadOk) {
                // The toast is posted to the main thread because this method runs on download
                // callback threads.
                ThreadUtils.runOnMainThread(() -> {
                    ToastUtils.showLongToast("照片保存失败，请重试");
                });
            }
        }
    }

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * service, and messages from download threads are handled there.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showFailureNotification();
                    break;
                case 1:
                    showSuccessNotification();
                    break;
                case 10:
                    updateProgress(msg);
                    break;
                default:
                    // Any other message code just stops the service.
                    stopSelf();
                    break;
            }
        }
    };

}
