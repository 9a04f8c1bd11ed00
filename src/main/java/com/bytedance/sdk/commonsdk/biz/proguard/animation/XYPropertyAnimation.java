/*
 * Animates a two-axis property, translate or scale, as two float holders built from one value map.
 * Each map value is a JSON pair; addKeyframe splits it into keyframes for X and yKeyframes for Y,
 * and addStartKeyframe seeds both lists at fraction 0 from the widget. The overridden
 * createHolders then wraps each list in its own holder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationProperty;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class XYPropertyAnimation extends PropertyAnimationBase {

    /**
     * Y-axis keyframes, kept parallel to the inherited keyframes list, which holds X. Both lists
     * gain an entry in the same calls, so their lengths always match.
     */
    public List<Keyframe> yKeyframes = new ArrayList<>();
    public XYPropertyAnimation(Context context, Widget config, String propertyName, Map<Float, String> valueMap) {
        super(context, config, propertyName, valueMap);
    }

    /**
     * Property types other than TRANSLATE and SCALE leave both lists without a fraction-0
     * keyframe.
     */
    @Override
    public void addStartKeyframe() {
        Keyframe keyframeX = null;
        Keyframe keyframeY = null;
        // 根据 propertyType，添加相应初始动画帧
        switch (propertyType) {
            case TRANSLATE:
                keyframeX = Keyframe.ofFloat(0, config.getTranslateX());
                keyframeY = Keyframe.ofFloat(0, config.getTranslateY());
                break;
            case SCALE:
                keyframeX = Keyframe.ofFloat(0, config.getScaleX());
                keyframeY = Keyframe.ofFloat(0, config.getScaleY());
                break;
            default:
                break;
        }

        if(keyframeX != null)
            keyframes.add(keyframeX);

        if(keyframeY != null)
            yKeyframes.add(keyframeY);
    }

    /**
     * Expects a JSON array of exactly two numbers, such as "[12, 24]", which gives x 12 and y 24.
     * Empty text, a different length or unparsable JSON adds nothing to either list; a non-numeric
     * element becomes NaN through optDouble.
     */
    @Override
    public void addKeyframe(float fraction, String value) {
        if (TextUtils.isEmpty(value)) return;

        try {
            JSONArray jsonArray = new JSONArray(value);
            if (jsonArray.length() != 2) return;

            float xValue = (float) jsonArray.optDouble(0);
            float yValue = (float) jsonArray.optDouble(1);

            // Translation pairs are taken as dp and converted to pixels; scale pairs stay raw.
            if (propertyType == AnimationProperty.TRANSLATE) {
                xValue = DisplayUtils.dpToPx(context.getResources(), xValue);
                yValue = DisplayUtils.dpToPx(context.getResources(), yValue);
            }

            // 为 X 和 Y 分别创建 Keyframe
            Keyframe keyframeX = Keyframe.ofFloat(fraction, xValue);
            keyframes.add(keyframeX);

            Keyframe keyframeY = Keyframe.ofFloat(fraction, yValue);
            yKeyframes.add(keyframeY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        // Produces two holders named by appending "X" and "Y" to the property name; both share one
        // evaluator instance.
        String key = propertyType.getPropertyName();

        // Fills both keyframe lists before either holder is created.
        buildKeyframes();

        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe(
                key + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(xHolder);

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(
                key + "Y", yKeyframes.toArray(new Keyframe[0]));
        holders.add(yHolder);

        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            xHolder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }

        return holders;
    }

}
