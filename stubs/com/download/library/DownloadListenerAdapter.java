/*
 * Stand-in for the Downloader library (com.download.library, an Android library served only from
 * a repository these machines can't reach): the progress and result callbacks,
 * called on the main thread.
 */
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
