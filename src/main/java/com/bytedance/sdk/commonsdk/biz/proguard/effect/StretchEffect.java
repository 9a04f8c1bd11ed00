/*
 * Reveals the widget by erasing, on its own hardware layer, everything outside a region that grows
 * with the parent's stretch progress. The region is a rectangle anchored at one edge, or a centred
 * circle for "center", the default. Width and height are latched from the first positive sizes
 * given to onSizeChanged. The animator runs the type-named property from the JSON "start" value,
 * default 0, to 1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StretchEffect extends Effect {

    public float viewWidth;

    /**
     * True until a positive width has been stored; later size changes leave viewWidth as it is.
     * heightSet works the same way for height.
     */
    public boolean widthSet = true;

    public float viewHeight;

    public boolean heightSet = true;

    public float start;

    public String direction;

    public Paint paint;

    public PorterDuffXfermode clearXfermode;

    public Path circlePath;

    public Path rightPath;

    public Path leftPath;

    public StretchEffect(Widget baseWidget, JSONObject params) {
        super(baseWidget, params);
        paint = new Paint();
        paint.setAntiAlias(true);
        parent.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        circlePath = new Path();
        rightPath = new Path();
        leftPath = new Path();
    }

    @Override
    public void parseParams() {
        start = (float) params.optDouble("start", 0f);
        direction = params.optString("direction", "center");
    }

    @Override
    public void onSizeChanged(int w, int h) {
        if (w > 0 && widthSet) {
            viewWidth = w;
            widthSet = false;
        }
        if (h > 0 && heightSet) {
            viewHeight = h;
            heightSet = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (parent.getStretchProgress() > 0) {
            // Extent of the kept region; for a 200 px width at progress 0.25, drawWidth is 50.
            int drawWidth = (int) (viewWidth * parent.getStretchProgress());
            int drawHeight = (int) (viewHeight * parent.getStretchProgress());
            paint.setXfermode(clearXfermode);
            // An unrecognised direction clears nothing, so the whole view shows.
            switch (direction) {
                case "left":
                    // 清除左侧区域
                    canvas.drawRect(0, 0, viewWidth - drawWidth, viewHeight, paint);
                    break;
                case "right":
                    // 清除右侧区域
                    canvas.drawRect(drawWidth, 0, viewWidth, viewHeight, paint);
                    break;
                case "top":
                    // 清除上方区域
                    canvas.drawRect(0, 0, viewWidth, viewHeight - drawHeight, paint);
                    break;
                case "bottom":
                    // 清除下方区域
                    canvas.drawRect(0, drawHeight, viewWidth, viewHeight, paint);
                    break;
                case "center":
                    // 清除圆形以外的区域
                    circlePath.reset();
                    rightPath.reset();
                    leftPath.reset();

                    float rightLeft = viewWidth / 2;//矩形左
                    float rightTop = 0;//矩形上
                    float rightRight = viewWidth;//矩形右
                    float rightBottom = viewHeight;//矩形下
                    float centerX = viewWidth / 2;
                    float centerY = viewHeight / 2;
                    // The radius uses drawWidth, so at progress 1 it equals the full width. For a
                    // 200x100 view at 0.5, the circle has radius 100 around (100, 50).
                    circlePath.addCircle(centerX, centerY, drawWidth, Path.Direction.CW);
                    rightPath.addRect(rightLeft, rightTop, rightRight, rightBottom, Path.Direction.CW);
                    // Path.op exists only from API 19. On older devices each half stays a full
                    // rectangle, so the whole view is cleared.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        rightPath.op(circlePath, Path.Op.DIFFERENCE);
                    }
                    leftPath.addRect(0, 0, viewWidth / 2, viewHeight, Path.Direction.CW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        leftPath.op(circlePath, Path.Op.DIFFERENCE);
                    }
                    // Clearing both halves minus the circle leaves only the circle visible.
                    canvas.drawPath(rightPath, paint);
                    canvas.drawPath(leftPath, paint);
                    break;
            }

        }
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        // A non-zero "start" makes the reveal begin part-way; for example, 0.5 starts with half
        // the size shown.
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(getType(), start, 1f);
        List<PropertyValuesHolder> effects = new ArrayList<>();
        effects.add(pvh);
        return effects;
    }
}
