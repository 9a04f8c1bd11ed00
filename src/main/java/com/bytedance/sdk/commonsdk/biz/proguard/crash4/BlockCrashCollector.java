/*
 * Collector for BLOCK reports that skips storage info and subclass extras, then runs the header
 * hook and sends the finished report.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;

public class BlockCrashCollector extends BaseCrashCollector {
    public BlockCrashCollector(Context context, ActivityTracker activityConfig, BatteryInfo battery) {
        super(CrashType.BLOCK, context, activityConfig, battery);
    }

    @Override
    public boolean shouldCollectCustom() {
        return false;
    }

    @Override
    public CrashInfo postProcess(CrashInfo crash) {
        crash = super.postProcess(crash);
        onHeaderCollected(crash);
        // Sending happens inside postProcess, so every collectAll run on this collector sends the
        // report it returns.
        ReportSender.send(crash, null, crashType);
        return crash;
    }

    @Override
    public boolean shouldAddBackgroundInfo() {
        return false;
    }

    @Override
    public boolean shouldAttachConfig() {
        return true;
    }
}
