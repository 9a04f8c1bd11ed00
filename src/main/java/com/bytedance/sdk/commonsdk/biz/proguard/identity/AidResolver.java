/*
 * Reads the aid from a MonitorCrash's config; any other object, null included, gives null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.identity;

import com.ralnevan.insight.MonitorCrash;

/** The aid of an SDK's crash monitor; null for anything else. */
public class AidResolver {
    public static String getAid(Object monitor) {
        return monitor instanceof MonitorCrash ? ((MonitorCrash) monitor).mConfig.mAid : null;
    }
}
