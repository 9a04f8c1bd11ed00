/*
 * Recognises a swipe from the DOWN and UP positions alone; moves in between are not tracked.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;
import android.view.MotionEvent;

/** A swipe longer than the config's "distance" (dp, default 40). */
public class SlideHandler extends GestureHandler {
    private float downX;
    private float downY;

    public SlideHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The dp distance times the display density gives pixels; for example, 40 dp at
            // density 2.75 is 110 px.
            float distance = (float) config.optDouble("distance", 40) * context.getResources().getDisplayMetrics().density;
            if (Math.hypot(event.getX() - downX, event.getY() - downY) < distance) {
                return false;
            }
            execute();
        }
        // Every other event, including a recognised swipe, is consumed.
        return true;
    }
}
