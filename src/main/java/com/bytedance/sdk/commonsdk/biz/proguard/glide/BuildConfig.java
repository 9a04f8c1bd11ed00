package com.bytedance.sdk.commonsdk.biz.proguard.glide;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.fly.imageloader.glide";
    public static final String BUILD_TYPE = "release";
}
