package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.report.Reporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The OAID query for one app. No vendor id service is wired to it here, so it reports
 * unsupported and never has an id.
 */
public final class OaidClient {
    public static final List<Reporter> reporters = new CopyOnWriteArrayList<>();
    public final ReentrantLock lock = new ReentrantLock();
    public final boolean supported = false;
    public volatile Map apiMap;

    public OaidClient(Context context) {
    }

    public void requestOaid() {
    }

    public static void register(Reporter reporter) {
        if (reporter != null) {
            reporters.add(reporter);
        }
    }

    public static void unregister(Reporter reporter) {
        reporters.remove(reporter);
    }
}
