package com.bytedance.sdk.commonsdk.biz.proguard.constants;

/**
 * Has only a private constructor and no members, so it is never instantiated.
 */
public final class StaticHolder {
    private StaticHolder() {

    }
}
