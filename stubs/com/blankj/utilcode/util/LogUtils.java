/*
 * Stand-in for blankj AndroidUtilCode's LogUtils (an Android library served only from a repository
 * these machines can't reach): tagged logging to the Android log, behind the log switches.
 */
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void wTag(String tag, Object... contents) {
        log(Log.WARN, tag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    /**
     * Writes only to the Android log. The library also adds borders, thread and caller details,
     * and can write to files.
     */
    private static void log(int priority, String tag, Object... contents) {
        if (CONFIG.logSwitch && CONFIG.consoleSwitch) {
            Log.println(priority, tag, contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
        }
    }

    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }
    }
}
