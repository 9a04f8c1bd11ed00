/*
 * Plain stand-in for the device-security SDK's SecurityDevice (a vendor SDK that can't be had
 * here): it takes the set-up call and checks nothing.
 */
package net.security.device.api;

import android.content.Context;

public final class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, Object listener) {
    }
}
