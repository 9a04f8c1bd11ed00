/*
 * Builds and drives one property animation on a widget's view from an AnimationModel.
 * createAnimator turns each keyframe track into PropertyValuesHolders through a class chosen by
 * the property's value type. It adds holders from an optional effect and combines them all in one
 * ObjectAnimator with the model's timing. startAnimation and cancelAnimation act only on the
 * animator that createAnimator stored, so it must run first. onSizeChanged and onDraw forward to
 * the effect that createAnimator created.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.motion2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimationProperty;
import com.bytedance.sdk.commonsdk.biz.proguard.effect.Effect;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.FloatPropertyAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.IntPropertyAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.PropertyAnimationBase;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.XYPropertyAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AnimationController {
    public Widget renderContext;
    public AnimationModel animationModel;
    /**
     * Null until createAnimator succeeds; start and cancel do nothing while it is null.
     */
    public ValueAnimator animator;
    /**
     * Derived from playCount by toRepeatCount; a value of -2 makes createAnimator skip
     * setRepeatCount and startAnimation skip starting.
     */
    public int repeatCount;
    public Context context;
    public Effect effect;

    public AnimationController(Context context, Widget widget, AnimationModel animationModel) {
        this.renderContext = widget;
        this.animationModel = animationModel;
        this.context = context;
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void startAnimation() {
        if ((animator != null) && (repeatCount != -2)) {
            animator.start();
        }
    }

    public void onSizeChanged(int w, int h) {
        if (effect != null) {
            effect.onSizeChanged(w, h);
        }
    }

    public void onDraw(Canvas canvas) {
        if (effect != null) {
            effect.draw(canvas);
        }
    }

    public ValueAnimator createAnimator() {
        // Returns null without a model or a widget, leaving the stored animator and effect
        // unchanged.
        if ((animationModel == null) || (renderContext == null)) {
            return null;
        }
        Map<String, TreeMap<Float, String>> keyFrames = animationModel.getKeyFrames();
        List<PropertyValuesHolder> holders = new ArrayList<>();
        if (keyFrames != null && !keyFrames.isEmpty()) {
            Iterator<Map.Entry<String, TreeMap<Float, String>>> it = keyFrames.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, TreeMap<Float, String>> next = it.next();
                PropertyAnimationBase base = null;
                if (next != null) {
                    String key = next.getKey();
                    // The value type of the animated property decides which animation is built.
                    String type = AnimationProperty.fromName(key).getType();
                    // Types other than int, float and point leave base null, so that track adds no
                    // holders.
                    switch (type) {
                        case "int":
                            base = new IntPropertyAnimation(context, this.renderContext, key, next.getValue());
                            break;
                        case "float":
                            base = new FloatPropertyAnimation(context, this.renderContext, key, next.getValue());
                            break;
                        case "point":
                            base = new XYPropertyAnimation(context, this.renderContext, key, next.getValue());
                            break;
                    }
                }
                if (base != null) {
                    holders.addAll(base.createHolders());
                }
            }
        }
        JSONObject effectObj = animationModel.getEffect();
        if (effectObj != null) {
            // Replaces any effect from an earlier call, and later size and draw calls go to the
            // new one.
            this.effect = Effect.Factory.create(renderContext, effectObj);
            if (this.effect != null) {
                holders.addAll(effect.createAnimators());
            }
        }

        View view = renderContext.getView();
        // With no view, the holders built so far are discarded and nothing is stored.
        if (view == null) {
            return null;
        }
        AnimationModel.TransformOrigin origin = animationModel.getTransformOrigin();
        if (origin != null) {
            // The pivot depends on the view size, so it is set once the view is laid out.
            view.post(new Runnable() {
                @Override
                public void run() {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    view.setPivotX(AnimationUtils.parseOffset(origin.horizontal, width));
                    view.setPivotY(AnimationUtils.parseOffset(origin.vertical, height));
                }
            });
        }
        // All tracks and effect holders target the same view in one animator, so they share the
        // same duration, delay and interpolator.
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holders.toArray(new PropertyValuesHolder[]{}));
        // playCount 3 gives repeatCount 2, that is three plays; a negative playCount gives -1,
        // which ValueAnimator treats as infinite.
        repeatCount = AnimationUtils.toRepeatCount(animationModel.getPlayCount());
        animator.setDuration(animationModel.getDuration());
        if (repeatCount != -2) {
            animator.setRepeatCount(repeatCount);
        }
        animator.setStartDelay(animationModel.getDelay());
        // "alternate" plays every other repeat backwards; any other direction restarts from the
        // start.
        animator.setRepeatMode(AnimationUtils.parseRepeatMode(animationModel.getPlayDirection()));
        animator.setInterpolator(AnimationUtils.createInterpolator(animationModel.getTimingFunction()));
        this.animator = animator;
        return animator;
    }
}
