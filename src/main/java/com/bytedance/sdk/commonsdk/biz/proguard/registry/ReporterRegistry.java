/*
 * Keeps every registered CrashReporter in a static CopyOnWriteArrayList, so a registration during
 * a crash cannot break an iteration already in progress: each loop walks a snapshot. The list is
 * only ever added to, with no duplicate check, so a reporter registered twice appears twice in
 * every array and in getAidCount. All the collectors return a new JSONArray, empty rather than
 * null when no reporter contributes, and keep registration order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.registry;

import com.ralnevan.insight.CrashReporter;
import com.ralnevan.insight.CrashType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The crash reporters of the SDKs that registered with the crash SDK. A crash goes to each SDK whose
 * code is on its stack; the context record and settings requests carry every SDK's header.
 */
public class ReporterRegistry {
    private static final List<CrashReporter> REPORTERS = new CopyOnWriteArrayList<>();

    public static void register(CrashReporter reporter) {
        REPORTERS.add(reporter);
    }

    /** One report per SDK whose packages are on the crash's stack, with the lines that are its own. */
    public static JSONArray collect(Throwable crash, Thread thread, File crashDir) {
        JSONArray reports = new JSONArray();
        for (CrashReporter reporter : REPORTERS) {
            // Only the crash's own stack trace is matched against each reporter.
            JSONArray lines = reporter.getLineNumbers(crash.getStackTrace(), crash);
            // A null or empty array means this reporter owns no frame, so it adds no report.
            if (lines != null && lines.length() > 0) {
                // Reports built here are always typed JAVA.
                reports.put(reporter.buildReport(CrashType.JAVA, lines));
            }
        }
        return reports;
    }

    /** Every SDK's header, with its auth token. */
    public static JSONArray collect() {
        JSONArray headers = new JSONArray();
        for (CrashReporter reporter : REPORTERS) {
            headers.put(reporter.buildHeaderWithAuth());
        }
        return headers;
    }

    /** The report header of the SDK that owns the monitor. */
    public static JSONArray collectFor(Object monitor) {
        JSONArray reports = new JSONArray();
        for (CrashReporter reporter : REPORTERS) {
            // Every reporter that claims the monitor adds one simple report, so more than one
            // owner gives more than one entry.
            if (reporter.isOwner(monitor)) reports.put(reporter.buildSimpleReport(null));
        }
        return reports;
    }

    /** Every SDK's report header, for the saved context record. */
    public static JSONArray getExtraInfo() {
        JSONArray headers = new JSONArray();
        for (CrashReporter reporter : REPORTERS) {
            headers.put(CrashReporter.getHeader(reporter));
        }
        return headers;
    }

    public static int getAidCount() {
        // Counts registrations, not distinct aids: one reporter registered twice counts as 2.
        return REPORTERS.size();
    }

    public static List<String> getAids() {
        List<String> aids = new ArrayList<>();
        // Duplicates are kept, one aid per registration.
        for (CrashReporter reporter : REPORTERS) aids.add(reporter.getAid());
        return aids;
    }
}
