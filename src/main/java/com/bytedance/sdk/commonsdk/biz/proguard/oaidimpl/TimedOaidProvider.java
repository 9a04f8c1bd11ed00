/*
 * Holds TimedOaidResult, which adds a boxed timestamp to OaidResult; the timestamp stays null
 * until it is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaidimpl;

import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OaidProvider;

/** Oaid results that carry the time the id was issued. */
public final class TimedOaidProvider {
    public static class TimedOaidResult extends OaidProvider.OaidResult {
        public Long timestamp;
    }
}
