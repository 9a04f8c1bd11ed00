/*
 * Lower-cases with Locale.ROOT so the result doesn't depend on the device language; udid must not
 * be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import java.util.Locale;

/** The open udid as it is sent: lower-case hex. */
public class OpenUdidFormatter {
    public static StringBuilder format(String udid) {
        return new StringBuilder(udid.toLowerCase(Locale.ROOT));
    }
}
