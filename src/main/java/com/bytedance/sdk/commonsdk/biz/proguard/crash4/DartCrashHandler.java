/*
 * Handles Dart crash records. After the shared post-processing, it replaces the record's header
 * with a new one carrying common, device, network, session, user and CPU ABI data. It then passes
 * the record, that header and the DART type to ReportSender.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;

public class DartCrashHandler extends BaseCrashCollector{

    public DartCrashHandler(Context context, ActivityTracker config, BatteryInfo collector) {
        super(CrashType.DART, context, config, collector);
    }

    @Override
    public CrashInfo postProcess(CrashInfo info) {
        CrashInfo crash = super.postProcess(info);
        Header header = Header.create(context);
        Header.addCommonParams(header);
        Header.addDeviceInfo(header);
        header.addNetworkInfo();
        header.addSessionId();
        header.addUserId();
        header.addCpuAbi();
        crash.setHeader(header);

        ReportSender.send(crash, header, crashType);

        return crash;
    }
}
