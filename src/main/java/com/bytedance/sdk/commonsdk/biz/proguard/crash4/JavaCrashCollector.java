/*
 * Collector for CUSTOM_JAVA reports that keeps all base steps and, once they finish, attaches a
 * header with common params, device, network, session and user details.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;

@Deprecated
public class JavaCrashCollector extends BaseCrashCollector {
    public JavaCrashCollector(Context context, ActivityTracker config, BatteryInfo battery) {
        super(CrashType.CUSTOM_JAVA, context, config, battery);
    }

    @Override
    public CrashInfo postProcess(CrashInfo message) {
        // The header is built after all steps have run, on the report the base postProcess
        // returned.
        message = super.postProcess(message);
        Header header = Header.create(context);
        Header.addCommonParams(header);
        Header.addDeviceInfo(header);
        header.addNetworkInfo();
        header.addSessionId();
        header.addUserId();
        message.setHeader(header);
        return message;
    }
}
