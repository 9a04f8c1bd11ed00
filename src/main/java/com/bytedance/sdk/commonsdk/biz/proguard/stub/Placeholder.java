/*
 * Final class with no members, state or behavior.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.stub;

public final class Placeholder {
}
