/*
 * Reads one line of the task's stat file and sums two tick counters; a missing thread makes the
 * file open throw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import java.io.BufferedReader;
import java.io.FileReader;

/** CPU time of one thread of this process, from /proc. */
public class ThreadTimer {
    /** utime + stime of the thread in milliseconds (clock ticks of 10 ms). */
    public static long getCpuTime(int tid) throws Exception {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/task/" + tid + "/stat"))) {
            String stat = reader.readLine();
            // Parsing starts after the last ')' because the thread name may contain spaces or ')';
            // index 0 is then stat field 3, so indexes 11 and 12 are fields 14 (utime) and 15
            // (stime).
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            // Example: 30 + 20 ticks give 500 ms.
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * 10;
        }
    }
}
