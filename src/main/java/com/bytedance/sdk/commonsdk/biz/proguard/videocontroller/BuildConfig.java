package com.bytedance.sdk.commonsdk.biz.proguard.videocontroller;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "xyz.doikki.videocontroller";
}
