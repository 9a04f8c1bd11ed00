/*
 * Marker interface with no members, so it adds no behavior of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.data;

public interface NodeData
{
}
