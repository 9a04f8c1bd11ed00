package com.bytedance.sdk.commonsdk.biz.proguard.appconfig;

/**
 * Defines integer codes for a mode: 0 means disabled and 1 means enabled.
 */
public class ModeConstants {
    public static final int MODE_DISABLED = 0;
    public static final int MODE_ENABLED = 1;
}
