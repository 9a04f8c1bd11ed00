/*
 * Empty final class with no members; only its type can be used.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.placeholder3;

public final class Placeholder {
}
