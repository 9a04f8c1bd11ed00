/*
 * Defines a single string key constant for shared use.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.download;

public class ForegroundKeys {
    public static final String FOREGROUND_KEY = "is_foreground";
}
