/*
 * Static constants for the tracking SDK's version, build type, debug flag and convert package
 * name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tracking;

public final class SdkInfo {
    public static final String EMPTY_VALUE = "";
    public static final String VERSION_NAME = "6.14.3";
    public static final int VERSION_CODE = 6140390;

    @Deprecated
    public static final String APPLOG_CONVERT_PACKAGE_LEGACY = "com.bytedance.applog.convert";
    public static final String APPLOG_CONVERT_PACKAGE = "com.bytedance.applog.convert";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
