/*
 * Handles ENSURE records with background info, config attachment and custom collection all
 * switched off. After the shared post-processing, it collects header data and sends each record
 * through ReportSender.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;

public class EnsureCrashHandler extends BaseCrashCollector{

    public EnsureCrashHandler(Context context, ActivityTracker config, BatteryInfo collector) {
        super(CrashType.ENSURE, context, config, collector);
    }

    @Override
    public boolean shouldAddBackgroundInfo() {
        return false;
    }

    @Override
    public boolean shouldAttachConfig() {
        return false;
    }

    @Override
    public boolean shouldCollectCustom() {
        return false;
    }

    @Override
    public CrashInfo postProcess(CrashInfo info) {
        CrashInfo crash = super.postProcess(info);
        // Header collection runs before the send. Unlike the other handlers here, no header object
        // is passed, so send receives null.
        onHeaderCollected(crash);
        ReportSender.send(crash, null, crashType);
        return crash;
    }
}
