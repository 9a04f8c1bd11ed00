/*
 * Subclasses compute the curve in evaluate, which takes its own duration argument apart from the
 * field set at construction.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.easing;

/** Base of the easing curves: value at time within duration, from begin over a change of finish. */
public abstract class Easing {
    public final float duration;

    public Easing(float duration) {
        this.duration = duration;
    }

    public abstract Float evaluate(float time, float begin, float finish, float duration);
}
