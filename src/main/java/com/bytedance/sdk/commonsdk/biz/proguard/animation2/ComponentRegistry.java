/*
 * Keeps one process-wide map from name to WidgetFactory, filled by register and read by
 * getComponent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用来注册自定义组件
 */
public class ComponentRegistry {

    /**
     * Shared static map; a later factory with the same getName value replaces the earlier one.
     */
    public static Map<String, WidgetFactory> components = new HashMap<>();

    /**
     * Returns null for a name that was never registered.
     */
    public static WidgetFactory getComponent(String name) {
        return components.get(name);
    }

    public static void register(List<WidgetFactory> components) {
        // A null or empty list is ignored, and null entries are skipped.
        if (components == null || components.size() <= 0) {
            return;
        }
        for (WidgetFactory component : components) {
            if (component == null) {
                continue;
            }
            ComponentRegistry.components.put(component.getName(), component);
        }
    }

}
