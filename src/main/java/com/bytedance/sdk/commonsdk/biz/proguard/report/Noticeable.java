package com.bytedance.sdk.commonsdk.biz.proguard.report;

/**
 * An empty interface. Implementing it requires no method bodies at all.
 */
public interface Noticeable {
}
