/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

public interface Tagged {
}
