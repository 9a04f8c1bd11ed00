/*
 * Restores a stepped limiter's level and its change time from the session prefs, using keys formed
 * by joining the prefix and a fixed suffix. The stored level is capped at the last row of levels,
 * so a saved index past the table still picks a valid row.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.limit;

import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;

/**
 * A stepped send-rate limit. Each level is {window length ms, successes to step back, sends per
 * window}; server errors step to a slower level, successes back. The level and when it changed
 * are kept in the session prefs under the prefix.
 */
public class FrequencyLimiter {
    public static final long[][] levels = {
            {60000L, 0L, 60L},
            {60000L, 5L, 6L},
            {300000L, 5L, 3L},
            {900000L, 3L, 1L},
    };
    public final String prefix;
    public final SessionConfig config;
    public int level;
    public int count;
    public int successCount;
    public long windowStart;
    public long levelChangeTime;

    public FrequencyLimiter(String prefix, SessionConfig config) {
        this.prefix = prefix;
        this.config = config;
        // Example: a stored downgrade_index of 7 gives min(7, 3) = 3, the slowest row, which
        // allows one send per 900000 ms window. With nothing stored, level 0 allows 60 sends per
        // 60000 ms.
        this.level = Math.min(config.sessionPrefs.getInt(StringPrefs.appendBoth(new StringBuilder(), prefix, "downgrade_index"), 0),
                levels.length - 1);
        this.levelChangeTime = config.sessionPrefs.getLong(StringPrefs.appendBoth(new StringBuilder(), prefix, "downgrade_time"), 0L);
    }

    public boolean isEnabled() {
        return true;
    }
}
