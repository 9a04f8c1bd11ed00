package com.bytedance.sdk.commonsdk.biz.proguard.action;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {
    public static Map<String, ActionHandler> registry = new HashMap<>();

    public static ActionHandler getHandler(String str) {
        return registry.get(str);
    }

    /**
     * Keyed by handler name, so a later handler with the same name replaces an earlier one. Null
     * lists and null entries are skipped.
     */
    public static void register(List<ActionHandler> list) {
        if (list != null && list.size() > 0) {
            Iterator<ActionHandler> it = list.iterator();
            while (it.hasNext()) {
                ActionHandler next = it.next();
                if (next != null) {
                    registry.put(next.getName(), next);
                }
            }
        }
    }
}
