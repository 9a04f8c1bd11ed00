/*
 * Back ease-in-out. Time is scaled to f in [0, 2]. The first half eases in toward begin +
 * finish/2, and the second half eases out to begin + finish.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.easing;

public class BackEaseInOut extends Easing {
    public float overshoot = 1.70158f;

    public BackEaseInOut(float f) {
        super(f);
    }

    public BackEaseInOut(float f, float f2) {
        this(f);
        this.overshoot = f2;
    }

    @Override 
    public Float evaluate(float time, float begin, float finish, float duration) {
        float f = time / (duration / 2.0f);
        if (f < 1.0f) {
            // The overshoot is enlarged by 1.525, so the default gives about 2.5949.
            float scaled = (float) (overshoot * 1.525d);
            return (finish / 2.0f) * (f * f * (((scaled + 1.0f) * f) - scaled)) + begin;
        }
        // At f = 1 both branches give begin + finish/2, since f2 = -1 makes the bracket -1 + 2 =
        // 1. At f = 2, f2 = 0 gives begin + finish.
        float f2 = f - 2.0f;
        float scaled = (float) (overshoot * 1.525d);
        return (finish / 2.0f) * ((f2 * f2 * ((f2 * (scaled + 1.0f)) + scaled)) + 2.0f) + begin;
    }

}
