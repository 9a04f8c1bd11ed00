/*
 * Builds the float keyframes for one single-axis property animation: translation, scale, rotation,
 * alpha or border radius. PropertyAnimationBase.buildKeyframes calls addStartKeyframe when the
 * value map has no 0 key, then calls addKeyframe once per entry. createHolders then pairs the
 * resulting keyframes with a FloatEvaluator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimationProperty;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.TreeMap;

/**
 * 动画字段数值设置类
 */
public class FloatPropertyAnimation extends PropertyAnimationBase {
    public FloatPropertyAnimation(Context context, Widget config, String propertyName, TreeMap<Float, String> valueMap) {
        super(context, config, propertyName, valueMap);
    }

    /**
     * Seeds fraction 0 with the widget's current value for this property, so the animation starts
     * from where the widget already is; any property type not listed here starts at 0f.
     */
    @Override
    public void addStartKeyframe() {
        float value;
        switch (propertyType) {
            case TRANSLATE_X:
                value = config.getTranslateX();
                break;
            case TRANSLATE_Y:
                value = config.getTranslateY();
                break;
            case SCALE_X:
                value = config.getScaleX();
                break;
            case SCALE_Y:
                value = config.getScaleY();
                break;
            case ROTATE_X:
                value = config.getRotateX();
                break;
            case ROTATE_Y:
                value = config.getRotateY();
                break;
            case ROTATE_Z:
                value = config.getRotateZ();
                break;
            case ALPHA:
                value = config.getAlpha();
                break;
            case BORDER_RADIUS:
                value = config.getBorderRadius();
                break;
            default:
                value = 0f;
        }
        Keyframe keyframe = Keyframe.ofFloat(0, value);
        keyframes.add(keyframe);
    }

    /**
     * Parses the text with 0f as the fallback and appends it at the given fraction. Example: for
     * SCALE_X, the entry 50 → "1.2" arrives here as fraction 0.5 and is stored as 1.2 with no
     * conversion.
     */
    @Override
    public void addKeyframe(float fraction, String value) {
        float valueFloat = ValueParser.parseFloat(value, 0f);

        // Any property whose name starts with TRANSLATE.getName(), plus border radius, is taken as dp
        // and converted to pixels; scale, rotation and alpha values stay raw.
        if (propertyName.startsWith(AnimationProperty.TRANSLATE.getName()) || propertyType == AnimationProperty.BORDER_RADIUS) {
            valueFloat = DisplayUtils.dpToPx(context.getResources(), valueFloat);
        }

        Keyframe keyframe = Keyframe.ofFloat(fraction, valueFloat);
        keyframes.add(keyframe);
    }

    /**
     * Plain linear interpolation between the float keyframes.
     */
    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
