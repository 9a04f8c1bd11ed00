package com.bytedance.sdk.commonsdk.biz.proguard.tracking;

/**
 * An empty utility holder; its private constructor prevents instances from being created.
 */
public final class SdkUtils {
    private SdkUtils() {
    }

}
