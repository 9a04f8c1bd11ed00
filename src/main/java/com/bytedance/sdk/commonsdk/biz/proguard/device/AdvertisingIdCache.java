/*
 * Resolves the Google advertising ID once per process into a static volatile field, falling back
 * to the copy saved in the session preferences when the live lookup yields nothing; double-checked
 * locking lets concurrent first callers share one lookup.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.params.SessionConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdCache {
    public static volatile String cachedAdId;

    public static String getGoogleAdId(Context context, SessionConfig config) {
        String id;
        // An empty result is not remembered, so if both the lookup and the saved value are empty,
        // every later call tries again.
        if (TextUtils.isEmpty(cachedAdId)) {
            synchronized (AdvertisingIdCache.class) {
                if (TextUtils.isEmpty(cachedAdId)) {
                    try {
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (info != null) {
                            id = info.getId();
                        } else {
                            id = null;
                        }
                    } catch (Throwable th) {
                        // Missing-class errors, as when the advertising ID library is absent, are
                        // swallowed quietly; any other failure prints a stack trace.
                        if (!(th instanceof ClassNotFoundException) && !(th instanceof NoClassDefFoundError)) {
                            th.printStackTrace();
                        }
                        id = null;
                    }
                    // A new non-empty ID that differs from the saved one is persisted with
                    // apply().
                    if (TextUtils.isEmpty(id)) {
                        id = config.sessionPrefs.getString("google_aid", null);
                    } else if (!TextUtils.equals(config.sessionPrefs.getString("google_aid", null), id) && !TextUtils.isEmpty(id)) {
                        config.sessionPrefs.edit().putString("google_aid", id).apply();
                    }
                    cachedAdId = id;
                }
            }
        }
        return cachedAdId;
    }
}
