/*
 * Maps a wide set of convenience calls onto the one log method its subclasses supply, filling in
 * the level, code, tags and throwable that each call leaves out. Untagged calls pass null tags and
 * calls without a throwable pass a null throwable, so log must accept both. getInstance always
 * returns the same GlobalLogger, created when the class loads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.List;

/**
 * Base of the AppLog loggers: every Logger method goes to log(level, code, tags, throwable,
 * message, args). Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error.
 */
public abstract class Logger2 extends AbstractLogger {
    private static final Logger2 GLOBAL = new GlobalLogger();

    public static Logger2 getInstance() {
        return GLOBAL;
    }

    public void logVerbose(String message, Object... args) { log(0, 0, null, null, message, args); }

    public void logDebug(String message, Object... args) { log(1, 0, null, null, message, args); }

    public void logInfo(String message, Object... args) { log(2, 0, null, null, message, args); }

    public void logWarn(String message, Object... args) { log(3, 0, null, null, message, args); }

    public void logError(String message, Object... args) { log(4, 0, null, null, message, args); }

    /**
     * Passes the level through unchecked, so values outside 0 to 4 reach log as they are.
     */
    public void logWithLevel(int level, String message, Object... args) { log(level, 0, null, null, message, args); }

    /**
     * logException and logThrowable make the same call: error level, code 0, no tags.
     */
    public void logException(String message, Throwable throwable, Object... args) { log(4, 0, null, throwable, message, args); }

    public void logWithException(int code, String message, Throwable throwable, Object... args) { log(4, code, null, throwable, message, args); }

    public void logThrowable(String message, Throwable throwable, Object... args) { log(4, 0, null, throwable, message, args); }

    public void logTaggedWithLevel(int level, List<String> tags, String message, Object... args) { log(level, 0, tags, null, message, args); }

    /**
     * The code, flag, status, type, kind and sub-code variants all put their number in the same
     * code slot at debug level; only their names differ. Example: logWithStatus(7, m) and
     * logWithCode(7, m) both become log(1, 7, null, null, m, args).
     */
    public void logTaggedWithCode(int code, List<String> tags, String message, Object... args) { log(1, code, tags, null, message, args); }

    public void logTaggedWithFlag(int flag, List<String> tags, String message, Object... args) { log(1, flag, tags, null, message, args); }

    public void logTaggedWithStatus(int status, List<String> tags, String message, Object... args) { log(1, status, tags, null, message, args); }

    public void logTaggedWithType(int type, List<String> tags, String message, Object... args) { log(1, type, tags, null, message, args); }

    public void logWithKind(int kind, String message, Object... args) { log(1, kind, null, null, message, args); }

    public void logWithCode(int code, String message, Object... args) { log(1, code, null, null, message, args); }

    public void logWithStatus(int status, String message, Object... args) { log(1, status, null, null, message, args); }

    /**
     * The only variant that sets level, code, tags and throwable together, always at error level.
     */
    public void logTaggedException(int code, List<String> tags, String message, Throwable throwable, Object... args) { log(4, code, tags, throwable, message, args); }

    public void logWithSubCode(int subCode, String message, Object... args) { log(1, subCode, null, null, message, args); }

    public void logTagsVerbose(List<String> tags, String message, Object... args) { log(0, 0, tags, null, message, args); }

    public void logTagsDebug(List<String> tags, String message, Object... args) { log(1, 0, tags, null, message, args); }

    public void logTagsInfo(List<String> tags, String message, Object... args) { log(2, 0, tags, null, message, args); }

    public void logTagsWarn(List<String> tags, String message, Object... args) { log(3, 0, tags, null, message, args); }

    public void logTagsError(List<String> tags, String message, Object... args) { log(4, 0, tags, null, message, args); }

    public void logTagsException(List<String> tags, String message, Throwable throwable, Object... args) { log(4, 0, tags, throwable, message, args); }
}
