/*
 * Holds two int constants with the values zero and one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config3;

public class Codes {
    public static final int ZERO_CODE = 0;
    public static final int ONE_CODE = 1;
}
