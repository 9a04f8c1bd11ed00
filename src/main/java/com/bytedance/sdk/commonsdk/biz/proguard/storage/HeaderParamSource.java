/*
 * Forms a chain of lookups in which each source hands key lookups to its parent, and the base
 * class returns null at the end of the chain. DEFAULT overrides header lookups to read from a
 * Header built from the app context.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import androidx.annotation.Nullable;

import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

public class HeaderParamSource {
    /**
     * DEFAULT is built with the no-arg constructor while the DEFAULT field is still null, so its
     * parent is null and getValue on it returns null.
     */
    public static final HeaderParamSource DEFAULT = new HeaderParamSource() {
        public Header header = null;

        @Nullable
        @Override
        public Object getHeaderValue(String key) {
            if (header == null) {
                // The Header is built on the first lookup and reused for every later key.
                header = Header.createFull(SdkRuntime.getAppContext());
            }
            return header.getJson().opt(key);
        }
    };
    public HeaderParamSource parent = null;

    /**
     * Sources built without an explicit parent end their chain at DEFAULT.
     */
    public HeaderParamSource() {
        this(DEFAULT);
    }

    public HeaderParamSource(HeaderParamSource parent) {
        this.parent = parent;
    }

    @Nullable
    public Object getValue(String key) {
        if (parent != null) {
            return parent.getValue(key);
        }
        return null;
    }

    @Nullable
    public Object getHeaderValue(String key) {
        if (parent != null) {
            return parent.getHeaderValue(key);
        }
        return null;
    }
}
