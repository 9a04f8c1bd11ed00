/*
 * Downloads an APK from a URL given in the start intent into the app's files directory, then hands
 * the file to the system package installer and stops the service. onStart reads the intent extras,
 * builds a custom progress notification for download types 1 and 4, and starts a DownloadTask. The
 * task streams the response on a background thread and publishes whole-number percentages. On the
 * main thread those percentages update the notification and go out as local broadcasts on the
 * action "android.intent.action.MY_RECEIVER", which also carries an "err" message if an
 * IOException occurs.
 */
package com.game.mqmxjone.update.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.game.mqmxjone.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    /**
     * Equals the literal 0 passed to every notify and cancel call, so one notification slot is
     * posted, updated and removed.
     */
    public static final int NOTIFICATION_ID = 0;
    public Notification notification;
    public Notification.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public String appName;
    /**
     * Kept so onDestroy can cancel a download that is still running when the service is torn down.
     */
    public DownloadTask downloadTask;
    public String downloadUrl;
    /**
     * Only types 1 and 4 get a notification; for every other value notificationManager is nulled
     * in onStart and never touched afterwards.
     */
    public int downloadType;
    /**
     * Last percentage handled, so repeated values from successive chunks cause no new notification
     * or broadcast.
     */
    public int progress;
    public Context context = this;
    /**
     * Set once progress reaches 100, so a later cancellation from onDestroy shows no cancellation
     * toast.
     */
    public boolean downloadComplete = false;

    /**
     * Takes the target file path as its first parameter and returns the written file, or null
     * after an IOException so onPostExecute can tell the two outcomes apart.
     */
    public class DownloadTask extends AsyncTask<String, Integer, File> {
        @Override // android.os.AsyncTask
        public File doInBackground(String... paths) {
            try {
                byte[] buffer = new byte[2048];
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(DownloadService.this.downloadUrl).openConnection();
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.connect();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                File file = new File(paths[0]);
                // Missing parent directories are created before the file itself, because
                // createNewFile fails when the directory does not exist.
                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                // Opening the stream truncates any file left by an earlier download at the same
                // path.
                FileOutputStream fileOutputStream = new FileOutputStream(paths[0]);
                long contentLength = httpURLConnection.getContentLength();
                long downloaded = 0;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        httpURLConnection.disconnect();
                        return file;
                    }
                    downloaded += read;
                    fileOutputStream.write(buffer, 0, read);
                    // Multiplying before dividing keeps whole percentages: with a 10000-byte body
                    // and 2048-byte reads, the values are 20, 40, 61, 81 and 100.
                    publishProgress((int) ((100 * downloaded) / contentLength));
                }
            } catch (IOException e) {
                // Listeners receive type "err" with the exception text; the null return makes
                // onPostExecute drop the notification instead of installing.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MY_RECEIVER");
                intent.putExtra("type", "err");
                intent.putExtra("err", e.toString());
                LocalBroadcastManager.getInstance(DownloadService.this.getApplicationContext()).sendBroadcast(intent);
                return null;
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(File file) {
            super.onPostExecute(file);
            if (file != null) {
                // Whatever the outcome, the service stops itself after this branch, which triggers
                // onDestroy.
                DownloadService.installApk(DownloadService.this.context, file);
            } else if (DownloadService.this.downloadType == 1 || DownloadService.this.downloadType == 4) {
                DownloadService.this.notificationManager.cancel(0);
                DownloadService.this.notification.contentView = null;
            }
            DownloadService.this.stopSelf();
        }

        @Override // android.os.AsyncTask
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int percent = values[0];
            // Only a changed percentage reaches the notification and receivers, which cuts
            // redundant RemoteViews updates.
            if (percent != DownloadService.this.progress) {
                DownloadService.this.progress = percent;
                if (DownloadService.this.downloadType == 1 || DownloadService.this.downloadType == 4) {
                    // Below 100 the bar and the rate text are refreshed in place; at 100 the
                    // notification is removed, because installation follows in onPostExecute.
                    if (percent < 100) {
                        RemoteViews remoteViews = DownloadService.this.notification.contentView;
                        remoteViews.setTextViewText(R.id.rate, percent + "%");
                        remoteViews.setProgressBar(R.id.progress, 100, percent, false);
                        DownloadService.this.notificationManager.notify(0, DownloadService.this.notification);
                    } else {
                        DownloadService.this.notificationManager.cancel(0);
                        DownloadService.this.notification.contentView = null;
                    }
                    // Reset first and set again only at 100, so the flag reflects the latest
                    // percentage.
                    DownloadService.this.downloadComplete = false;
                    if (percent >= 100) {
                        DownloadService.this.notification.flags = Notification.FLAG_AUTO_CANCEL;
                        DownloadService.this.downloadComplete = true;
                    }
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MY_RECEIVER");
                intent.putExtra("type", "doing");
                intent.putExtra("progress", percent);
                LocalBroadcastManager.getInstance(DownloadService.this.getApplicationContext()).sendBroadcast(intent);
            }
        }

        @Override // android.os.AsyncTask
        public void onCancelled() {
            super.onCancelled();
            // Runs after cancel(true) from onDestroy; the toast is skipped once the download has
            // reached 100 percent.
            if (DownloadService.this.downloadComplete) {
                return;
            }
            Toast.makeText(DownloadService.this.context, "已取消下载", Toast.LENGTH_LONG).show();
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only basic package data; on NameNotFoundException the method returns
            // null, which the callers map to an empty string.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageInfo;
        }
    }

    public static String getAppPackageName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.packageName : "";
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // NEW_TASK is required because the activity is started from a service context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The activity is started only if some app can handle the intent, which avoids an
        // ActivityNotFoundException.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            context.startActivity(intent);
        }
    }

    public final String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionName : "";
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Obtained here so onStart can post the progress notification straight away.
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        // Interrupts the background read; onCancelled then shows a toast unless the download had
        // already completed.
        if (this.downloadTask != null) {
            this.downloadTask.cancel(true);
        }
    }

    @Override // android.app.Service
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Callers pass the extras "downUrl", "appName", "type" and optionally "icRes"; a missing
        // type defaults to 0, which shows no notification.
        this.downloadUrl = intent.getStringExtra("downUrl");
        this.appName = intent.getStringExtra("appName");
        this.downloadType = intent.getIntExtra("type", 0);
        // An empty or missing URL fails fast with an exception, before any notification or task is
        // created.
        if (TextUtils.isEmpty(this.downloadUrl)) {
            throw new RuntimeException("下载地址不能为空");
        }
        // The download starts only while external storage reports mounted; otherwise a toast is
        // shown and no task runs.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (this.downloadType == 1 || this.downloadType == 4) {
                this.notificationBuilder = new Notification.Builder(this.context);
                RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.layout_notification);
                // A nonzero icRes sets both the status-bar icon and the layout icon; otherwise
                // only the status-bar icon falls back to the launcher icon.
                if (intent.getIntExtra("icRes", 0) != 0) {
                    this.notificationBuilder.setSmallIcon(intent.getIntExtra("icRes", 0));
                    remoteViews.setImageViewResource(R.id.iv_icon, intent.getIntExtra("icRes", 0));
                } else {
                    this.notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                }
                if (TextUtils.isEmpty(this.appName)) {
                    remoteViews.setTextViewText(R.id.fileName, "正在下载...");
                } else {
                    remoteViews.setTextViewText(R.id.fileName, this.appName + "正在下载...");
                }
                this.notificationBuilder.setContent(remoteViews);
                this.notification = this.notificationBuilder.build();
                this.notificationManager.notify(0, this.notification);
            } else {
                this.notificationManager = null;
            }
            // For package com.example at version 1.2, this gives <filesDir>/com.example-v1.2.apk,
            // so each version writes its own file.
            String apkPath = getFilesDir().getAbsolutePath() + "/" + getAppPackageName(this) + "-v" + getAppVersionName(this) + ".apk";
            this.downloadTask = new DownloadTask();
            // Each start creates a new task and overwrites downloadTask, so onDestroy cancels only
            // the most recent one.
            this.downloadTask.execute(apkPath);
            return;
        }
        Toast.makeText(this.context, "没有挂载的SD卡", Toast.LENGTH_SHORT).show();
    }
}
