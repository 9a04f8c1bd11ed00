/*
 * Stand-in for the Downloader library (com.download.library, an Android library served only from
 * a repository these machines can't reach): the entry of a download request.
 */
package com.download.library;

import android.content.Context;

public final class DownloadImpl {
    private DownloadImpl() {
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }
}
