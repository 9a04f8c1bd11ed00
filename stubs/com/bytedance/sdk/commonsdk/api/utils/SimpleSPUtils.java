/* Plain stand-in for the common SDK's preferences helper (vendor SDK, not available): values kept in memory per name. */
package com.bytedance.sdk.commonsdk.api.utils;

import java.util.HashMap;
import java.util.Map;

public final class SimpleSPUtils {
    private static final Map<String, SimpleSPUtils> INSTANCES = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized SimpleSPUtils getInstance(String name) {
        SimpleSPUtils sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SimpleSPUtils();
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : def;
    }

    public long getLong(String key, long def) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : def;
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : -1;
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }
}
