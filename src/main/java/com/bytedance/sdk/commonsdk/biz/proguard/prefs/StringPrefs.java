package com.bytedance.sdk.commonsdk.biz.proguard.prefs;

import android.content.SharedPreferences;

/**
 * Helpers for building strings and saving shared prefs strings with a little less code.
 */
public class StringPrefs {
    /**
     * A null val1 appends the four characters "null".
     */
    public static StringBuilder startBuilder(final String val1) {
        return new StringBuilder().append(val1);
    }

    public static String appendBoth(final StringBuilder builder, final String val1,
                                    final String val2) {
        return builder.append(val1).append(val2).toString();
    }

    public static void savePref(final SharedPreferences preferences, final String key,
                                final String val) {
        // apply() writes asynchronously and reports no failure. Use commit() where the outcome
        // matters.
        preferences.edit().putString(key, val).apply();
    }
}
