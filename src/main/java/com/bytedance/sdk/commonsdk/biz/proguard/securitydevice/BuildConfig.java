package com.bytedance.sdk.commonsdk.biz.proguard.securitydevice;

public final class BuildConfig {
    @Deprecated
    public static final String SECURITY_PACKAGE_LEGACY = "net.security.device";
    public static final String SECURITY_PACKAGE = "net.security.device";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10027;
    public static final String VERSION_NAME = "1.0.2.7";
    public static final boolean ENABLED = false;
    public static final boolean DEBUG = false;
}
