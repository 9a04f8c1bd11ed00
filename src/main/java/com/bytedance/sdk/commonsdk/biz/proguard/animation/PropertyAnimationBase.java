/*
 * Turns a map from percent keys to value strings into one PropertyValuesHolder for a widget
 * property. createHolders drives the sequence. buildKeyframes adds a subclass start keyframe when
 * there is no 0 key, one keyframe per entry through addKeyframe, and an end keyframe; then the
 * subclass evaluator is attached. keyframes and holders only grow, so a second createHolders call
 * appends duplicate keyframes and another holder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimationProperty;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 属性动画组件基类
 * 封装公共部分,如:生成Holders等
 * createEvaluator 根据动画字段不同,值的格式、所需用到的Evaluator也不一样
 */

public abstract class PropertyAnimationBase {
    public Context context;
    public String propertyName;
    public AnimationProperty propertyType;
    public List<PropertyValuesHolder> holders;
    public List<Keyframe> keyframes;
    public Map<Float, String> valueMap;
    public Widget config;


    public PropertyAnimationBase(Context context, Widget config, String propertyName, Map<Float, String> valueMap){
        this.context = context;
        this.propertyName = propertyName;
        this.valueMap = valueMap;
        holders = new ArrayList<>();
        keyframes = new ArrayList<>();
        // propertyType is resolved once from the name; every subclass switches on it.
        propertyType = AnimationProperty.fromName(this.propertyName);
        this.config = config;
    }


    public boolean hasZeroKeyframe() {
        if (valueMap != null && valueMap.size() > 0){
            return valueMap.containsKey(0f);
        }
        return false;
    }
    /**
     * Keys are percentages and are divided by 100 before reaching addKeyframe, so key 25 becomes
     * fraction 0.25. Entries are visited in the map's iteration order, which for a TreeMap is
     * ascending key order.
     */
    public void buildKeyframes(){
        if (valueMap == null || valueMap.size() <= 0) return;
        if(!hasZeroKeyframe()){
            addStartKeyframe();
        }
        for (Map.Entry<Float, String> entry: valueMap.entrySet()) {
            if(entry == null) continue;
            addKeyframe(entry.getKey()/100f,entry.getValue());
        }
        addEndKeyframe();
    }

    public abstract void addStartKeyframe();

    /**
     * Only a TreeMap is checked, through lastKey; when its largest key is not 100, addKeyframe is
     * called again with 100f and that entry's value.
     */
    public void addEndKeyframe(){
        if (valueMap == null || valueMap.size() <= 0) return;
        if (valueMap instanceof TreeMap){
            float lastKey = ((TreeMap<Float, String>)valueMap).lastKey();
            if(lastKey != 100f){
                addKeyframe(100f, valueMap.get(lastKey));
            }
        }
    }
    public abstract void addKeyframe(float key, String value);

    public abstract TypeEvaluator createEvaluator();

    public List<PropertyValuesHolder> createHolders() {
        String key = propertyType.getPropertyName();

        buildKeyframes();

        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(key, keyframes.toArray(new Keyframe[0]));

        TypeEvaluator evaluator = createEvaluator();
        if(evaluator != null){
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }

    public String getType() {
        return propertyType.getType();
    }
}
