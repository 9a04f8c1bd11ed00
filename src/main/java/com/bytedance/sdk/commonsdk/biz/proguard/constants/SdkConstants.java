/*
 * Fixed build values for the package name, build type, flavour and version; debug is off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.constants;

public final class SdkConstants {
    public static final boolean DEBUG_ENABLED = false;

    public static final String PACKAGE_NAME = "com.bytedance.mpaas";

    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.bytedance.mpaas";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final String FLAVOR = "";

    public static final String VERSION_NAME = "1.0";
}
