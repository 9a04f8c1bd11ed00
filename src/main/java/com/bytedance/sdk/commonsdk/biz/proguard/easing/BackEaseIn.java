/*
 * Back ease-in: with f = time / duration, the value dips below begin before reaching begin +
 * finish at f = 1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.easing;

public class BackEaseIn extends Easing {
    public float overshoot = 1.70158f;

    public BackEaseIn(float f) {
        super(f);
    }

    public BackEaseIn(float f, float f2) {
        this(f);
        this.overshoot = f2;
    }

    @Override 
    public Float evaluate(float time, float begin, float finish, float duration) {
        // With the default overshoot and f = 0.5, the bracket is 1.35079 - 1.70158 = -0.35079,
        // giving begin - 0.0877 * finish.
        float f = time / duration;
        return finish * f * f * ((f * (overshoot + 1.0f)) - overshoot) + begin;
    }

}
