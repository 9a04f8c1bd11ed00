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
    public static final String CHANNEL_ID = "10000";
    public static final String EXTRA_PROGRESS = "app.progress";
    public static final String ACTION_UPDATE = "app.update";
    public static final String ACTION_DOWNLOAD_CANCEL = "app.download_cancel";
    public static final String ACTION_RE_DOWNLOAD = "app.re_download";
    public static final int REQUEST_CODE_RE_DOWNLOAD = 1001;
    public int progress;

    public static void sendDownloadCancel(Context context) {
        Intent intent = new Intent(context.getPackageName() + ACTION_DOWNLOAD_CANCEL);
        context.sendBroadcast(intent);
    }

    public static void sendProgress(Context context, int i) {
        Intent intent = new Intent(context.getPackageName() + ACTION_UPDATE);
        intent.putExtra("app.progress", i);
        context.sendBroadcast(intent);
    }

    public final void cancelNotification(Context context, int i, NotificationManager notificationManager) {
        notificationManager.cancel(i);
        if (Build.VERSION.SDK_INT > 26) {
            notificationManager.deleteNotificationChannel(CHANNEL_ID);
        }
    }

    public final void showNotification(Context context, int i, int i2, String str, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(str, "notification", 4);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(str);
        }
        int iconRes = DownloadInitializer.getInstance().getOptions().getRequestCode();
        if (iconRes != 0) {
            builder.setSmallIcon(iconRes);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes));
        } else {
            builder.setSmallIcon(17629184);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 17629184));
        }
        builder.setProgress(100, this.progress, false);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        builder.setAutoCancel(false);
        if (i2 == -1) {
            Intent intent = new Intent(context.getPackageName() + ACTION_RE_DOWNLOAD);
            intent.setPackage(context.getPackageName());
            builder.setContentIntent(PendingIntent.getBroadcast(context, 1001, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE));
            builder.setContentTitle(context.getString(R.string.download_fail));
        } else {
            builder.setContentTitle(AppUtils.getAppName() + " " + context.getString(R.string.has_download) + i2 + "%");
        }
        builder.setOnlyAlertOnce(true);
        notificationManager.notify(i, builder.build());
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((context.getPackageName() + ACTION_UPDATE).equals(action)) {
            int intExtra = intent.getIntExtra("app.progress", 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (intExtra != -1) {
                this.progress = intExtra;
            }
            showNotification(context, 1, intExtra, "10000", notificationManager);
            if (intExtra == 100) {
                cancelNotification(context, 1, notificationManager);
            }
        } else if ((context.getPackageName() + ACTION_RE_DOWNLOAD).equals(action)) {
            DownloadInitializer.getInstance().reDownload();
        } else if ((context.getPackageName() + ACTION_DOWNLOAD_CANCEL).equals(action)) {
            cancelNotification(context, 1, (NotificationManager) context.getSystemService("notification"));
        }
    }
}
