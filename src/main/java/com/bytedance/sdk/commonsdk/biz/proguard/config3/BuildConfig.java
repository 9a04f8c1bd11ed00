package com.bytedance.sdk.commonsdk.biz.proguard.config3;

public final class BuildConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

}
