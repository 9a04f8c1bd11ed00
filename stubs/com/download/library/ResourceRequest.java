/* Stand-in for the Downloader library (an Android library from a repository not reachable here): downloads the
 * url into the app's download cache on a background thread, progress and result on the main thread. */
package com.download.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResourceRequest {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private boolean autoOpen;

    ResourceRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public ResourceRequest url(String url) {
        this.url = url;
        return this;
    }

    /**
     * The indicator, force and break-point settings are ignored in this stub: no notification is
     * shown and every download starts from the first byte, while the library can show progress in
     * a notification and resume a partial file.
     */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        return this;
    }

    public ResourceRequest setForceDownload(boolean force) {
        return this;
    }

    public ResourceRequest setOpenBreakPointDownload(boolean openBreakPointDownload) {
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        autoOpen = true;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            Extra extra = new Extra(url);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long length = connection.getContentLengthLong();
                File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "download");
                dir.mkdirs();
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long downloaded = done;
                        main.post(() -> listener.onProgress(url, downloaded, length, SystemClock.elapsedRealtime() - start));
                    }
                }
                Uri path = Uri.fromFile(file);
                main.post(() -> {
                    if (!listener.onResult(null, path, url, extra) && autoOpen) {
                        open(path);
                    }
                });
            } catch (Exception e) {
                main.post(() -> listener.onResult(e, null, url, extra));
            }
        }).start();
    }

    private void open(Uri path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(path, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installer here
        }
    }
}
