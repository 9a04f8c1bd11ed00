/*
 * Stand-in for a piece of the FileDownloader library (an Android library that can't be had here)
 * that the download helpers name; nothing on the app's paths downloads through it yet.
 */
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    private long soFar;
    private long total;

    public long getSoFar() {
        return soFar;
    }

    public long getTotal() {
        return total;
    }
}
