/*
 * Single-bit flag constants; hasBit is true when type and flag share any set bit, for example type
 * 6 with flag 4.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

public class EventFlags {
    public static final int BIT_ONE = 0x00000001;
    public static final int BIT_TWO = 0x00000002;
    public static final int BIT_FOUR = 0x00000004;
    public static final int BIT_EIGHT = 0x00000008;

    public static final int ALL = 0x7FFFFFFF;

    public static boolean hasBit(int type, int flag) {
        return (type & flag) != 0;
    }
}
