/*
 * Sweeps a slanted highlight band across the widget. Each frame builds a parallelogram leaning 30
 * degrees from vertical, positioned by the parent's shine progress. It fills the shape with a
 * linear gradient across the band's width and clips it to the widget's rounded rectangle.
 * parseParams reads the band width in dp and a colour that is either a "linear…" gradient string
 * or a single colour. onSizeChanged records the size and builds the clip.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.effect;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShineEffect extends Effect {

    /**
     * A 30 degree slant: tan is about 0.577, cos about 0.866 and sin is 0.5.
     */
    public static final float ANGLE_RAD = (float) Math.toRadians(30);
    public static final float TAN_ANGLE = (float) Math.tan(ANGLE_RAD);
    public static final float COS_ANGLE = (float) Math.cos(ANGLE_RAD);
    public static final float SIN_ANGLE = (float) Math.sin(ANGLE_RAD);

    public Paint paint;
    public int shineWidth;
    public float gradientLength;
    public Path clipPath;
    public Path shinePath;
    public int width;
    public int height;
    public float cornerRadius;

    // 渐变色相关字段（仅渐变模式使用）
    public boolean useGradient = true;
    public ColorUtils.Gradient gradient;

    // 纯色模式专用字段
    public int startColor;
    public int midColor;

    public ShineEffect(Widget baseWidget, JSONObject params) {
        super(baseWidget, params);
        paint = new Paint();
        paint.setAntiAlias(true);
        clipPath = new Path();
        // The corner radius is read here, after parseParams, and used when onSizeChanged builds
        // the clip path.
        cornerRadius = parent.getBorderRadius();
        shinePath = new Path();
    }

    @Override
    public void parseParams() {
        Context context = parent.getView().getContext();
        // Converts the dp value to pixels, truncated to int, with a default of 30 dp.
        shineWidth = (int) DisplayUtils.dpToPx(context.getResources(), params.optInt("shineWidth", 30));

        String backgroundColor = params.optString("backgroundColor", "linear-gradient(90deg, rgba(255, 255, 255, 0), rgba(255, 255, 255, 0.25) 30%, rgba(255, 255, 255, 0.3) 50%, rgba(255, 255, 255, 0.25) 70%, rgba(255, 255, 255, 0))");
        // Covers an explicitly empty "backgroundColor", which the optString default above does not
        // replace.
        if (TextUtils.isEmpty(backgroundColor)) {
            backgroundColor = "linear-gradient(90deg, rgba(255, 255, 255, 0), rgba(255, 255, 255, 0.25) 30%, rgba(255, 255, 255, 0.3) 50%, rgba(255, 255, 255, 0.25) 70%, rgba(255, 255, 255, 0))";
        }

        if (backgroundColor.startsWith("linear")) {
            gradient = ColorUtils.parseGradient(backgroundColor);
        } else {
            // For a single colour, the band centre uses the colour as given and both edges use
            // applyAlpha(baseColor, 32).
            int baseColor = ColorUtils.parseColor(backgroundColor);
            midColor = baseColor;
            startColor = ColorUtils.applyAlpha(baseColor, 32);
            useGradient = false;
        }

        // The band's width measured perpendicular to its slanted edges. A 90 px shineWidth gives
        // about 77.9 px.
        gradientLength = shineWidth * COS_ANGLE;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
        try {
            RectF clipRect = new RectF(0, 0, w, h);
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        } catch (Throwable ignored) {
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void draw(Canvas canvas) {
        try {
            if (parent.getShineProgress() > 0) {
                // The travel span is width * (1 + tan 30). For width 300, offsetX runs from 0 to
                // about 473.2.
                float offsetX = (width + width * TAN_ANGLE) * parent.getShineProgress();

                shinePath.reset();
                shinePath.moveTo(offsetX, 0);
                // The bottom edge sits height * tan 30 to the left of the top edge; for a height
                // of 100 that is about 57.7 px. This gives the 30 degree lean.
                float bottomX = offsetX - height * TAN_ANGLE;
                shinePath.lineTo(bottomX, height);
                shinePath.lineTo(bottomX + shineWidth, height);
                shinePath.lineTo(offsetX + shineWidth, 0);
                shinePath.close();

                // (cos 30, sin 30) is perpendicular to the band's edges, so the gradient spans
                // exactly across the band. For 90 px, dx is 67.5 and dy is 39.
                final float dx = gradientLength * COS_ANGLE;
                final float dy = gradientLength * SIN_ANGLE;

                LinearGradient shader;
                // The solid-colour shader is used whenever no gradient was parsed, with the three
                // colours spread evenly because positions are null.
                if (useGradient && gradient != null) {
                    shader = new LinearGradient(offsetX, 0, offsetX + dx, dy, gradient.colors, null, Shader.TileMode.CLAMP);
                } else {
                    shader = new LinearGradient(offsetX, 0, offsetX + dx, dy, new int[]{startColor, midColor, startColor}, null, Shader.TileMode.CLAMP);
                }
                paint.setShader(shader);

                if (clipPath != null) {
                    // Keeps the band inside the widget's rounded corners.
                    canvas.clipPath(clipPath, Region.Op.INTERSECT);
                }
                canvas.drawPath(shinePath, paint);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(getType(), 0f, 1f);
        List<PropertyValuesHolder> effects = new ArrayList<>();
        effects.add(pvh);
        return effects;
    }
}
