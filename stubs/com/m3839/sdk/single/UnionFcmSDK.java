/*
 * Plain stand-in for the anti-addiction SDK (a vendor SDK that can't be had here): it answers as
 * the SDK does once it has checked the player: an adult passes (onSucceed); with
 * -Dunionfcm.fail=true the check fails (a minor outside the allowed hours): onFailed, and the SDK
 * stops the game's screen.
 */
package com.m3839.sdk.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnionFcmSDK {
    private UnionFcmSDK() {
    }

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Boolean.getBoolean("unionfcm.fail")) {
                listener.onFailed(2, "未成年人仅可在规定时间内游戏");
                activity.finish();
            } else {
                listener.onSucceed(new UnionFcmUser());
            }
        });
    }

    public static void releaseSDK() {
    }
}
