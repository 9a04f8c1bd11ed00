/*
 * Handles a Java crash by building a CrashInfo from the crash time, context, thread and throwable.
 * It then records the crash state, passes the payload through CrashManager as type JAVA, and
 * starts an asynchronous upload of its JSON form.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash3;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashStateRecorder;
import com.bytedance.sdk.commonsdk.biz.proguard.crash4.CrashManager;

public class CrashReporter implements CrashCallback {
    public Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(Throwable throwable) {
        // Accepts every throwable, so any crash given to this callback is handled.
        return true;
    }

    @Override
    public void onCrash(long timeStamp, Thread crashThread, Throwable throwable) {
        CrashInfo payload = CrashInfo.create(timeStamp, this.context, crashThread, throwable);
        Context context = this.context;
        CrashStateRecorder.record(context, CrashType.JAVA.getName(), Thread.currentThread().getName());
        payload = CrashManager.getInstance().process(CrashType.JAVA, payload);
        // The fully qualified name is needed because the network2 uploader shares this class's
        // simple name.
        com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashReporter.getInstance().uploadAsync(payload.toJson());
    }
}
