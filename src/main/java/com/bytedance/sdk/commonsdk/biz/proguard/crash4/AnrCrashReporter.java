/*
 * Collects ANR crash info. It runs the base post-processing, then attaches a header filled with
 * common, device, network, session and user details, records the process name, sends the report
 * and returns it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;

public class AnrCrashReporter extends BaseCrashCollector {
    public AnrCrashReporter(Context context, ActivityTracker activityTracker, BatteryInfo batteryInfo) {
        super(CrashType.ANR, context, activityTracker, batteryInfo);
    }

    @Override
    public boolean shouldCollectCustom() {
        return true;
    }

    @Override
    public CrashInfo postProcess(CrashInfo crashInfo) {
        CrashInfo crash = super.postProcess(crashInfo);
        Header header = Header.create(this.context);
        Header.addCommonParams(header);
        Header.addDeviceInfo(header);
        header.addNetworkInfo();
        header.addSessionId();
        header.addUserId();
        crash.setHeader(header);
        crash.putParam("process_name", CrashHeaderFormatter.getProcessName(this.context));
        // Sending happens inside postProcess, so each call dispatches a report as well as
        // returning the crash.
        ReportSender.send(crash, header, this.crashType);
        return crash;
    }
}
