/*
 * init does nothing, so calling it any number of times has no effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ensure;

/** Start of the crash SDK's ensure (soft assertion) reporting; it needs no set-up here. */
public class EnsureBootstrap {
    public static void init() {
    }
}
