/*
 * Posts a notification for a Service, always under id 1, and picks the builder by platform level.
 * On API 26 and above it first registers the "channel_1" channel and builds with the framework
 * Notification.Builder on that channel. It then promotes the service to the foreground with the
 * notification and posts it. Below 26 it builds with NotificationCompat and only posts it. Both
 * show methods share the title, text, icon and ticker setup; they differ only in adding a custom
 * layout or a progress bar with a click intent.
 */
package com.lordanor.notificationlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

/**
 * Extends ContextWrapper so that getSystemService and getApplicationContext resolve against the
 * base context, while the Service is kept separately for startForeground.
 */
public class NotificationUtils extends ContextWrapper {
  private NotificationManager notificationManager;
  private final Service service;

  public NotificationUtils(Context base, Service service) {
    super(base);
    this.service = service;
  }

  /**
   * Looked up on first use and cached, so every later call reuses the same manager.
   */
  private NotificationManager getNotificationManager() {
    if (notificationManager == null) {
      notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
    return notificationManager;
  }

  /**
   * Registers the high-importance channel whose id createBuilder hardcodes; the two "channel_1"
   * strings must stay equal, or API 26+ notifications are posted to an unregistered channel.
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  public void createChannel() {
    NotificationChannel channel = new NotificationChannel("channel_1",
            "channel_name_1", NotificationManager.IMPORTANCE_HIGH);
    getNotificationManager().createNotificationChannel(channel);
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  public Notification.Builder createBuilder(String title, String content) {
    return new Notification.Builder(getApplicationContext(),"channel_1")
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true);
  }

  /**
   * Built without a channel id, which is used only on the pre-26 branches where notification
   * channels do not exist.
   */
  public NotificationCompat.Builder createCompatBuilder(String title, String content) {
    return new NotificationCompat.Builder(getApplicationContext())
            .setContentTitle(title).setContentText(content).setAutoCancel(true);
  }

  /**
   *
   * 发一个通知
   * @param title 通知标题
   * @param content 通知内容
   * @param smallIconID 通知的小 icon
   * @param remoteViews 可以为空
   */
  public void showCustomNotification(Context context,String title, String content, @DrawableRes int smallIconID,
                                     RemoteViews remoteViews) {
    // Every call reposts id 1, so a new notification replaces the previous one rather than
    // stacking beside it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createChannel();
      Notification.Builder builder = createBuilder(title,content);
      builder.setSmallIcon(smallIconID);
      // The large icon is decoded from the same drawable id; BitmapFactory returns null when the
      // resource is not a decodable bitmap, which leaves no large icon.
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),smallIconID));
      builder.setTicker(content);

      Notification notification = builder.build();
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      // startForeground gets the same id 1, so the notify call below updates the foreground
      // notification in place.
      service.startForeground(1, notification);
      getNotificationManager().notify(1,notification);
    } else {
      NotificationCompat.Builder builder = createCompatBuilder(title,content);
      // The caller's custom layout is applied only on this pre-26 path; the API 26+ branch above
      // builds without remoteViews.
      builder.setCustomContentView(remoteViews);
      builder.setSmallIcon(smallIconID);
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),smallIconID));
      builder.setTicker(content);

      Notification notification = builder.build();
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      getNotificationManager().notify(1, notification);
    }
  }

  /**
   *
   * 这个会有一个边走边变化的动画 ，感觉还行
   * @param smallIconID 通知的小 icon
   * @param mPendingIntent 点击通知时触发的 intent
   */
  public void showProgressNotification(Context context,String title, String content, @DrawableRes int smallIconID,
                                     int max, int prog, PendingIntent mPendingIntent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createChannel();
      Notification.Builder builder = createBuilder(title,content);
      builder.setSmallIcon(smallIconID);
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),smallIconID));
      builder.setTicker(content);

      // 这是为了加上动态进度条
      //第三个参数表示是否是不确定性动画
      builder.setProgress(max, prog, true);
      // Tapping the notification fires this intent, and auto-cancel then removes the notification.
      builder.setContentIntent(mPendingIntent);

      Notification notification = builder.build();
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      service.startForeground(1, notification);
      getNotificationManager().notify(1,notification);
    } else {
      NotificationCompat.Builder builder = createCompatBuilder(title,content);
      builder.setSmallIcon(smallIconID);
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),smallIconID));
      builder.setTicker(content);

      // Because indeterminate is true, max and prog do not set a visible fill level; the bar
      // animates continuously instead.
      builder.setProgress(max, prog, true);
      builder.setContentIntent(mPendingIntent);

      Notification notification = builder.build();
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      getNotificationManager().notify(1, notification);
    }
  }
}
