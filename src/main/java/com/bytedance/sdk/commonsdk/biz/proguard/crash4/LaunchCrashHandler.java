/*
 * Adds launch-crash header fields in numbered collection steps, each applied after the base class
 * has done its own work for that step. The header built in step 0 is the one that later steps
 * extend.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.DeviceIdHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;

public class LaunchCrashHandler extends BaseCrashCollector {


    public LaunchCrashHandler(Context context, ActivityTracker config, BatteryInfo collector) {
        super(CrashType.LAUNCH, context, config, collector);
     }

    /**
     * Step 0 creates the header, stores it and reports the record. Steps 1, 2 and 5 read it with
     * getHeader, so they depend on a header already being set, for example by step 0.
     */
    @Override
    public CrashInfo collectByStep(int step, CrashInfo info) {
        CrashInfo crash = super.collectByStep(step, info);
        switch (step) {
            case 2:
                Header.addCommonParams(crash.getHeader());
                // A failure while reading the device ID or writing it into the JSON is ignored, so
                // the record carries on without launch_did.
                try {
                    crash.getHeader().getJson().put("launch_did",
                            DeviceIdHelper.getDeviceId(context));
                } catch (Throwable e) {
                }
                break;
            case 1:
                Header header = crash.getHeader();
                header.addSessionId();
                header.addUserId();
                break;
            case 5:
                Header.addDeviceInfo(crash.getHeader());
                break;
            case 0:
                // Reuses the header variable declared in case 1, which Java scopes across the
                // whole switch. It is assigned here before use.
                header = Header.create(context);
                header.addNetworkInfo();
                crash.setHeader(header);
                ReportSender.send(crash, header, crashType);
                break;
            default:
                break;
        }
        return crash;
    }
}
