/*
 * Turns a parsed AnimationSet into Android property animations on one View and draws an optional
 * ripple overlay. playAnimators builds one ObjectAnimator per AnimatorItem, lets set-level loop
 * count and loop mode override the item's, then groups them in a fresh AnimatorSet played together
 * or in sequence and starts it. setCenter must receive the view size before drawRipple, which
 * paints a translucent circle sized from that centre and the progress a RippleProvider reports.
 * The ripple colour comes from the last ripple item seen by playAnimators.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {


    public AnimationSet animationSet;

    /**
     * Replaced by a new set on each playAnimators call with items, after the old one is cancelled.
     */
    public AnimatorSet animatorSet;

    // Ripple support
    public String rippleColor;
    /**
     * Ripple circle centre in view coordinates: half of each size passed to setCenter.
     */
    public int centerX;

    public int centerY;
    public Paint paint;

    // Target view is stored.
    public View view;

    /**
     * An AnimatorSet is created here, so cancel() always has a set to act on.
     */
    public ViewAnimator(View view, AnimationSet animationSet) {
        this.view = view;
        this.animationSet = animationSet;
        this.animatorSet = new AnimatorSet();
        // Reused by drawRipple for every circle; anti-aliasing smooths its edge.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Does nothing when the set has no items, leaving any running AnimatorSet untouched.
     */
    public void playAnimators() {

        List<Animator> objectAnimators = new ArrayList<>();
        List<AnimationSet.AnimatorItem> items = animationSet.getAnimators();
        if (items != null && items.size() > 0) {
            for (AnimationSet.AnimatorItem item : items) {
                if (item == null) {
                    continue;
                }
                ObjectAnimator itemAnimator = new ObjectAnimator();
                itemAnimator.setDuration(item.getDuration());
                // Map translateX / translateY to the View property names
                if (TextUtils.equals(item.getType(), "translateX")) {
                    itemAnimator.setPropertyName("translationX");
                } else if (TextUtils.equals(item.getType(), "translateY")) {
                    itemAnimator.setPropertyName("translationY");
                } else {
                    // Any other type is used verbatim as the property name, so the target view
                    // needs a matching setter, such as setAlpha for "alpha".
                    itemAnimator.setPropertyName(item.getType());
                }
                itemAnimator.setStartDelay(item.getStartDelay());
                // Set the animated target.
                itemAnimator.setTarget(view);

                if (TextUtils.equals(item.getType(), "backgroundColor")) {
                    // Colour endpoints were stored as floats and are cast back to ints for the
                    // ArgbEvaluator set below.
                    itemAnimator.setIntValues((int) item.getValueFrom(), (int) item.getValueTo());
                } else {
                    // Set the start or destination value of the animation.
                    itemAnimator.setFloatValues(item.getValueFrom(), item.getValueTo());
                }

                // A non-zero set loop wins over the item loop; the float is truncated, so 2.5
                // repeats twice and INFINITE stays -1.
                int loop;
                //避免item覆盖set
                loop = (int) animationSet.getLoop();
                if (loop != 0) {
                    itemAnimator.setRepeatCount(loop);
                } else {
                    itemAnimator.setRepeatCount((int) item.getLoop());
                }

                //set backGroundColor evaluator
                if (TextUtils.equals(item.getType(), "backgroundColor")) {
                    itemAnimator.setEvaluator(new ArgbEvaluator());
                }

                // Set the animation playback mode.
                String loopMode = animationSet.getLoopMode();
                // A non-empty set loop mode wins; only "reverse" selects REVERSE, and anything
                // else, including empty, restarts.
                if (TextUtils.isEmpty(loopMode)) {
                    loopMode = item.getLoopMode();
                }
                if (TextUtils.equals(loopMode, "reverse")) {
                    itemAnimator.setRepeatMode(ValueAnimator.REVERSE);
                } else {
                    itemAnimator.setRepeatMode(ValueAnimator.RESTART);
                }

                // An explicit value list replaces the from/to values
                if (item.getValues() != null && item.getValues().length > 0) {
                    itemAnimator.setFloatValues(item.getValues());
                }

                // rotationX animation
                if (TextUtils.equals(item.getType(), "rotationX")) {
                    // Posted so width and height are read after layout; the pivot becomes the
                    // bottom-centre of the view.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewAnimator.getView(ViewAnimator.this).setPivotX(ViewAnimator.getView(ViewAnimator.this).getWidth()/2f);
                            ViewAnimator.getView(ViewAnimator.this).setPivotY(ViewAnimator.getView(ViewAnimator.this).getHeight());
                        }
                    });
                }

                // Ripple support
                if (TextUtils.equals(item.getType(), "ripple")) {
                    // With several ripple items, the last colour wins.
                    rippleColor = item.getRippleColor();
                }


                // Animation interpolator.
                switch (item.getInterpolator()) {
                    // Names outside these five leave the animator's default interpolator;
                    // "standard" and "linear" both map to LinearInterpolator.
                    case "accelerate":
                        itemAnimator.setInterpolator(new AccelerateInterpolator());
                        break;
                    case "decelerate":
                        itemAnimator.setInterpolator(new DecelerateInterpolator());
                        break;
                    case "standard":
                        itemAnimator.setInterpolator(new LinearInterpolator());
                        break;
                    case "accelerateDecelerate":
                        itemAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        break;
                    case "linear":
                        itemAnimator.setInterpolator(new LinearInterpolator());
                        break;
                }
                objectAnimators.add(itemAnimator);
            }
            // The previous run is cancelled first, so the old set stops before the new one starts
            // on the same view.
            animatorSet.cancel();
            animatorSet = new AnimatorSet();
            // Set the duration of the animation.
            if (animationSet.getDuration() != 0) {
                // AnimatorSet applies a non-zero set duration to every child, replacing the item
                // durations.
                animatorSet.setDuration(animationSet.getDuration());
            }

            animatorSet.setStartDelay(animationSet.getStartDelay());
            // Any ordering other than "sequentially", including empty, plays all animators
            // together.
            if (TextUtils.equals(animationSet.getOrdering(), "sequentially")) {
                animatorSet.playSequentially(objectAnimators);
            } else {
                animatorSet.playTogether(objectAnimators);
            }
            animatorSet.start();
        }
    }


    /**
     * Stores half of each dimension; for example, 200 by 100 gives a centre of (100, 50).
     */
    public void setCenter(int w, int h) {
        this.centerX = w / 2;
        this.centerY = h / 2;
    }

    /**
     * Skips drawing when ripple progress is 0 or no ripple colour was set. The radius is twice the
     * smaller half-dimension times progress, so centre (100, 50) at progress 0.5 gives 50. Alpha
     * 90 of 255 keeps the circle translucent. Any Throwable, such as a parent that is not a
     * ViewGroup, is caught here.
     */
    public void drawRipple(Canvas canvas, RippleProvider provider) {

        try {
            if (provider.getRipple() == 0f || TextUtils.isEmpty(rippleColor))
                return;
            int actionColor = ColorUtils.parseColor(rippleColor);
            paint.setColor(actionColor);
            paint.setAlpha(90);
            ((ViewGroup) view.getParent()).setClipChildren(true);
            canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * provider.getRipple(), paint);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Static accessor the posted pivot Runnable uses to reach the target view.
     */
    public static View getView(ViewAnimator viewAnimator) {
        return viewAnimator.view;
    }
}
