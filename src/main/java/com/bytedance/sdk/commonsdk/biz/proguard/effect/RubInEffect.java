/*
 * Reveals the widget from one edge. Each frame erases the part not yet uncovered from the view's
 * layer, then paints a white-to-transparent band starting at the moving edge. "direction" (default
 * "left") picks the edge, and onSizeChanged builds the matching gradient, which draw only shifts
 * with a matrix. The animators drive "rubIn" and alpha from 0 to 1 together.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimationProperty;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RubInEffect extends Effect {

    /**
     * This initializer runs after the super constructor, so parent is set here, but parseParams
     * has already run and cannot use view.
     */
    public View view = parent.getView();

    public float width;

    public float height;

    public String direction;

    public Paint fillPaint;

    public PorterDuffXfermode clearXfermode;

    public LinearGradient gradient;

    public Paint shinePaint;

    public Matrix shaderMatrix;

    public RubInEffect(Widget baseWidget, JSONObject params) {
        super(baseWidget, params);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Gives the view its own layer, so the CLEAR mode below erases only this view's pixels to
        // transparent.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        shinePaint = new Paint();
        shaderMatrix = new Matrix();
    }

    @Override
    public void parseParams() {
        // An unrecognised direction leaves gradient null and matches no case in draw, so nothing
        // is cleared or painted.
        direction = params.optString("direction", "left");
    }

    @Override
    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
        switch (direction) {
            case "left":
                // Runs from x = width (colour 0) to x = 0 (white), clamped. draw translates it so
                // the white end sits on the reveal edge and fades out across one view width.
                gradient = new LinearGradient(width, 0, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
                break;
            case "right":
                // Mirror of "left": the white end is at x = 0 and the gradient fades out toward
                // -width, so after translation it fades leftward from the reveal edge.
                gradient = new LinearGradient(-width, 0, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
                break;
            case "top":
                // The vertical form of "left": white at y = 0, fading out toward y = height,
                // before translation.
                gradient = new LinearGradient(0, height, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
                break;
            case "bottom":
                gradient = new LinearGradient(0, -height, 0, 0, 0, Color.WHITE, Shader.TileMode.CLAMP);
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            int round;
            if (parent.getRubInProgress() > 0) {
                // Pixel extent already revealed, truncated. For a width of 100 at progress 0.3,
                // round is 30.
                round = (int) (parent.getRubInProgress() * width);
                int roundHeight = (int) (parent.getRubInProgress() * height);
                fillPaint.setXfermode(clearXfermode);
                switch (direction) {
                    case "left":
                        // 绘制清除区域
                        canvas.drawRect(0, 0, width - round, height, fillPaint);
                        // 设置渐变遮罩
                        shaderMatrix.setTranslate(width - round, 0);
                        gradient.setLocalMatrix(shaderMatrix);
                        shinePaint.setShader(gradient);
                        // Fades the band out over the last tenth of progress. Progress 0.95 gives
                        // alpha (int)(255 - 242.25) = 12.
                        if (parent.getRubInProgress() <= 1.0f && parent.getRubInProgress() > 0.9f) {//0.9-1,开始褪色动画
                            shinePaint.setAlpha((int) (255.0f - parent.getRubInProgress() * 255.0f));
                        }
                        canvas.drawRect(width, height, width - round, 0, shinePaint);
                        break;
                    case "right":
                        // 绘制清除区域
                        canvas.drawRect(round, 0, width, height, fillPaint);
                        // 设置渐变遮罩
                        shaderMatrix.setTranslate(round, height);
                        gradient.setLocalMatrix(shaderMatrix);
                        shinePaint.setShader(gradient);
                        if (parent.getRubInProgress() <= 1.0f && parent.getRubInProgress() > 0.9f) {//0.9-1,开始褪色动画
                            shinePaint.setAlpha((int) (255.0f - parent.getRubInProgress() * 255.0f));
                        }
                        canvas.drawRect(0, 0, round, height, shinePaint);
                        break;
                    case "top":
                        // 绘制清除区域
                        canvas.drawRect(0, 0, width, height - roundHeight, fillPaint);
                        // 设置渐变遮罩
                        shaderMatrix.setTranslate(0, height - roundHeight);
                        gradient.setLocalMatrix(shaderMatrix);
                        shinePaint.setShader(gradient);
                        if (parent.getRubInProgress() <= 1.0f && parent.getRubInProgress() > 0.9f) {//0.9-1,开始褪色动画
                            shinePaint.setAlpha((int) (255.0f - parent.getRubInProgress() * 255.0f));
                        }
                        canvas.drawRect(width, height, 0, height - roundHeight, shinePaint);
                        break;
                    case "bottom":
                        // 绘制清除区域
                        canvas.drawRect(0, roundHeight, width, height, fillPaint);
                        // 设置渐变遮罩
                        shaderMatrix.setTranslate(0, roundHeight);
                        gradient.setLocalMatrix(shaderMatrix);
                        shinePaint.setShader(gradient);
                        if (parent.getRubInProgress() <= 1.0f && parent.getRubInProgress() > 0.9f) {//0.9-1,开始褪色动画
                            shinePaint.setAlpha((int) (255.0f - parent.getRubInProgress() * 255.0f));
                        }
                        canvas.drawRect(0, 0, width, roundHeight, shinePaint);
                        break;
                }
            }
        } catch (Throwable e) {
            // This catches failures such as drawing before onSizeChanged has built the gradient.
            Log.e("BaseEffectWrapper", e.getMessage());
        }
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        List<PropertyValuesHolder> effects = new ArrayList<>();
        // Uses the fixed name "rubIn" rather than getType(), and adds an alpha fade-in over the
        // same range.
        effects.add(PropertyValuesHolder.ofFloat("rubIn", 0f, 1f));
        effects.add(PropertyValuesHolder.ofFloat(AnimationProperty.ALPHA.getPropertyName(), 0f, 1f));
        return effects;
    }
}
