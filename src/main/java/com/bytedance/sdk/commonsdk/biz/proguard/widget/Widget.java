package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.AnimationHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A template node that makes and styles one view: setAttribute collects the template's values,
 * createView makes the view, applyAttributes puts the values on it. The effect progress values
 * are what the touch/animation effects draw from.
 */
public abstract class Widget<V extends View> {
    public final Context context;
    public V view;
    public String id;
    public float cornerRadius;
    public float borderWidth;
    public int borderColor;
    public int backgroundColor;
    public boolean version3;
    public JSONObject templateData;
    public AnimationHandler dispatcher;
    public float rippleProgress;
    public float rubInProgress;
    public float shineProgress;
    public float stretchProgress;
    public final Map<String, String> eventMap = new HashMap<>();

    public Widget(Context context) {
        this.context = context;
    }

    public abstract View createView();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAttribute(String key, String value) {
        switch (key) {
            case "borderRadius":
                cornerRadius = Float.parseFloat(value);
                break;
            case "borderWidth":
                borderWidth = Float.parseFloat(value);
                break;
            case "backgroundColor":
                backgroundColor = ColorUtils.parseColor(value);
                break;
            case "borderColor":
                borderColor = ColorUtils.parseColor(value);
                break;
            default:
                if (key.startsWith("on")) {
                    eventMap.put(key, value);
                }
                break;
        }
    }

    public void applyAttributes() {
    }

    /** Set from the template: version-3 templates use the newer layout rules. */
    public void setVersion3(boolean version3) {
        this.version3 = version3;
    }

    public boolean isNewVersion() {
        return version3;
    }

    public void setDispatcher(AnimationHandler dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The data the template is bound to. */
    public JSONObject getData() {
        return templateData;
    }

    public View getRootView() {
        return view;
    }

    public V getView() {
        return view;
    }

    public float getBorderRadius() {
        return cornerRadius;
    }

    public float getTranslateX() {
        return view.getTranslationX();
    }

    public float getTranslateY() {
        return view.getTranslationY();
    }

    public float getScaleX() {
        return view.getScaleX();
    }

    public float getScaleY() {
        return view.getScaleY();
    }

    public float getRotateX() {
        return view.getRotationX();
    }

    public float getRotateY() {
        return view.getRotationY();
    }

    public float getRotateZ() {
        return view.getRotation();
    }

    public float getAlpha() {
        return view.getAlpha();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getRippleProgress() {
        return rippleProgress;
    }

    public float getRubInProgress() {
        return rubInProgress;
    }

    public float getShineProgress() {
        return shineProgress;
    }

    public float getStretchProgress() {
        return stretchProgress;
    }
}
