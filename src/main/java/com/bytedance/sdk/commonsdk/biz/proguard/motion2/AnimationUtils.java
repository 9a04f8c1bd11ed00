/*
 * Static helpers that turn a JSON animation description into an AnimationModel and map its string
 * fields to Android animator settings. parseAnimationModel is the entry point and passes keyframes
 * and transform origin to their own parsers. AnimationController later calls createInterpolator,
 * parseRepeatMode, toRepeatCount and parseOffset when it builds the animator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.motion2;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonArrayParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimationUtils {
    /**
     * Unknown names fall back to linear, as does the parser's default "linear" when the key is
     * missing.
     */
    public static Interpolator createInterpolator(String timingFunction) {
        switch (timingFunction) {
            case "linear":
                return new LinearInterpolator();
            case "ease_in":
                return new AccelerateInterpolator();
            case "ease_out":
                return new DecelerateInterpolator();
            case "ease_in_out":
                return new AccelerateDecelerateInterpolator();
        }
        return new LinearInterpolator();
    }

    /**
     * "alternate" maps to REVERSE; every other value, including the empty string from a missing
     * key, maps to RESTART.
     */
    public static int parseRepeatMode(String playDirection) {
        if (playDirection.equals("alternate")) {
            return ValueAnimator.REVERSE;
        } else if (playDirection.equals("normal")) {
            return ValueAnimator.RESTART;
        }
        return ValueAnimator.RESTART;
    }

    /**
     * Resolves a keyword, percentage or pixel value to an offset within size; falls back to the center.
     */
    public static int parseOffset(String origin, int size) {
        int offset = size / 2;
        if (TextUtils.isEmpty(origin)) {
            return offset;
        }

        switch (origin) {
            case "left":
            case "top":
                return 0;
            case "center":
                return offset;
            case "right":
            case "bottom":
                return size;
            default:
                // "25%" with size 200 gives 50; a percentage that fails to parse, such as "abc%",
                // gives the center, 100.
                if (origin.endsWith("%")) {
                    try {
                        float percent = Float.parseFloat(origin.substring(0, origin.length() - 1));
                        return (int) ((size * percent) / 100f);
                    } catch (NumberFormatException e) {
                        return offset;
                    }
                } else {
                    try {
                        // A plain number such as "30" is taken as pixels and is not clamped to
                        // size.
                        return Integer.parseInt(origin);
                    } catch (NumberFormatException e) {
                        return offset;
                    }
                }

        }
    }

    public static Map<String, TreeMap<Float, String>> parseKeyFrames(JSONArray array) {
        // A missing or empty array gives null rather than an empty map.
        if ((array == null) || (array.length() <= 0)) {
            return null;
        }
        Map<String, TreeMap<Float, String>> map = new HashMap<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                // optDouble yields NaN when "offset" is missing, so such frames are keyed at NaN.
                float offset = (float) object.optDouble("offset");
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String attribute = it.next();
                    TreeMap<Float, String> frames = map.get(attribute);
                    // "offset" gives the frame's position and is not a property, so it gets no
                    // track. [{"offset":0,"alpha":"0"},{"offset":1,"alpha":"1","scale":"2"}] gives
                    // alpha {0:"0",1:"1"} and scale {1:"2"}; a repeated offset for one property
                    // keeps the later value.
                    if (!TextUtils.equals(attribute, "offset")) {
                        if (map.containsKey(attribute) && (frames != null)) {
                            frames.put(offset, object.optString(attribute));
                        } else {
                            frames = new TreeMap<>();
                            Pair<Float, String> pair = new Pair(offset, object.optString(attribute));
                            frames.put(offset, object.optString(attribute));
                            map.put(attribute, frames);
                        }
                    }
                }
            }
        }
        return map;
    }

    public static AnimationModel parseAnimationModel(JSONObject object) {
        if (object == null) {
            return null;
        }
        AnimationModel model = new AnimationModel();
        model.setDelay(object.optLong("delay"));
        model.setDuration(object.optLong("duration"));
        // Defaults for missing keys: delay and duration 0, playCount 1, playDirection empty,
        // timingFunction "linear".
        model.setPlayCount(object.optInt("playCount", 1));
        model.setPlayDirection(object.optString("playDirection"));
        // A missing key gives an empty string, which parseTransformOrigin turns into null.
        model.setTransformOrigin(parseTransformOrigin(object.optString("transformOrigin")));
        model.setTimingFunction(object.optString("timingFunction", "linear"));
        model.setEffect(object.optJSONObject("effect"));
        model.setKeyFrames(parseKeyFrames(object.optJSONArray("keyframes")));
        return model;
    }

    public static float[] parsePoint(String value) {
        float[] point = {0, 0};
        // "[10,20]" gives {10, 20}; any array that is not exactly two entries long, or unparsable
        // input, leaves {0, 0}.
        JSONArray array = JsonArrayParser.parse(value, null);
        if ((array != null) && (array.length() == 2)) {
            point[0] = (float) array.optDouble(0);
            point[1] = (float) array.optDouble(1);
        }
        return point;
    }

    public static AnimationModel.TransformOrigin parseTransformOrigin(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JSONArray array = JsonArrayParser.parse(value, null);
        // Only an array of exactly two entries, horizontal then vertical, becomes an origin.
        if ((array != null) && (array.length() == 2)) {
            AnimationModel.TransformOrigin origin = new AnimationModel.TransformOrigin();
            origin.horizontal = array.optString(0);
            origin.vertical = array.optString(1);
            return origin;
        }
        return null;
    }

    /**
     * Converts total plays to ValueAnimator repeats: 1 gives 0, 4 gives 3, any negative gives -1,
     * and 0 gives 1.
     */
    public static int toRepeatCount(int playCount) {
        if (playCount < 0) {
            return -1;
        } else if (playCount == 0) {
            return 1;
        } else {
            return playCount - 1;
        }
    }
}
