/*
 * Pairs a support check with a lookup whose Result carries the id in a public, mutable field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;

/**
 * One vendor's device-id source.
 */
public interface IdProvider {
    boolean isSupported(Context context);

    Result getId(Context context);

    final class Result {
        public String id;
    }
}
