/*
 * Parses a JSON animation description into an AnimationSet of set-wide settings plus a list of
 * AnimatorItem entries, one per element of the "animators" array. parse reads ordering, loop,
 * duration, delay and loop mode, then passes each item object to AnimatorItem.parse with the
 * Widget. The Widget's data fills templated strings, and its view supplies the Context for
 * dp-to-pixel conversion. Parsing only fills public fields; ViewAnimator later turns them into
 * Android animators, and there set-level loop and loop mode take precedence over the item values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonUtil;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationSet {


    public long startDelay;
    public String loopMode;
    public String ordering;

    public List<AnimatorItem> animators;

    public long duration;

    public float loop;

    /**
     * Strings go through ExpressionResolver.resolveTemplate with param and then
     * ValueParser.parseDouble with 0 as the second argument. Double, Long and Integer are widened
     * directly, and any other type, including null, yields 0. Example: the string "12" gives 12.0.
     */
    public static double parseNumber(Object obj,JSONObject param){
        double d = 0;
        if (obj instanceof String){
            return ValueParser.parseDouble(ExpressionResolver.resolveTemplate((String) obj,param),0);
        }else if (obj instanceof Double){
            return (double) obj;
        }else if (obj instanceof Long){
            return (long) obj;
        }else if (obj instanceof Integer){
            return (int) obj;
        }
        return d;
    }
    /**
     * One animated property: type names the property, valueFrom/valueTo or values give the
     * keyframes, and loop, loopMode, startDelay, interpolator and duration shape its timing.
     */
    public static class AnimatorItem {
        public String type;
        public long duration;
        public String interpolator;
        public float loop;
        public long startDelay;
        public String rippleColor;
        public float valueFrom;
        public float valueTo;
        public String loopMode;

        public float[] getValues() {
            return values;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * Explicit keyframes; when non-empty, ViewAnimator uses them in place of
         * valueFrom/valueTo.
         */
        public float[] values;

        /**
         * Returns null for a null object; container must be non-null, since its view and data are
         * read unconditionally.
         */
        public static AnimatorItem parse(JSONObject json, Widget container) {
            if (json == null) {
                return null;
            }
            AnimatorItem animatorItem = new AnimatorItem();
            animatorItem.setDuration(json.optLong("duration"));

            // optString yields "" for a missing key, which fails Float.parseFloat and falls back
            // to 0 repeats; "infinite" maps to ValueAnimator.INFINITE, and "2" gives 2.0.
            String loopString = json.optString("loop");
            if (TextUtils.equals("infinite", loopString)) {
                animatorItem.setLoop(ValueAnimator.INFINITE);
            } else {
                try {
                    float loop = Float.parseFloat(loopString);
                    animatorItem.setLoop(loop);
                } catch (NumberFormatException e) {
                    animatorItem.setLoop(0);
                }
            }
            animatorItem.setLoopMode(json.optString("loopMode"));
            animatorItem.setType(json.optString("type"));

            if (TextUtils.equals(animatorItem.getType(), "ripple")) {
                animatorItem.setRippleColor(json.optString("rippleColor"));
            }
            // Context stays null when the widget has no view, which sends translate items to the
            // plain branch below, so their values stay in dp rather than pixels.
            Context context = null;
            View view = container.getView();
            if (view != null) {
                context = view.getContext();
            }

            // Colours become ARGB ints held in the float fields; only valueTo is resolved against
            // the widget data before parsing, while valueFrom is parsed as written.
            if (TextUtils.equals(animatorItem.getType(), "backgroundColor")) {
                String valueTo = ExpressionResolver.resolveTemplate(json.optString("valueTo"), container.getData());
                int valueFrom = ColorUtils.parseColor(json.optString("valueFrom"));
                int valueTo1 = ColorUtils.parseColor(valueTo);
                animatorItem.setValueFrom(valueFrom);
                animatorItem.setValueTo(valueTo1);
            } else if ((TextUtils.equals(animatorItem.getType(), "translateX") || TextUtils.equals(animatorItem.getType(), "translateY")) && context != null) {
                try {
                    // dp values are scaled to pixels with the view's Resources; a failure only
                    // logs and leaves both values at their default 0.
                    float valueFrom = DisplayUtils.dpToPx(context.getResources(),(float) json.optDouble("valueFrom"));
                    float valueTo = DisplayUtils.dpToPx(context.getResources(),(float) json.optDouble("valueTo"));
                    animatorItem.setValueFrom(valueFrom);
                    animatorItem.setValueTo(valueTo);
                } catch (Exception e) {
                    Log.e("animation", "animation ");
                }
            } else {
                // org.json's optDouble returns NaN for a missing key, so an absent valueFrom or
                // valueTo becomes Float.NaN here.
                animatorItem.setValueFrom((float) json.optDouble("valueFrom"));
                animatorItem.setValueTo((float) json.optDouble("valueTo"));
            }

            animatorItem.setInterpolator(json.optString("interpolator"));
            // startDelay may be a template resolved against the widget data before
            // ValueParser.parseLong, with 0 as the second argument.
            animatorItem.setStartDelay(ValueParser.parseLong(ExpressionResolver.resolveTemplate(json.optString("startDelay"), container.getData()),0));

            // explicit value list
            JSONArray values = json.optJSONArray("values");
            // Each entry is read as a string, so plain numbers and templates both go through
            // parseNumber; translate values get the same dp-to-pixel scaling as valueFrom/valueTo
            // when a Context exists.
            if (values != null && values.length() > 0) {
                float[] floats = new float[values.length()];
                if ((TextUtils.equals(animatorItem.getType(), "translateX") || TextUtils.equals(animatorItem.getType(), "translateY")) && context != null) {
                    for (int i = 0; i < values.length(); i++) {
                        floats[i] = DisplayUtils.dpToPx(context.getResources(),(float) parseNumber(values.optString(i),container.getData()));
                    }
                } else {
                    for (int i = 0; i < values.length(); i++) {
                        floats[i] = (float) parseNumber(values.optString(i),container.getData());
                    }
                }
                animatorItem.setValues(floats);
            }
            return animatorItem;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public float getLoop() {
            return loop;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public void setStartDelay(long startDelay) {
            this.startDelay = startDelay;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getDuration() {
            return duration;
        }

        public void setValueFrom(float valueFrom) {
            this.valueFrom = valueFrom;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setValueTo(float valueTo) {
            this.valueTo = valueTo;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }

        public String getType() {
            return type;
        }

        public float getValueFrom() {
            return valueFrom;
        }

        public float getValueTo() {
            return valueTo;
        }

        public String getRippleColor() {
            return rippleColor;
        }

        public String getLoopMode() {
            return loopMode;
        }

        public long getStartDelay() {
            return startDelay;
        }

        public String getInterpolator() {
            return interpolator;
        }
    }


    public void setLoop(float loop) {
        this.loop = loop;
    }

    public float getLoop() {
        return loop;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }


    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public void setAnimators(List<AnimatorItem> animators) {
        this.animators = animators;
    }

    public List<AnimatorItem> getAnimators() {
        return animators;
    }


    public String getLoopMode() {
        return loopMode;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartDelay() {
        return startDelay;
    }


    /**
     * Overload with no parent object to merge into the items.
     */
    public static AnimationSet parse(JSONObject json, Widget context) {
        return parse(json, null, context);
    }

    /**
     * context must be non-null because its data resolves startDelay. A missing "animators" array
     * leaves animators null, which ViewAnimator treats as nothing to play.
     */
    public static AnimationSet parse(JSONObject json, JSONObject parent, Widget context) {
        if (json == null) {
            return null;
        }

        AnimationSet animationSet = new AnimationSet();
        animationSet.setOrdering(json.optString("ordering"));

        // Same loop parsing as AnimatorItem.parse: absent or non-numeric text gives 0, which lets
        // each item's own loop apply in ViewAnimator.
        String loopString = json.optString("loop");
        if (TextUtils.equals("infinite", loopString)) {
            animationSet.setLoop(ValueAnimator.INFINITE);
        } else {
            try {
                float loop = Float.parseFloat(loopString);
                animationSet.setLoop(loop);
            } catch (NumberFormatException e) {
                animationSet.setLoop(0);
            }
        }
        // 0 means no set-wide duration; ViewAnimator then keeps each item's own duration.
        animationSet.setDuration(json.optLong("duration", 0));
        animationSet.setStartDelay(ValueParser.parseLong(ExpressionResolver.resolveTemplate(json.optString("startDelay"),context.getData()),0));
        animationSet.setLoopMode(json.optString("loopMode"));
        JSONArray animators = json.optJSONArray("animators");
        if (animators != null) {
            List<AnimatorItem> animatorItemList = new ArrayList<>();
            for (int i = 0; i < animators.length(); i++) {
                // A non-object element gives null here, AnimatorItem.parse returns null, and that
                // null is still added, so list positions match array positions; ViewAnimator skips
                // such entries.
                JSONObject obj = animators.optJSONObject(i);
                // When parent is given, JsonUtil.merge is applied to it and each item object
                // before that item is parsed.
                if (parent != null) {
                    JsonUtil.merge(parent, obj);
                }
                AnimatorItem item = AnimatorItem.parse(obj, context);
                animatorItemList.add(item);
            }
            animationSet.setAnimators(animatorItemList);
        }
        return animationSet;
    }

    /**
     * Returns null for null or empty text, and for malformed JSON after printing the stack trace.
     */
    public static AnimationSet parseString(String json, Widget context) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return parse(new JSONObject(json), context);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
