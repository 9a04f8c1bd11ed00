/*
 * Uses Locale.ENGLISH so numbers read alike on every device; without args, percent signs stay
 * unparsed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.download;

import java.util.Locale;

public class LogFormatter {
    /** The raw message when there are no args. */
    public static String format(String message, Object... args) {
        return (args == null || args.length == 0) ? message : String.format(Locale.ENGLISH, message, args);
    }
}
