/*
 * keyCode turns a motion scene attribute name into an integer id, and keyIndex turns that id into
 * a position, so the two calls chain; unknown input gives -1 from either method.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.motion;

import androidx.constraintlayout.core.motion.utils.TypedValues;

/**
 * Maps motion scene attribute names to their ids and indices.
 */
public final class MotionKeys {

    static {
        String name = TypedValues.MotionScene.NAME;
    }

    static final int ID_DEFAULT_DURATION = 600;
    static final int ID_LAYOUT_DURING_TRANSITION = 601;

    public static int keyCode(final String name) {
        // Matching is exact and case-sensitive, and a null name throws NullPointerException; for
        // example, "defaultDuration" gives 600 and keyIndex(600) then gives 2.
        switch (name) {
            case "defaultDuration":
                return ID_DEFAULT_DURATION;
            case "layoutDuringTransition":
                return ID_LAYOUT_DURING_TRANSITION;
            default:
                return -1;
        }
    }

    public static int keyIndex(final int id) {
        // A -1 from a failed keyCode lookup falls to the default case here and comes back as -1.
        switch (id) {
            case ID_DEFAULT_DURATION:
                return 2;
            case ID_LAYOUT_DURING_TRANSITION:
                return 1;
            default:
                return -1;
        }
    }
}
