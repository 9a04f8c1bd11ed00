/*
 * Allow-list filter: an event passes only when its name is listed, or its label is in that name's
 * label set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import java.util.HashMap;
import java.util.HashSet;

/** Keeps only the listed events. */
public class AllowEventFilter extends EventFilter {
    public AllowEventFilter(HashSet<String> events, HashMap<String, HashSet<String>> labels) {
        super(events, labels);
    }

    @Override
    public boolean accept(String name, String label) {
        return listed(name, label);
    }
}
