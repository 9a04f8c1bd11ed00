/*
 * Fixed build constants; DEBUG is false and LEGACY_LOG_PACKAGE holds the same string as
 * LOG_PACKAGE.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

public final class LogConfig {
    public static final boolean DEBUG = false;
    // log包名
    public static final String LOG_PACKAGE = "com.bytedance.applog.log";
    // 其内容与LOG_PACKAGE一致
    @Deprecated
    public static final String LEGACY_LOG_PACKAGE = LOG_PACKAGE;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1000590;
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.0.5";
}
