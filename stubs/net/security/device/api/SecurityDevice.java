/*
 * Plain stand-in for the device-security SDK's SecurityDevice (a vendor SDK that can't be had
 * here): it takes the set-up call and checks nothing; the device token is a fixed id of this
 * install's device (its ANDROID_ID once init ran).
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

    private String token = "";

    /**
     * The listener is ignored, unlike the vendor SDK, which reports its init result to it.
     */
    public void init(Context context, String appKey, Object listener) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        token = id == null ? "" : id;
    }

    public SecurityToken getDeviceToken() {
        return new SecurityToken(token);
    }

    public static final class SecurityToken {
        public final String token;

        SecurityToken(String token) {
            this.token = token;
        }
    }
}
