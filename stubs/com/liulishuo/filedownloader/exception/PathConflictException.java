/*
 * Stand-in for a piece of the FileDownloader library (an Android library that can't be had here)
 * that the download helpers name; nothing on the app's paths downloads through it yet.
 */
package com.liulishuo.filedownloader.exception;

public class PathConflictException extends IllegalAccessException {
    public PathConflictException(int anotherSameTempPathTaskId, String destinationFilePath, String tempFilePath) {
        super("path conflict with task " + anotherSameTempPathTaskId + ": " + destinationFilePath);
    }
}
