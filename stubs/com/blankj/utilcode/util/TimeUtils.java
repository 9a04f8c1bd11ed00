/*
 * Stand-in for blankj AndroidUtilCode's TimeUtils (an Android library served only from a repository
 * these machines can't reach): the span between two times in a unit.
 */
package com.blankj.utilcode.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long getTimeSpan(long millis1, long millis2, int unit) {
        return Math.abs(millis1 - millis2) / unit;
    }
}
