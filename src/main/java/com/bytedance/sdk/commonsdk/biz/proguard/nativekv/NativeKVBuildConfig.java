/*
 * Fixed build constants: a package name, the release build type and debug off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativekv;

public final class NativeKVBuildConfig {

    public NativeKVBuildConfig() {

    }

    public static final String PACKAGE_NAME = "com.nativekv";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
