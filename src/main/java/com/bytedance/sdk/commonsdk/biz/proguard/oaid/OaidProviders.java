/*
 * Picks one IdProvider per getProvider call from Build.MANUFACTURER, lowercased with Locale.ROOT
 * so the match does not depend on the user's language. It then wraps that provider in an anonymous
 * OaidProvider. The wrapper asks isSupported again on every getOaid call and copies only the id
 * string into a new OaidResult. An unsupported source and a null Result both give null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.AsusDidProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.HeyTapDidProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.IdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.ReflectOaidProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.SamsungDidProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.VivoDidProvider;

import java.util.Locale;

/**
 * Picks the oaid source of this device by its maker: the maker's own id service, else the
 * reflective one. A source the device lacks answers "not supported".
 */
public final class OaidProviders {
    public static OaidProvider getProvider(Context context) {
        // String.valueOf turns a null MANUFACTURER into "null", so none of the checks match and
        // the reflective provider is chosen instead of throwing.
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        final IdProvider provider;
        // Makers are matched by substring and the first match wins, so the order of these checks
        // only matters for a name that contains more than one key.
        if (maker.contains("asus")) {
            provider = new AsusDidProvider();
        } else if (maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme")) {
            provider = new HeyTapDidProvider(null);
        } else if (maker.contains("vivo")) {
            provider = new VivoDidProvider();
        } else if (maker.contains("samsung")) {
            provider = new SamsungDidProvider();
        } else {
            provider = new ReflectOaidProvider();
        }
        return new OaidProvider() {
            @Override
            public boolean isSupported(Context c) {
                return provider.isSupported(c);
            }

            @Override
            public OaidResult getOaid(Context c) {
                // Support is checked here as well, because a caller may skip isSupported and call
                // getOaid directly.
                if (!provider.isSupported(c)) {
                    return null;
                }
                IdProvider.Result id = provider.getId(c);
                if (id == null) {
                    return null;
                }
                // Only id.id is carried over; every other field of the new OaidResult keeps its
                // default.
                OaidResult result = new OaidResult();
                result.oaid = id.id;
                return result;
            }
        };
    }
}
