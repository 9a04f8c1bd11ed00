/*
 * Wraps an ICommonParams with fixed defaults in a ParamsBuilder: a fresh empty map on each call,
 * no session, user id 0, and no patch or plugin info. Only the device id is live: it is read on
 * each call from the INSTANCE of the deviceid package's DeviceIdProvider. That class shares this
 * class's simple name, which is why it is written with its full name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.content.Context;

import com.ralnevan.insight.ICommonParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The crash SDK's default common params, used until the host gives its own. */
public class DeviceIdProvider {
    public static ParamsBuilder createCommonInfo(Context context) {
        return new ParamsBuilder(context, new ICommonParams() {
            @Override
            public Map<String, Object> getCommonParams() {
                return new HashMap<>();
            }

            @Override
            public String getSessionId() {
                return null;
            }

            @Override
            public long getUserId() {
                return 0;
            }

            @Override
            public String getDeviceId() {
                return com.bytedance.sdk.commonsdk.biz.proguard.deviceid.DeviceIdProvider.INSTANCE.getDeviceId();
            }

            @Override
            public List<String> getPatchInfo() {
                return null;
            }

            @Override
            public Map<String, Integer> getPluginInfo() {
                return null;
            }
        });
    }
}
