/*
 * Adds nothing to GestureHandler; subclasses such as TimerHandler extend it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;

/** A gesture that runs again each time the dispatcher restarts its handlers. */
public abstract class RestartableHandler extends GestureHandler {
    public RestartableHandler(Context context) {
        super(context);
    }
}
