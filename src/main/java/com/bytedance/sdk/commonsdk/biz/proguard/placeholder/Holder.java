/*
 * Declares an empty final class with no members.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.placeholder;

public final class Holder {
}
