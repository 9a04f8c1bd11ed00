/*
 * Every flag check answers false and the report hook returns without writing, so code gated on
 * isInjected is skipped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import org.json.JSONObject;

/** The crash SDK's fault-injection switches, by bit, for its own tests; none is set in a build. */
public class FaultInjector {
    public static boolean isInjected(int flag) {
        return false;
    }

    /** Marks a report with the injected faults; with none set, the report is left as it is. */
    public static void addCommonFields(JSONObject report) {
    }
}
