/*
 * Logging contract: a logger is bound to an app id and then takes messages through variants. The
 * variants differ in which of a numeric level or code, a tag list and a throwable they carry, each
 * with a message and trailing args. AbstractLogger implements it; its log fills each {} in the
 * message with the next arg and appends passed tags after the logger's own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import java.util.List;

public interface Logger {
    /**
     * 设置日志实例绑定的appId
     *
     * @param appId appId
     */
    void setAppId(String appId);

    void logVerbose(String message, Object... args);

    void logDebug(String message, Object... args);

    void logInfo(String message, Object... args);

    void logWarn(String message, Object... args);

    void logError(String message, Object... args);

    void logWithLevel(int level, String message, Object... args);

    void logException(String message, Throwable throwable, Object... args);

    void logWithException(int level, String message, Throwable throwable, Object... args);

    void logThrowable(String message, Throwable throwable, Object... args);

    /**
     * In AbstractLogger a null or empty tag list leaves only the logger's own tags.
     */
    void logTaggedWithLevel(int level, List<String> tags, String message, Object... args);

    void logTaggedWithCode(int code, List<String> tags, String message, Object... args);

    void logTaggedWithFlag(int flag, List<String> tags, String message, Object... args);

    void logTaggedWithStatus(int status, List<String> tags, String message, Object... args);

    void logTaggedWithType(int type, List<String> tags, String message, Object... args);

    void logWithKind(int kind, String message, Object... args);

    void logWithCode(int code, String message, Object... args);

    void logWithStatus(int status, String message, Object... args);

    void logTaggedException(int level, List<String> tags, String message, Throwable throwable, Object... args);

    void logWithSubCode(int subCode, String message, Object... args);

    void logTagsVerbose(List<String> tags, String message, Object... args);

    void logTagsDebug(List<String> tags, String message, Object... args);

    void logTagsInfo(List<String> tags, String message, Object... args);

    void logTagsWarn(List<String> tags, String message, Object... args);

    void logTagsError(List<String> tags, String message, Object... args);

    void logTagsException(List<String> tags, String message, Throwable throwable, Object... args);
}
