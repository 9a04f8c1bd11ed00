/*
 * Holds a process-wide application Context and three pre-start checks for a download task. Each
 * check posts one message snapshot through the shared MessageDispatcher and returns true when the
 * task should stop there. The nested interfaces describe pluggable pieces: path checking, executor
 * lookup, result handling, file writers and stream opening.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.download;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.checker.PathConflictChecker;
import com.bytedance.sdk.commonsdk.biz.proguard.executor.DownloadExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.stream.FileStream;
import com.bytedance.sdk.commonsdk.biz.proguard.message.MessageDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.writer.SeekableWriter;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }


    /**
     * Returns false without consulting the checker when path or status is null. Otherwise any
     * nonzero result type from checkConflict counts as a conflict. In that case an error snapshot
     * carrying a PathConflictException is dispatched with the id and totalBytes, and true is
     * returned.
     */
    public static boolean checkPathConflict(int id, long totalBytes, String status, String path, PathConflictChecker pathConflictChecker){
        if (null != path && null != status) {
            final int resultType = pathConflictChecker.checkConflict(status, id);
            if (0 != resultType) {
                MessageDispatcher.getInstance().dispatch(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchException(id, totalBytes, new PathConflictException(resultType, status, path)));
                return true;
            }
        }
        return false;
    }

    /**
     * A true force skips the check and returns false, as does a null status. Otherwise status is
     * used as a file path, and if that file exists a reuse snapshot is dispatched and true is
     * returned.
     */
    public static boolean checkFileExists(int id,String status , boolean force, boolean isChunked){
        if (force) {
            return false;
        }


        if (null == status) {
            return false;
        }

        final File file = new File(status);
        if (file.exists()) {
            MessageDispatcher.getInstance().dispatch(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchCanReusedOldFile(id, file, isChunked));
            return true;
        }
        return false;
    }

    /**
     * The checker alone decides completion; when it reports completion, a warning snapshot
     * carrying the model's soFar and total byte counts is dispatched.
     */
    public static boolean checkFileCompleted(int id, FileDownloadModel model, PathConflictChecker checker, boolean isChunked) {
        if (checker.isCompleted(model)) {
            MessageDispatcher.getInstance().dispatch(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchWarn(id, model.getSoFar(), model.getTotal(), isChunked));
            return true;
        }
        return false;
    }

    public interface ResultCallback {
        int handle(int taskId, String downloadUrl, String path, long totalBytes);
    }

    public interface PathChecker {
        int checkPath(String path, String filename, boolean autoRename);

        int checkTask(int value, String path, String status, boolean autoRename);
    }


    public interface ExecutorProvider {
        DownloadExecutor getExecutor();
    }

    public interface WriterFactory {
        boolean isSupported();

        SeekableWriter createWriter(File file) throws IOException;
    }

    public interface StreamOpener {
        FileStream open(String autoRename) throws IOException;
    }
}
