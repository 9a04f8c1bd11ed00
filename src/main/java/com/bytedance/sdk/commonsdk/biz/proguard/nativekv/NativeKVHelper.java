/*
 * Declares no members, and the private constructor blocks instantiation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativekv;

public final class NativeKVHelper {

    private NativeKVHelper() {
    }

}
