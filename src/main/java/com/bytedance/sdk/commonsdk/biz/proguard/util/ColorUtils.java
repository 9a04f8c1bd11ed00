/*
 * parseColor first tries the rgb()/rgba() form by splitting its inner text on commas; otherwise it
 * defers to Color.parseColor, which throws on anything it cannot read. parseColorOrDefault turns
 * those failures into a fallback. parseGradient splits a gradient body into parts, skips angle and
 * direction parts, and parses the rest as colours.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Template colours: "#rrggbb", "#aarrggbb", names, "rgba(r,g,b,a)" and "linear-gradient(...)". */
public final class ColorUtils {
    private static final Pattern RGBA = Pattern.compile("rgba?\\(([^)]*)\\)");

    public static class Gradient {
        public int[] colors;
    }

    public static int parseColor(String value) {
        String text = value.trim();
        Matcher m = RGBA.matcher(text);
        if (m.matches()) {
            String[] parts = m.group(1).split(",");
            // Alpha is a 0–1 fraction scaled to 0–255: "rgba(255, 0, 0, 0.5)" gives round(127.5) =
            // 128, so 0x80FF0000. With only three parts, alpha is 255.
            int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(alpha, Integer.parseInt(parts[0].trim()),
                    Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        return Color.parseColor(text);
    }

    public static int parseColorOrDefault(String value, int defaultColor) {
        try {
            return parseColor(value);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    public static boolean isGradient(String value) {
        return value != null && value.startsWith("linear-gradient(");
    }

    /** The colours of a "linear-gradient(angle, c1, c2, ...)"; null when value is no gradient. */
    public static Gradient parseGradient(String value) {
        if (value == null || !value.startsWith("linear-gradient(")) return null;
        String body = value.substring("linear-gradient(".length(), value.lastIndexOf(')'));
        List<Integer> colors = new ArrayList<>();
        // The lookahead skips commas inside parentheses. "linear-gradient(to right, #ff0000,
        // rgb(0, 0, 255))" splits into "to right", "#ff0000" and "rgb(0, 0, 255)", which give
        // colours 0xFFFF0000 and 0xFF0000FF.
        for (String part : body.split(",(?![^(]*\\))")) {
            String token = part.trim().split(" ")[0];
            if (token.endsWith("deg") || token.startsWith("to")) continue;
            // rgb parts are passed whole, because their first space-separated word would be only
            // "rgb(0,". A colour that fails to parse stays in the list as 0, so the colour count
            // still matches the parts.
            colors.add(parseColorOrDefault(part.trim().startsWith("rgb") ? part.trim() : token, 0));
        }
        Gradient gradient = new Gradient();
        gradient.colors = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) gradient.colors[i] = colors.get(i);
        return gradient;
    }

    public static int applyAlpha(int color, int alpha) {
        // Replaces only the top byte, and alpha must be 0–255: applyAlpha(0xFFFF0000, 0x80) gives
        // 0x80FF0000.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
