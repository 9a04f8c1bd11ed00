/*
 * Routes crash records to one collector per crash type and builds batch reports. The shared
 * instance is created from the SDK's application context on first use. Its constructor fetches the
 * activity tracker and builds a battery info object, and every collector it creates later receives
 * both. The process methods hand a record to the collector for its type, which is created and
 * cached on first request. They return the record unchanged when the type is null or has no
 * collector.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CrashManager {

    public Context context;

    @SuppressLint("StaticFieldLeak")
    public volatile static CrashManager instance;
    /**
     * Both fields stay null if the constructor's lookups throw, and are then passed as null to
     * every collector built afterwards.
     */
    public ActivityTracker config;
    public BatteryInfo collector;
    /**
     * Cache filled by getHandler. A type without a collector is never stored here.
     */
    public Map<CrashType, BaseCrashCollector> handlers = new HashMap<>();

    /**
     * Throws IllegalArgumentException instead of creating the instance while SdkRuntime has no
     * application context, so that context must be set before the first call.
     */
    public static CrashManager getInstance() {
        if (instance == null) {
            Context context = SdkRuntime.getAppContext();
            if (context == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            instance = new CrashManager(context);
        }
        return instance;
    }

    public CrashManager(@NonNull Context context) {
        this.context = context;
        // Any failure is logged under the NPTH_CATCH tag and swallowed, so construction still
        // succeeds with config and collector left null.
        try {
            config = ActivityTracker.getInstance();
            collector = new BatteryInfo(this.context);
        } catch (Throwable e) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
        }
    }


    /**
     * Same as processWithCallback with no listener and needReport false.
     */
    public CrashInfo process(CrashType type, CrashInfo info) {
        if (type == null) {
            return info;
        }
        BaseCrashCollector handler = getHandler(type);
        if (handler != null) {
            return handler.collectAll(info, null, false);
        }
        return info;
    }


    public CrashInfo processWithCallback(CrashType type,
                                         CrashInfo info,
                                         @Nullable BaseCrashCollector.StepListener listener, boolean
                                                 needReport) {
        if (type == null) {
            return info;
        }
        BaseCrashCollector handler = getHandler(type);
        if (handler != null) {
            return handler.collectAll(info, listener, needReport);
        }
        return info;
    }


    /**
     * Returns null for a null or empty list. For two records the result holds "data" as a
     * two-element array of their JSON and "all_data" as the given array. Its header is built here
     * rather than taken from the records.
     */
    public CrashInfo buildReport(List<CrashInfo> infoList, JSONArray allData) {
        if (infoList == null || infoList.isEmpty()) {
            return null;
        }
        CrashInfo info = new CrashInfo();
        JSONArray data = new JSONArray();
        for (CrashInfo data_info : infoList) {
            data.put(data_info.getJson());
        }
        info.put("data", data);
        info.put("all_data", allData);
        Header header = Header.create(context);
        Header.addCommonParams(header);
        header.addNetworkInfo();
        header.addSessionId();
        header.addUserId();
        Header.addDeviceInfo(header);
        info.setHeader(header);
        return info;
    }

    /**
     * type must be non-null, because switching on a null enum throws NullPointerException. Both
     * process methods return early on null before calling this.
     */
    @Nullable
    public final BaseCrashCollector getHandler(CrashType type) {
        BaseCrashCollector handler = handlers.get(type);
        if (handler != null) {
            return handler;
        }
        switch (type) {
            case JAVA:
                handler = new JavaCrashHandler(context, config, collector);
                break;
            case LAUNCH:
                handler = new LaunchCrashHandler(context, config, collector);
                break;
            case NATIVE:
                handler = new NativeCrashHandler(context, config, collector);
                break;
            case ANR:
                handler = new AnrCrashReporter(context, config, collector);
                break;
            case CUSTOM_JAVA:
                handler = new JavaCrashCollector(context, config, collector);
                break;
            case DART:
                handler = new DartCrashHandler(context, config, collector);
                break;
            case BLOCK:
                handler = new BlockCrashCollector(context, config, collector);
                break;
            case ENSURE:
                handler = new EnsureCrashHandler(context, config, collector);
                break;
            // Types without a case leave handler null, so the caller gets null and the lookup runs
            // again on every call.
            default:
                break;
        }
        if (handler != null) {
            handlers.put(type, handler);
        }
        return handler;
    }

}
