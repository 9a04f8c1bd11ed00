/*
 * Base for visual effects attached to a Widget and configured by a JSON object. The constructor
 * stores the params and the widget, then init reads "type" and calls the subclass's parseParams.
 * Because this runs inside the super constructor, a subclass's field initializers and constructor
 * body run only after parseParams. Callers pass size changes to onSizeChanged, call draw on each
 * frame, and animate the holders returned by createAnimators.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.List;

import org.json.JSONObject;

public abstract class Effect {
    public JSONObject params;
    public Widget parent;
    public String type;

    public Effect(Widget baseWidget, JSONObject params) {
        this.params = params;
        this.parent = baseWidget;
        init();
    }

    public void init() {
        type = params.optString("type");
        parseParams();
    }

    public String getType() {
        return type;
    }

    public abstract void parseParams();

    public abstract void onSizeChanged(int w, int h);

    public abstract void draw(Canvas canvas);

    public abstract List<PropertyValuesHolder> createAnimators();

    public static class Factory {
        /**
         * Returns null for a null widget, for null JSON, and for any type other than the four
         * handled here, including a missing type.
         */
        public static Effect create(Widget baseWidget, JSONObject affect) {
            if (baseWidget == null || affect == null) return null;
            String type = affect.optString("type");
            switch (type) {
                case "shine":
                    return new ShineEffect(baseWidget, affect);
                case "rub_in":
                    return new RubInEffect(baseWidget, affect);
                case "ripple":
                    return new RippleEffect(baseWidget, affect);
                case "stretch":
                    return new StretchEffect(baseWidget, affect);
            }
            return null;
        }
    }
}
