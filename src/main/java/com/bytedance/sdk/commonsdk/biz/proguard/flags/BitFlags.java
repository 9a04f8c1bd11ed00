/*
 * Tests bits of an int flag set; isEnabled checks only the lowest bit.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flags;

public class BitFlags {
    public static final int FLAG_ENABLED = 1 << 0;
    public static final int ALL_FLAGS = 0x7fffffff;

    public static boolean hasFlag(int flags, int flag) {
        // True when any bit of the mask is set; for example, flags 6 and flag 3 share bit 2, so
        // this returns true.
        return (flags & flag) != 0;
    }

    public static boolean isEnabled(int flags) {
        return hasFlag(flags, FLAG_ENABLED);
    }
}
