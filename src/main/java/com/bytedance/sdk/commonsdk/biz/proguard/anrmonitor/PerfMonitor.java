/*
 * Process-wide entry point that owns a BlockCollector and, when SdkRuntime reports native support,
 * a LooperMonitor2 sampler. getInstance lazily builds the single instance. The static start, pause
 * and resume calls forward to its collector and do nothing before it exists, and the JSON getters
 * return null while no sampler has been created.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerfMonitor {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile PerfMonitor instance;
    public final BlockCollector collector;

    /**
     * Static, so getBlockJson and getSamples work without an instance. It stays null when native
     * support is off.
     */
    public static LooperMonitor2 sampler;

    public PerfMonitor(@NonNull Context context) {
        collector = new BlockCollector(context);
        if (SdkRuntime.isNativeEnabled()){
            sampler = new LooperMonitor2(0);
            sampler.restart();
        }
    }

    public static PerfMonitor getInstance(Context context) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two instances.
        if (instance == null) {
            synchronized (PerfMonitor.class) {
                if (instance == null) {
                    instance = new PerfMonitor(context);
                }
            }
        }
        return instance;
    }

    public void startCollecting() {
        collector.startCollecting();
    }

    public void stopCollecting() {
        collector.stopCollecting();
    }

    /**
     * blockTime is passed unchanged to the sampler, which selects the message record that is
     * serialized.
     */
    public static JSONObject getBlockJson(long blockTime){
        if (sampler==null)return null;
        LooperMonitor2.MessageRecord anrTracker = sampler.getCurrentMessageRecord(blockTime);
        return anrTracker.toJson();
    }

    public static void startMonitoring() {
        if (instance != null&&instance.collector!=null) {
            instance.collector.startMonitoring();
        }
    }

    public static void pauseMonitoring() {
        if (instance != null&&instance.collector!=null) {
            instance.collector.pauseMonitoring();
        }
    }

    public static void resumeMonitoring() {
        if (instance != null&&instance.collector!=null) {
            instance.collector.resumeMonitoring();
        }
    }

    public static JSONArray getSamples() {
        if (sampler==null)return null;
        return sampler.toJsonArray();
    }
}
