package com.bytedance.sdk.commonsdk.biz.proguard.crash3;

import android.content.Context;

import com.bytedance.crashlog.type.CrashKind;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashReport;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashStateRecorder;
import com.bytedance.sdk.commonsdk.biz.proguard.payload.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.dispatch.ReportDispatcher;

public class CrashReporter implements CrashCallback {
    public Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(Throwable throwable) {
        // Every throwable is accepted, and no filtering happens here.
        return true;
    }

    @Override
    public void onCrash(long timeStamp, Thread crashThread, Throwable throwable) {
        CrashReport payload = CrashReport.create(timeStamp, this.context, crashThread, throwable);
        Context context = this.context;
        // The recorded name is that of the thread running this callback, which may differ from
        // crashThread.
        CrashStateRecorder.record(context, CrashKind.JAVA.getName(), Thread.currentThread().getName());
        // The report returned by the dispatcher replaces the original one, and the returned report
        // is the one uploaded.
        payload = ReportDispatcher.getInstance().dispatch(CrashKind.JAVA, payload);
        CrashUploader.getInstance().upload(payload.getPayload());
    }
}
