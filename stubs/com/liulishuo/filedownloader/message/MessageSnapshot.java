/*
 * Stand-in for a piece of the FileDownloader library (an Android library that can't be had here)
 * that the download helpers name; nothing on the app's paths downloads through it yet.
 */
package com.liulishuo.filedownloader.message;

public class MessageSnapshot {
    public MessageSnapshot(int id) {
    }
}
