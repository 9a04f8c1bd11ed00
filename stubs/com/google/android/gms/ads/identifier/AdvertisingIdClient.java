/* Plain stand-in for Play services' advertising-id client (not available here): reports no id. */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /**
     * Returns null in this stub; Play services returns an Info or throws, and rejects calls on the
     * main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static class Info {
        public String getId() {
            return null;
        }
    }
}
