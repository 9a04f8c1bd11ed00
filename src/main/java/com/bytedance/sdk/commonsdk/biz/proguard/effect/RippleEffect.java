/*
 * Draws a filled circle at the widget centre that grows and fades as the parent's ripple progress
 * goes from 0 to 1, driven by a single animator named after the effect type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RippleEffect extends Effect {

    public static final int DEFAULT_COLOR = Color.parseColor("#7ed321");

    public Paint paint;
    public int color;
    public int centerX;
    public int centerY;

    public RippleEffect(Widget baseWidget, JSONObject params) {
        super(baseWidget, params);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void parseParams() {
        // Falls back to DEFAULT_COLOR when "backgroundColor" is absent or unparsable.
        color = ColorUtils.parseColorOrDefault(params.optString("backgroundColor"), DEFAULT_COLOR);
    }


    @Override
    public void onSizeChanged(int w, int h) {
        centerX = w / 2;
        centerY = h / 2;
    }


    @Override
    public void draw(Canvas canvas) {
        try {
            if (parent.getRippleProgress() > 0) {
                paint.setColor(color);
                // Opacity falls as progress rises; for example, progress 0.25 gives (int)(0.75 *
                // 255) = 191, and progress 1 gives 0.
                paint.setAlpha((int) ((1 - parent.getRippleProgress()) * 255));
                ViewGroup parentView = (ViewGroup) parent.getView().getParent();
                parentView.setClipChildren(true);
                // The radius reaches twice the shorter half-size, which is the shorter side's full
                // length. For a 200x100 view at progress 0.5, the radius is 50 * 2 * 0.5 = 50.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * parent.getRippleProgress(), paint);
            }
        } catch (Throwable e) {
            // Any failure, such as the view's parent not being a ViewGroup, skips this frame's
            // circle.
            e.getMessage();
        }
    }


    @Override
    public List<PropertyValuesHolder> createAnimators() {
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(getType(), 0, 1f);
        List<PropertyValuesHolder> effects = new ArrayList<>();
        effects.add(pvh);
        return effects;
    }
}
