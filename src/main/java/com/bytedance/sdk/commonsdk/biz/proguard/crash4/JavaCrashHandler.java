/*
 * Java-crash collector that sends each report as soon as the base class has finished it.
 * postProcess takes the base result, sends it with its header under crashType, and returns the
 * same object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.ralnevan.insight.CrashType;

/** Collects an uncaught Java crash: the custom-report steps and header, then sends the report. */
public class JavaCrashHandler extends JavaCrashCollector {
    public JavaCrashHandler(Context context, ActivityTracker config, BatteryInfo battery) {
        super(context, config, battery);
        // Assigned after the base constructor has run, so JAVA replaces any value the base set.
        crashType = CrashType.JAVA;
    }

    @Override
    public CrashInfo postProcess(CrashInfo info) {
        CrashInfo crash = super.postProcess(info);
        ReportSender.send(crash, crash.getHeader(), crashType);
        return crash;
    }
}
