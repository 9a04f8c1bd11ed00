/*
 * Builds integer keyframes for a property animation, treating BACKGROUND_COLOR as a color and
 * every other property as a plain integer. The same type check picks the parser in addKeyframe and
 * the evaluator in createEvaluator, so colors are blended channel by channel rather than as one
 * number.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimationProperty;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.TreeMap;

/**
 * 动画字段数值设置类
 */
public class IntPropertyAnimation extends PropertyAnimationBase {
    public IntPropertyAnimation(Context context, Widget config, String propertyName, TreeMap<Float, String> valueMap) {
        super(context, config, propertyName, valueMap);
    }

    /**
     * Only background color gets a fraction-0 keyframe taken from the widget; other property types
     * add nothing here.
     */
    @Override
    public void addStartKeyframe() {
        if (propertyType == AnimationProperty.BACKGROUND_COLOR) {
            Keyframe keyframe = Keyframe.ofInt(0, config.getBackgroundColor());
            keyframes.add(keyframe);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe;
        if (propertyType == AnimationProperty.BACKGROUND_COLOR) {
            keyframe = Keyframe.ofInt(fraction, ColorUtils.parseColor(value));
        } else{
            // Non-color values are parsed with 0 as the fallback.
            keyframe = Keyframe.ofInt(fraction, ValueParser.parseInt(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        if (propertyType == AnimationProperty.BACKGROUND_COLOR)
            return new ArgbEvaluator();
        return new IntEvaluator();
    }
}
