/*
 * Plain stand-in for the anti-addiction SDK (a vendor SDK that can't be had here): see
 * UnionFcmSDK.
 */
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String msg);
}
