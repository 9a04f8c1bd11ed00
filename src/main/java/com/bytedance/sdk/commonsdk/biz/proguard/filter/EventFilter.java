/*
 * Shared matching for the allow and block filters, which turn listed into accept. Both sets are
 * kept by reference, so later changes to them change the filter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Decides which events are kept: a set of event names and, per event name, a set of labels.
 */
public abstract class EventFilter {
    public final HashSet<String> events;
    public final HashMap<String, HashSet<String>> labels;

    public EventFilter(HashSet<String> events, HashMap<String, HashSet<String>> labels) {
        this.events = events;
        this.labels = labels;
    }

    /** Whether the name (and the label, where the name has a label set) is listed. */
    protected boolean listed(String name, String label) {
        HashSet<String> set = labels.get(name);
        // A listed name matches whatever its label is; for example, labels {"pay": {"ok"}} match
        // ("pay", "ok") but not ("pay", "fail").
        return events.contains(name) || (set != null && set.contains(label));
    }

    public abstract boolean accept(String name, String label);
}
