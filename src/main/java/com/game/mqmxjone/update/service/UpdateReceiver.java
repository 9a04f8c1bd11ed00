/*
 * Turns download progress broadcasts into a single progress notification with id 1, and routes the
 * retry and cancel actions. Senders call sendProgress or sendDownloadCancel. UpdateService
 * registers one instance for the three package-prefixed actions, so onReceive gets them and calls
 * showNotification or cancelNotification. The progress field is shared state: it keeps the last
 * non-negative value, so a -1 failure broadcast still draws the bar where it stopped while the
 * title switches to a failure message. Tapping that failure notification broadcasts
 * ACTION_RE_DOWNLOAD back to this receiver, which asks DownloadInitializer to download again.
 */
package com.game.mqmxjone.update.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.download.DownloadInitializer;
import com.game.mqmxjone.R;

public class UpdateReceiver extends BroadcastReceiver {
    /**
     * Channel used on API 26 and up; cancelNotification deletes it again on API levels above 26,
     * and showNotification recreates it on its next call.
     */
    public static final String CHANNEL_ID = "10000";
    public static final String EXTRA_PROGRESS = "app.progress";
    /**
     * Action suffixes are always prefixed with the package name when sent and when matched, so the
     * full update action is "com.game.mqmxjone" + "app.update" = "com.game.mqmxjoneapp.update".
     */
    public static final String ACTION_UPDATE = "app.update";
    public static final String ACTION_DOWNLOAD_CANCEL = "app.download_cancel";
    public static final String ACTION_RE_DOWNLOAD = "app.re_download";
    public static final int REQUEST_CODE_RE_DOWNLOAD = 1001;
    /**
     * Last non-negative progress received; the bar is drawn from it even when the incoming value
     * is -1.
     */
    public int progress;

    public static void sendDownloadCancel(Context context) {
        Intent intent = new Intent(context.getPackageName() + ACTION_DOWNLOAD_CANCEL);
        context.sendBroadcast(intent);
    }

    /**
     * A value of -1 marks failure and 100 marks completion; any other value is shown as a
     * percentage.
     */
    public static void sendProgress(Context context, int progress) {
        Intent intent = new Intent(context.getPackageName() + ACTION_UPDATE);
        intent.putExtra(EXTRA_PROGRESS, progress);
        context.sendBroadcast(intent);
    }

    /**
     * Removes the notification; on API levels above 26 it also deletes the channel.
     */
    public final void cancelNotification(Context context, int notificationId, NotificationManager notificationManager) {
        notificationManager.cancel(notificationId);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(CHANNEL_ID);
        }
    }

    public final void showNotification(Context context, int notificationId, int shownProgress, String channelId, NotificationManager notificationManager) {
        // Channels exist only from API 26. The channel is created on every call; creating one
        // whose ID already exists does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        // The options' getRequestCode value is used as the icon resource; 0 falls back to the
        // system default app icon.
        int iconRes = DownloadInitializer.getInstance().getOptions().getRequestCode();
        if (iconRes != 0) {
            builder.setSmallIcon(iconRes);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes));
        } else {
            builder.setSmallIcon(android.R.mipmap.sym_def_app_icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.mipmap.sym_def_app_icon));
        }
        // The bar comes from the field, not from shownProgress: after 40 and then -1, the bar
        // stays at 40 while the title reports failure.
        builder.setProgress(100, this.progress, false);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        builder.setAutoCancel(false);
        // -1 makes the notification tappable so it sends the re-download broadcast. setPackage
        // limits that broadcast to this package, and FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent with the same request code.
        if (shownProgress == -1) {
            Intent intent = new Intent(context.getPackageName() + ACTION_RE_DOWNLOAD);
            intent.setPackage(context.getPackageName());
            builder.setContentIntent(PendingIntent.getBroadcast(context, REQUEST_CODE_RE_DOWNLOAD, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setContentTitle(context.getString(R.string.download_fail));
        } else {
            // For example, shownProgress 40 gives the app name, a space, the has_download string
            // and "40%".
            builder.setContentTitle(AppUtils.getAppName() + " " + context.getString(R.string.has_download) + shownProgress + "%");
        }
        // Stops repeated updates to the same id from alerting again.
        builder.setOnlyAlertOnce(true);
        notificationManager.notify(notificationId, builder.build());
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((context.getPackageName() + ACTION_UPDATE).equals(action)) {
            int receivedProgress = intent.getIntExtra(EXTRA_PROGRESS, 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // -1 leaves the stored value unchanged, so the bar does not jump to -1.
            if (receivedProgress != -1) {
                this.progress = receivedProgress;
            }
            showNotification(context, 1, receivedProgress, CHANNEL_ID, notificationManager);
            // At 100 the final notification is posted and then cancelled at once, which also
            // removes the channel.
            if (receivedProgress == 100) {
                cancelNotification(context, 1, notificationManager);
            }
        } else if ((context.getPackageName() + ACTION_RE_DOWNLOAD).equals(action)) {
            // Reached when the user taps the failure notification.
            DownloadInitializer.getInstance().reDownload();
        } else if ((context.getPackageName() + ACTION_DOWNLOAD_CANCEL).equals(action)) {
            cancelNotification(context, 1, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        }
    }
}
