/*
 * Back ease-out: the value passes begin + finish, then settles there at time = duration.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.easing;

public class BackEaseOut extends Easing {
    public float overshoot = 1.70158f;

    public BackEaseOut(float f) {
        super(f);
    }

    public BackEaseOut(float f, float f2) {
        this(f);
        this.overshoot = f2;
    }

    @Override
    public Float evaluate(float f, float f2, float f3, float f4) {
        // f5 runs from -1 to 0. At -1 the bracket is -2.70158 + 1.70158 = -1, giving begin.
        float f5 = (f / f4) - 1.0f;
        return Float.valueOf((f3 * ((f5 * f5 * (((overshoot + 1.0f) * f5) + overshoot)) + 1.0f)) + f2);
    }

}
