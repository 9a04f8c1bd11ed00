/*
 * Declares an empty interface with no members, so implementing it adds no methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

public interface Marker {
}
