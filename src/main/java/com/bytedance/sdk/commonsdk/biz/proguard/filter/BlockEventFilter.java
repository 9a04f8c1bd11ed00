/*
 * Block-list filter: the inverse of listed, so any event whose name and label are both unlisted
 * passes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import java.util.HashMap;
import java.util.HashSet;

/** Drops the listed events. */
public class BlockEventFilter extends EventFilter {
    public BlockEventFilter(HashSet<String> events, HashMap<String, HashSet<String>> labels) {
        super(events, labels);
    }

    @Override
    public boolean accept(String name, String label) {
        return !listed(name, label);
    }
}
