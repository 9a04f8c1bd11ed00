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

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** Whether the time falls on today's date (local time zone). */
    public static boolean isToday(long millis) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        return millis >= start && millis < start + 86400000L;
    }
}
