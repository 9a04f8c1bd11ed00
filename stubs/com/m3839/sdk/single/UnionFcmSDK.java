/*
 * Plain stand-in for the anti-addiction SDK (a vendor SDK that can't be had here): it takes the
 * calls and checks no one.
 */
package com.m3839.sdk.single;

import android.app.Activity;

public final class UnionFcmSDK {
    private UnionFcmSDK() {
    }

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
    }

    public static void releaseSDK() {
    }
}
