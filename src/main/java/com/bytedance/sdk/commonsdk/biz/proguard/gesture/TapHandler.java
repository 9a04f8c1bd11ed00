/*
 * Recognises a tap: DOWN records the start point, and UP executes when the finger has moved no
 * further than the system touch slop.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A press released within the touch slop of where it went down. */
public class TapHandler extends GestureHandler {
    private float downX;
    private float downY;

    public TapHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A move exactly equal to the slop still counts as a tap; with a 24 px slop, a 24
                // px move executes and a 25 px move returns false.
                if (Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(context).getScaledTouchSlop()) {
                    return false;
                }
                execute();
                return true;
            default:
                // MOVE and every other action return true, so they are consumed.
                return true;
        }
    }
}
