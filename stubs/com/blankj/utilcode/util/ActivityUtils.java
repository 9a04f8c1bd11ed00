/*
 * Stand-in for blankj utilcode ActivityUtils (an AAR not reachable here): starts an activity from the
 * app context and says whether one could be started.
 */
package com.blankj.utilcode.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Always starts from the application context in a new task, where the library prefers the top
     * activity when one exists.
     */
    public static boolean startActivity(Intent intent) {
        try {
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
