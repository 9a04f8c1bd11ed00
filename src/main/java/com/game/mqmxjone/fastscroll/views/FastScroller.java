/*
 * Holds the two int codes for where the fast-scroll bubble goes, and a source-only annotation for
 * marking values that take them.
 */
package com.game.mqmxjone.fastscroll.views;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The fast-scroll bar; here only where its bubble goes: beside the thumb or centred in the list. */
public class FastScroller {
    public static final int ADJACENT = 0;
    public static final int CENTER = 1;

    /** One of ADJACENT, CENTER. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PopupPosition {
    }
}
