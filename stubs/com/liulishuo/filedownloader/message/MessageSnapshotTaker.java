/*
 * Stand-in for a piece of the FileDownloader library (an Android library that can't be had here)
 * that the download helpers name; nothing on the app's paths downloads through it yet.
 */
package com.liulishuo.filedownloader.message;

import java.io.File;

public final class MessageSnapshotTaker {
    private MessageSnapshotTaker() {
    }

    public static MessageSnapshot catchCanReusedOldFile(int id, File oldFile, boolean flowDirectly) {
        return new MessageSnapshot(id);
    }

    public static MessageSnapshot catchException(int id, long sofar, Throwable error) {
        return new MessageSnapshot(id);
    }

    public static MessageSnapshot catchWarn(int id, long sofar, long total, boolean flowDirectly) {
        return new MessageSnapshot(id);
    }
}
