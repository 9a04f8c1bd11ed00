/*
 * A source of the oaid, which callers check with isSupported before calling getOaid. The result is
 * a plain mutable pair whose limitAdTracking is a boxed Boolean, so it can be null as well as true
 * or false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.content.Context;

/** A device-maker source of the oaid. */
public interface OaidProvider {
    boolean isSupported(Context context);

    OaidResult getOaid(Context context);

    class OaidResult {
        public String oaid;
        public Boolean limitAdTracking;
    }
}
