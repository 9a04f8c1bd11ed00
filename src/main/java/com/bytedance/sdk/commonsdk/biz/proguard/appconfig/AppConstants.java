/*
 * Holds compile-time constants for the app id, debug flag and build type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appconfig;

public final class AppConstants {
    public static final String APP_ID = "com.tornebex.common";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
