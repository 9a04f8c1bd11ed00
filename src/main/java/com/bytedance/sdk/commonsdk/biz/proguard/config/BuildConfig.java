package com.bytedance.sdk.commonsdk.biz.proguard.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.bytedance.applog.aggregation";

    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.bytedance.applog.aggregation";
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 190;
    public static final String VERSION_NAME = "0.0.1";
}
